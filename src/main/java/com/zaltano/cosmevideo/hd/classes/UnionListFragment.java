/*
 * Shows one page of video entries in a grid and opens the player for the tapped entry. The
 * arguments from newInstance decide what is fetched: with no union_id it loads the main list, and
 * with one it loads that union's sub list. Each successful response refills a list shared with the
 * grid adapter, then reports the page number and page count to the listener set by the pager. The
 * current page and union id are static, so every instance shares them and the last fragment to set
 * them wins.
 */
package com.zaltano.cosmevideo.hd.classes;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.zaltano.cosmevideo.hd.R;
import com.zaltano.cosmevideo.hd.classes.adapter.UnionListAdapter;
import com.zaltano.cosmevideo.hd.module.MultiPage;
import com.zaltano.cosmevideo.hd.module.MyResponseHandler;
import com.zaltano.cosmevideo.hd.module.api.TopicController;
import com.zaltano.cosmevideo.hd.module.bean.TopicUnionItem;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class UnionListFragment extends Fragment {

	/**
	 * -1 selects the main list in getPage.
	 */
	private static int currentUnionId = -1;
	/**
	 * Each instance writes it in onCreateView, and getPage and getCurrentPageId read it, so it
	 * holds the page of the most recently created fragment.
	 */
	private static int currentPage = 1;

	private UnionListAdapter mAdapter;
	private GridView mGridView;
	private List<TopicUnionItem> listItem = new ArrayList<TopicUnionItem>();
	private MultiPage<TopicUnionItem> unionlist = new MultiPage<TopicUnionItem>();

	public OnPageLoadListener pageLoadListener;

	public interface OnPageLoadListener {
		public void loaded(int page, int page_count);
	}

	/**
	 * The public no-argument constructor lets the framework recreate the fragment, whose state
	 * comes back through the arguments bundle.
	 */
	public UnionListFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_item_detail,
				container, false);

		mGridView = ((GridView) rootView.findViewById(R.id.gridview));
		
		// getArguments must be non-null here, which holds for fragments built through newInstance.
		if (getArguments().containsKey("current_page")) {
			currentPage = getArguments().getInt("current_page");
		}
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState){
		super.onActivityCreated(savedInstanceState);

		mAdapter = new UnionListAdapter(getActivity(), listItem);
		mGridView.setAdapter(mAdapter);
		
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The tapped item's url and title go to the player as the path and title extras.
				final TopicUnionItem item = listItem.get(position);
				String uri = item.getString("url");
				String title = item.getString("title");
				Intent intent = new Intent(getActivity(),
						VideoPlayerActivity.class);
				intent.putExtra("path", uri);
				intent.putExtra("title", title);
				getActivity().startActivity(intent);

			}

		});
		
		// Both branches request the static currentPage. An instance without union_id also resets
		// the shared union id to -1.
		if (getArguments().containsKey("union_id")) {
			currentUnionId = getArguments().getInt("union_id");
			getPage(currentUnionId, currentPage);
		} else {
			currentUnionId = -1;
			getPage(currentUnionId, currentPage);
		}
	}
	
	/**
	 * -1 fetches the main list and any other id fetches that union's sub list. Both handlers
	 * refill listItem in place, notify the adapter, and, when a listener is set, report the page
	 * id and page count parsed from the response.
	 */
	public void getPage(int unionId, int page) {
		if (unionId == -1) {
			TopicController.getMainUnionList(page,
					new MyResponseHandler() {

						@Override
						public void onSuccess(int statusCode, Header[] headers,
								JSONObject response) {
							super.onSuccess(statusCode, headers, response);
							unionlist.loadPageData(TopicUnionItem.class,
									response);
							listItem.clear();
							listItem.addAll(unionlist.getList());
							mAdapter.notifyDataSetChanged();

							// The listener is null unless setOnPageLoadListener was called, as the
							// pager adapter does, so otherwise the report is skipped.
							if (pageLoadListener != null)
								pageLoadListener.loaded(
										unionlist.getCurrentPageId(),
										unionlist.getPageCount());
						}

					});
		} else {
			TopicController.getSubUnionList(unionId, page,
					new MyResponseHandler() {
						@Override
						public void onSuccess(int statusCode, Header[] headers,
								JSONObject response) {
							super.onSuccess(statusCode, headers, response);
							unionlist.loadPageData(TopicUnionItem.class,
									response);
							listItem.clear();
							listItem.addAll(unionlist.getList());
							mAdapter.notifyDataSetChanged();

							if (pageLoadListener != null)
								pageLoadListener.loaded(
										unionlist.getCurrentPageId(),
										unionlist.getPageCount());
						}

					});
		}
	}

	public void setOnPageLoadListener(OnPageLoadListener listener) {
		pageLoadListener = listener;
	}

	public static int getCurrentPageId() {
		return currentPage;
	}

	/**
	 * newInstance(2, 105) stores current_page 2 and id 105 and ends in getPage(-1, 2).
	 * newInstance(1, 37) stores union_id 37 and ends in getSubUnionList(37, 1). A union id of -1
	 * stores neither key.
	 */
	public static UnionListFragment newInstance(int currentPage, int unionId) {
		UnionListFragment fragment = new UnionListFragment();
		Bundle args = new Bundle();
		args.putInt("current_page", currentPage);
		// Union 105 is the main list and is loaded without a union_id
		if (unionId != -1) {
			if (unionId == 105) {
				args.putInt("id", unionId);
			} else {
				args.putInt("union_id", unionId);
			}

		}
		fragment.setArguments(args);
		return fragment;
	}
}
