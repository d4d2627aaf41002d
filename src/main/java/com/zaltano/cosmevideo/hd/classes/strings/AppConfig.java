/*
 * Holds process-wide static state: a storage path built from the external storage root and a
 * directory-name constant, three mutable maps and a running flag that nothing here reads, and a
 * helper that reports whether the device has a usable active network.
 */
package com.zaltano.cosmevideo.hd.classes.strings;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;

import java.util.HashMap;
import java.util.Map;

public class AppConfig {
    public static final String configValue = StringConstants.PREF_PENDING_REPORTS;
    public static final String externalStorageDir = Environment.getExternalStorageDirectory().toString();
    public static final String appDirectory = externalStorageDir + "/" + StringConstants.APP_DIR_NAME;
    public static Map progressBars = new HashMap();
    public static Map labelViews = new HashMap();
    public static Map percentViews = new HashMap();
    public static boolean isRunning = false;
    
    
    public static boolean isNetworkAvailable(Context context) {
    	ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    	// Both checks are needed: with no active network, getActiveNetworkInfo returns null, and a
    	// non-null network can still report itself unavailable.
    	return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable();
     }
}
