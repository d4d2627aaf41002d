package com.zaltano.cosmevideo.hd.classes.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltano.cosmevideo.hd.classes.bitmap.cache.PackedBitmapLoader;

import java.util.List;

/**
 * The grid of more items: a picture for a Bitmap item, its text for any other.
 */
public class ThumbnailAdapter extends BaseAdapter {
	private Context context;
	private List items;

	public ThumbnailAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int pos) {
		return items.get(pos);
	}

	public long getItemId(int pos) {
		return pos;
	}

	public View getView(int pos, View convertView, ViewGroup parent) {
		Object item = items.get(pos);
		if (item instanceof Bitmap) {
			ImageView image = new ImageView(context);
			image.setImageDrawable(PackedBitmapLoader.toDrawable(context, (Bitmap) item));
			return image;
		}
		TextView text = new TextView(context);
		text.setGravity(Gravity.CENTER);
		text.setPadding(0, DensityUtils.toPx(context, 8), 0, DensityUtils.toPx(context, 8));
		text.setText(String.valueOf(item));
		return text;
	}
}
