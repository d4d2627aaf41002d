package com.zaltano.cosmevideo.hd.classes.strings;

import android.content.Context;
import android.os.Handler;

/**
 * Background task that caches the icons
 * and then notifies the handler
 */
final class CleanupTask implements Runnable {
    final Context context;
    final Handler handler;
    
    CleanupTask(Context ctx, Handler h) {
        context = ctx;
        handler = h;
    }
    
    @Override
    public void run() {
        UsageTracker.cacheIcons(context);
        handler.sendEmptyMessage(0);
    }
}
