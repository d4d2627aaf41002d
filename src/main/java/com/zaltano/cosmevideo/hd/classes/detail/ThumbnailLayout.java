package com.zaltano.cosmevideo.hd.classes.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zaltano.cosmevideo.hd.classes.bitmap.cache.PackedBitmapLoader;

import java.util.List;

/**
 * A row of up to two preview images; a tap tells the listener the image's position.
 */
public class ThumbnailLayout extends LinearLayout implements View.OnClickListener {
	private ThumbnailSelectListener listener;

	public ThumbnailLayout(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		for (int i = 0; i < 2; i++) {
			ImageView image = new ImageView(context);
			image.setScaleType(ImageView.ScaleType.FIT_CENTER);
			image.setAdjustViewBounds(true);
			image.setTag(i);
			image.setOnClickListener(this);
			LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
			params.leftMargin = params.rightMargin = DensityUtils.toPx(context, 4);
			addView(image, params);
		}
	}

	public void setListener(ThumbnailSelectListener listener) {
		this.listener = listener;
	}

	public void setThumbnail(Bitmap bitmap, int pos) {
		ImageView image = (ImageView) getChildAt(pos);
		image.setImageDrawable(PackedBitmapLoader.toDrawable(getContext(), bitmap));
		image.setVisibility(VISIBLE);
	}

	public void setThumbnails(List thumbnails) {
		for (int i = 0; i < getChildCount(); i++) {
			if (i < thumbnails.size()) {
				setThumbnail((Bitmap) thumbnails.get(i), i);
			} else {
				getChildAt(i).setVisibility(INVISIBLE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (listener != null)
			listener.onItemSelected((Integer) v.getTag());
	}
}
