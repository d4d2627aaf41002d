package com.zaltano.cosmevideo.hd.classes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zaltano.cosmevideo.hd.R;
import com.zaltano.cosmevideo.hd.module.bean.TopicUnionItem;

import java.util.List;

public class UnionListAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private List<TopicUnionItem> mList;

	public UnionListAdapter(Context context, List<TopicUnionItem> list) {
		mInflater = LayoutInflater.from(context);
		mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public TopicUnionItem getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.grid_item_unionlist, parent, false);
		}
		TopicUnionItem item = getItem(position);
		((TextView) convertView.findViewById(R.id.subject)).setText(item.getString("title"));
		ImageLoader.getInstance().displayImage(item.getString("pic"),
				(ImageView) convertView.findViewById(R.id.image));
		return convertView;
	}
}
