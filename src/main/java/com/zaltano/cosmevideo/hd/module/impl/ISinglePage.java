/*
 * Declares one unpaged list of BaseStruct items, loaded from a JSONArray and changed through clear
 * and add.
 */
package com.zaltano.cosmevideo.hd.module.impl;

import com.zaltano.cosmevideo.hd.module.bean.BaseStruct;

import java.util.List;

import org.json.JSONArray;

public interface ISinglePage<T extends BaseStruct> {
	ISinglePage<T> loadPageData(Class<T> baseStructClass, JSONArray ja);
	void clear();
	void add(T newItem);
	List<T> getList();
}
