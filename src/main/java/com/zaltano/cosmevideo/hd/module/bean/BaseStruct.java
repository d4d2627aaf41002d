/*
 * Wraps one JSON object in a MyJSONUtils so subclasses read fields by key; SinglePage creates
 * instances and sets their object.
 */
package com.zaltano.cosmevideo.hd.module.bean;

import com.zaltano.cosmevideo.hd.utils.MyJSONUtils;

import org.json.JSONObject;

public class BaseStruct {
	private MyJSONUtils json = new MyJSONUtils(null);

	public void setJSONObject(JSONObject jo) {
		json = new MyJSONUtils(jo);
	}

	public int getInt(String key) {
		return json.getInt(key);
	}

	public String getString(String key) {
		return json.getString(key);
	}
}
