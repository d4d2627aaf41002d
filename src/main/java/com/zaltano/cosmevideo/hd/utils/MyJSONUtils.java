/*
 * Wraps a JSONObject so that a failed key lookup prints the JSONException's stack trace and
 * returns a fallback value instead of throwing. The static helpers do the same for a bare object
 * or array. When no object is wrapped, the getters return null, except getString, which returns
 * "", and getInt, which returns 0.
 */
package com.zaltano.cosmevideo.hd.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyJSONUtils {
	/**
	 * One empty array shared by every caller, returned by getJSONArray when the key is missing or
	 * does not hold an array.
	 */
	private static JSONArray emptyJa = new JSONArray();
	private JSONObject jo;
	
	public MyJSONUtils(JSONObject jo) {
		this.jo = jo;
	}
	
	/**
	 * Returns null when no object is wrapped but "" when the lookup fails, so callers must handle
	 * two different fallbacks.
	 */
	public Object get(String key) {
		if (jo == null) { return null; }
		try {
			return jo.get(key);
		} catch (JSONException e) {
			e.printStackTrace();
			return "";
		}
	}
	
	public String getString(String key) {
		if (jo == null) { return ""; }
		String result = "";
		try {
			result = jo.getString(key);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public int getInt(String key) {
		if (jo == null) { return 0; }
		int result = 0;
		try {
			result = jo.getInt(key);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public JSONArray getJSONArray(String key) {
		if (jo == null) {return null;}
		try {
			return jo.getJSONArray(key);
		} catch (JSONException e) {
			e.printStackTrace();
			return emptyJa;
		}
	}
	
	public JSONObject getJSONObject(String key) {
		if (jo == null) {return null;}
		JSONObject result = null;
		try {
			result = jo.getJSONObject(key);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public static Object get(JSONObject jo, String key) {
		try {
			return jo == null ? "" :  jo.get(key);
		} catch (JSONException e) {
			e.printStackTrace();
			return "";
		}
	}
	
	public static JSONObject getJSONObject(JSONArray ja, int pos) {
		if (ja == null) {return null;}
		JSONObject result = null;
		try {
			result = ja.getJSONObject(pos);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
}
