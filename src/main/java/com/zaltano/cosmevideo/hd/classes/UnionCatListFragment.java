/*
 * Shows the list of video categories and a pager of result pages for the selected category.
 * onActivityCreated fetches the category list, fills a list shared with the list adapter, and then
 * opens the pager for the stored union id. The pager starts with one page, and each page fragment
 * reports the total page count when it loads, which grows the pager and updates the page label.
 * The ViewPager is looked up in the host activity's layout, so it exists only once the activity
 * view is built.
 */
package com.zaltano.cosmevideo.hd.classes;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltano.cosmevideo.hd.R;
import com.zaltano.cosmevideo.hd.classes.adapter.UnionCatListAdapter;
import com.zaltano.cosmevideo.hd.module.MyResponseHandler;
import com.zaltano.cosmevideo.hd.module.SinglePage;
import com.zaltano.cosmevideo.hd.module.api.TopicController;
import com.zaltano.cosmevideo.hd.module.bean.TopicCatListItem;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

public class UnionCatListFragment extends Fragment {

	private ListView mCatListView;
	private UnionCatListAdapter mCatListdapter;
	private SinglePage<TopicCatListItem> catlist = new SinglePage<TopicCatListItem>();
	/**
	 * The adapter holds this same list object, so it is cleared and refilled in place and the
	 * adapter is then notified.
	 */
	private List<TopicCatListItem> listItem = new ArrayList<TopicCatListItem>();
	/**
	 * Default union opened after the category list loads; UnionListFragment.newInstance treats 105
	 * as the main list.
	 */
	public int unionId = 105;
	/**
	 * Page total the pager exposes through getCount. It starts at 1 and is raised by the page load
	 * callbacks.
	 */
	public int pageCount = 1;

	private SectionsPagerAdapter mSectionsPagerAdapter;
	private TextView mPageText;

	private ViewPager mViewPager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_catlist, container,
				false);

		mCatListView = ((ListView) rootView.findViewById(R.id.cat_listview));

		mPageText = (TextView) rootView.findViewById(R.id.page_text);

		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState){
		super.onActivityCreated(savedInstanceState);

		mCatListdapter = new UnionCatListAdapter(getActivity(), listItem, new UnionCatListAdapter.OnUnionCatItemSelectedListener() {

			@Override
			public void selected(int position) {
				try {
					// The clicked category's union_id selects the pager content. A missing key or
					// a bad position is caught and logged.
					int unionId = listItem.get(position).getInt("union_id");
					onItemClicked(unionId, 1);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
		});
		mCatListView.setAdapter(mCatListdapter);

		// Deferred with post so the selection is applied after the adapter is attached and the
		// list has had a chance to lay out.
		mCatListView.post(new Runnable() {
			public void run() {
				mCatListView.setSelection(0);
			}
		});

		mSectionsPagerAdapter = new SectionsPagerAdapter(getActivity().getSupportFragmentManager());

		mViewPager = (ViewPager) getActivity().findViewById(R.id.pager);
		mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Position is zero-based, so position 0 with pageCount 5 shows 1/5.
				mPageText.setText("当前页：" + (position + 1) + "/" + pageCount);
			}
		});
		

		TopicController.getVideoCatList(new MyResponseHandler() {

			@Override
			public void onStart() {
					super.onStart();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONArray response) {
				super.onSuccess(statusCode, headers, response);
				try {
					// Replaces the categories with the parsed response, then opens the pager for
					// the stored union id. If parsing throws, the exception is logged and the
					// pager is not opened.
					catlist.loadPageData(TopicCatListItem.class, response);
					listItem.clear();
					listItem.addAll(catlist.getList());
					mCatListdapter.notifyDataSetChanged();
					
					onItemClicked(unionId, UnionListFragment
							.getCurrentPageId());
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		});
	}
	
	@Override
	public void onResume() {
        super.onResume();
	}

	/**
	 * Resetting pageCount to 1 and setting the adapter again makes the pager drop its old pages
	 * and build page 1 for the new union.
	 */
	public void onItemClicked(int unionId, int page) {
		this.unionId = unionId;
		pageCount = 1;
		mViewPager.setAdapter(mSectionsPagerAdapter);
	}

	/**
	 * Pager adapter that creates one UnionListFragment per page of the
	 * selected union.
	 */
	public class SectionsPagerAdapter extends FragmentStatePagerAdapter {

		public SectionsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public UnionListFragment getItem(int position) {
			// Pages are one-based when requested, so pager position 2 requests page 3 of the
			// current union.
			UnionListFragment fragment = UnionListFragment.newInstance(
					position + 1, unionId);
			fragment.setOnPageLoadListener(new UnionListFragment.OnPageLoadListener() {

				@Override
				public void loaded(int page, int page_count) {
					// Only the visible page updates the label. Every load sets pageCount and
					// notifies the adapter, so when page 1 reports 5 pages the pager can then be
					// swiped up to page 5.
					if (page == mViewPager.getCurrentItem() + 1)
						mPageText.setText("当前页：" + page + "/" + page_count);
					pageCount = page_count;
					mSectionsPagerAdapter.notifyDataSetChanged();
				}
			});
			return fragment;
		}

		@Override
		public UnionListFragment instantiateItem(ViewGroup container, int position){
			// Narrows the result to UnionListFragment; the cast holds because getItem only creates
			// that type.
			return (UnionListFragment) super.instantiateItem(container,
					position);
		}

		@Override
		public int getCount() {
			return pageCount;
		}

	}

}
