// Stand-in for Umeng's analytics SDK (com.umeng.analytics), which no public registry serves.
// It keeps the members the app calls and sends nothing anywhere.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
