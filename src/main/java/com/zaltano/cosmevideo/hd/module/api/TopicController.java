/*
 * Builds and sends the catalog GET requests through one shared AsyncHttpClient. Each public method
 * supplies an API path and its extra query text. get appends the common version, device, channel
 * and uid parameters to the base url from resources, passes the whole url through
 * SecurityUtils.getEncryptedUrl, and sends it with the given handler.
 */
package com.zaltano.cosmevideo.hd.module.api;

import com.loopj.android.http.AsyncHttpClient;
import com.zaltano.cosmevideo.hd.CosmeVideoHD;
import com.zaltano.cosmevideo.hd.R;
import com.zaltano.cosmevideo.hd.module.MyResponseHandler;
import com.zaltano.cosmevideo.hd.utils.DeviceUtils;
import com.zaltano.cosmevideo.hd.utils.SecurityUtils;

import java.net.URLEncoder;

public class TopicController {
	private static AsyncHttpClient client = new AsyncHttpClient();

	public static void getVideoCatList(MyResponseHandler handler) {
		get("video/catlist", "", handler);
	}

	public static void getMainUnionList(int page, MyResponseHandler handler) {
		get("union/main", "&page=" + page, handler);
	}

	public static void getSubUnionList(int unionId, int page, MyResponseHandler handler) {
		get("union/list", "&union_id=" + unionId + "&page=" + page, handler);
	}

	private static void get(String path, String params, MyResponseHandler handler) {
		CosmeVideoHD app = CosmeVideoHD.getInstance();
		// Path is appended directly, so api_base must end with "/". params must begin with "&":
		// page 2 of union/main ends "...&uid=<id>&page=2". uid is empty until
		// DeviceUtils.initDeviceId has run.
		String url = app.getString(R.string.api_base) + path
				+ "?ver=" + encode(app.getVersionName())
				+ "&device=" + encode(app.getDeviceInfo())
				+ "&channel=" + encode(app.getAppChannel())
				+ "&uid=" + DeviceUtils.getDeviceId() + params;
		client.get(SecurityUtils.getEncryptedUrl(url), handler);
	}

	private static String encode(String value) {
		try {
			// If encoding throws, the raw value is returned instead; a null value throws here and
			// comes back null, then prints as "null" in the url.
			return URLEncoder.encode(value, "utf-8");
		} catch (Exception e) {
			return value;
		}
	}
}
