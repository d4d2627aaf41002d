package com.zaltano.cosmevideo.hd.classes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaltano.cosmevideo.hd.R;
import com.zaltano.cosmevideo.hd.module.bean.TopicCatListItem;

import java.util.List;

public class UnionCatListAdapter extends BaseAdapter {

	public interface OnUnionCatItemSelectedListener {
		public void selected(int position);
	}

	private LayoutInflater mInflater;
	private List<TopicCatListItem> mList;
	private OnUnionCatItemSelectedListener mListener;
	private int mSelectedPosition = 0;

	public UnionCatListAdapter(Context context, List<TopicCatListItem> list,
			OnUnionCatItemSelectedListener listener) {
		mInflater = LayoutInflater.from(context);
		mList = list;
		mListener = listener;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public TopicCatListItem getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.grid_item_unioncat, parent, false);
		}
		TextView name = (TextView) convertView.findViewById(R.id.union_name);
		name.setText(getItem(position).getString("union_name"));
		convertView.setSelected(position == mSelectedPosition);
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mSelectedPosition = position;
				notifyDataSetChanged();
				mListener.selected(position);
			}
		});
		return convertView;
	}
}
