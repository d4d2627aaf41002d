/*
 * Parses one page of a paged JSON list. The items go through a SinglePage built from the "list"
 * array, and the paging totals are read from sibling fields of the same object. loadPageData sets
 * all state and returns this, so calls can be chained; every getter reports the last load, and
 * numeric fields are 0 before any load.
 */
package com.zaltano.cosmevideo.hd.module;

import com.zaltano.cosmevideo.hd.module.bean.BaseStruct;
import com.zaltano.cosmevideo.hd.module.impl.IMultiPage;
import com.zaltano.cosmevideo.hd.utils.MyJSONUtils;

import java.util.List;

import org.json.JSONObject;

public class MultiPage<T extends BaseStruct> implements IMultiPage<T> {
	/**
	 * This page is reused across loads and cleared by each one, so the list from getList changes
	 * in place for anyone holding it.
	 */
	private SinglePage<T> page = new SinglePage<T>();
	private int count;
	private int pageCount;
	private int currentPageId;
	private int pageSize;

	@Override
	public MultiPage<T> loadPageData(Class<T> baseStructClass, JSONObject jo) {
		MyJSONUtils json = new MyJSONUtils(jo);
		page.loadPageData(baseStructClass, json.getJSONArray("list"));
		count = json.getInt("count");
		pageCount = json.getInt("page_count");
		currentPageId = json.getInt("current_page");
		pageSize = json.getInt("page_size");
		return this;
	}

	@Override
	public List<T> getList() {
		return page.getList();
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public int getPageCount() {
		return pageCount;
	}

	@Override
	public int getCurrentPageId() {
		return currentPageId;
	}

	@Override
	public int getPageSize() {
		return pageSize;
	}
}
