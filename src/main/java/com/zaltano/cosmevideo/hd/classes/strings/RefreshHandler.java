package com.zaltano.cosmevideo.hd.classes.strings;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.zaltano.cosmevideo.hd.classes.download3.LauncherManager;

/**
 * Handler that opens the lock screen when a message arrives
 */
final class RefreshHandler extends Handler {
    final Context context;

	RefreshHandler(Context ctx) {
        context = ctx;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		LauncherManager.getInstance(context).openLockScreen();
	}
}
