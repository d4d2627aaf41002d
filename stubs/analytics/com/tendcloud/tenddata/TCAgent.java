// Stand-in for TalkingData's analytics SDK (com.tendcloud.tenddata), which no public registry serves.
// It keeps the members the app calls and sends nothing anywhere.
package com.tendcloud.tenddata;

import android.content.Context;

public class TCAgent {

	public static void init(Context context, String appId, String channel) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
