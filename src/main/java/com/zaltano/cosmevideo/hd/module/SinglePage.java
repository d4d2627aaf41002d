/*
 * Builds a list of BaseStruct subclasses from a JSON array: each element gets a fresh instance
 * from the class's no-arg constructor, which is then handed that element's JSON object.
 */
package com.zaltano.cosmevideo.hd.module;

import com.zaltano.cosmevideo.hd.module.bean.BaseStruct;
import com.zaltano.cosmevideo.hd.module.impl.ISinglePage;
import com.zaltano.cosmevideo.hd.utils.MyJSONUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class SinglePage<T extends BaseStruct> implements ISinglePage<T> {
	private List<T> list = new ArrayList<T>();

	@Override
	public SinglePage<T> loadPageData(Class<T> baseStructClass, JSONArray ja) {
		// Clearing first makes a load replace the items rather than append, while keeping the same
		// list object.
		clear();
		// A null array yields an empty list instead of throwing.
		for (int i = 0; ja != null && i < ja.length(); i++) {
			try {
				T item = baseStructClass.newInstance();
				item.setJSONObject(MyJSONUtils.getJSONObject(ja, i));
				add(item);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return this;
	}

	@Override
	public void clear() {
		list.clear();
	}

	@Override
	public void add(T newItem) {
		list.add(newItem);
	}

	@Override
	public List<T> getList() {
		return list;
	}
}
