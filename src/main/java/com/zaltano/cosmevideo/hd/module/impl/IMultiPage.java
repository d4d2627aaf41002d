/*
 * Declares a paged collection of BaseStruct items loaded from a JSONObject, with its counts,
 * current page id and page size.
 */
package com.zaltano.cosmevideo.hd.module.impl;

import com.zaltano.cosmevideo.hd.module.bean.BaseStruct;

import java.util.List;

import org.json.JSONObject;

public interface IMultiPage<T extends BaseStruct> {
	IMultiPage<T> loadPageData(Class<T> baseStructClass, JSONObject jo);
	List<T> getList();
	int getCount();
	int getPageCount();
	int getCurrentPageId();
	int getPageSize();
}
