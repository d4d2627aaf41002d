/*
 * Base handler for the catalog requests. It logs each of the three failure forms
 * JsonHttpResponseHandler reports (a JSON object, a JSON array or raw text) with the status code
 * and throwable under one tag. No success callback is overridden here.
 */
package com.zaltano.cosmevideo.hd.module;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class MyResponseHandler extends JsonHttpResponseHandler {
	private static final String TAG = "MyResponseHandler";

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
		// A null error body prints as "null" through string concatenation.
		Log.e(TAG, "request failed: " + statusCode + " " + errorResponse, throwable);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
		Log.e(TAG, "request failed: " + statusCode + " " + errorResponse, throwable);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		Log.e(TAG, "request failed: " + statusCode + " " + responseString, throwable);
	}
}
