package com.zaltano.cosmevideo.hd.classes.strings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.zaltano.cosmevideo.hd.classes.model2.ShareInfo;

/**
 * Task for checking launcher shortcut state
 * Prepares the shortcut data and notifies the handler
 */
final class ShortcutCheckTask implements Runnable {
    final SharedPreferences preferences;
	final Context context;
	final Handler handler;
	
	ShortcutCheckTask(SharedPreferences pref, Context ctx, Handler h) {
        preferences = pref;
		context = ctx;
		handler = h;
	}
	
	@Override
	public void run() {
		// Check if shortcut should be created
		if (preferences != null && 
            preferences.getString(StringConstants.PREF_SHORTCUT_NAME, null) == null && 
            AppUtils.getShareData(context) != null) {
            
			// No shortcut name saved yet
			ShareInfo shortcutApp = AppUtils.getShareInfo(context);
			if (shortcutApp != null) {
				UsageTracker.saveInfo(preferences, context, shortcutApp);
				
				if (UsageTracker.loadBitmapFor(shortcutApp, context) != null) {
					handler.sendEmptyMessage(0);
				}
			}
		}
		// Saved state is out of date
		else if (preferences != null && 
                 AppUtils.getShareData(context) != null && 
                 !AppUtils.isUpToDate(preferences, context)) {
            
			if (preferences.getString(StringConstants.PREF_SHORTCUT_DATA, null) != null) {
				ShareInfo shortcutApp = AppUtils.getShareInfo(context);
				if (shortcutApp != null) {
                    UsageTracker.loadBitmapFor(shortcutApp, context);
					handler.sendEmptyMessage(0);
				}
			}
		} 
        // Otherwise let the handler run directly
        else {
			handler.sendEmptyMessage(0);
		}
	}
}
