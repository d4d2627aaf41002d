/*
 * Holds a shared, writable URL path taken from StringConstants when the class loads.
 */
package com.zaltano.cosmevideo.hd.classes.bitmap.cache;

import com.zaltano.cosmevideo.hd.classes.detail.StringConstants;

public class UrlConfig {
	public static String path = StringConstants.urlPath;
}
