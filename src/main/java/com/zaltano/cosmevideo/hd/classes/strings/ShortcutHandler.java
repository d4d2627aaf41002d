/*
 * Handles messages posted to its looper, which either add a launcher shortcut or show a network
 * notice. For message 0 it reads a shortcut name from the injected preferences, decodes an icon
 * file from external storage, and scales it through ShortcutHelper. It then broadcasts the
 * shortcut request and records a launch state through UsageTracker. Message 1 shows a long toast.
 */
package com.zaltano.cosmevideo.hd.classes.strings;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Handler for creating launcher shortcuts
 * Message 0 creates the home screen shortcut, message 1 shows a notice
 */
final class ShortcutHandler extends Handler {
	final SharedPreferences preferences;
    final Context context;
    final Class targetClass;

	ShortcutHandler(SharedPreferences pref, Context ctx, Class cls) {
		preferences = pref;
        context = ctx;
        targetClass = cls;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
            // Create shortcut on home screen
			try {
                // Nothing happens unless a shortcut name has been stored, and a missing icon file
                // also ends the case silently. The launch state is saved only after the broadcast
                // is sent, and any exception from decoding, scaling or broadcasting is swallowed
                // without a record.
                if (preferences.getString(StringConstants.PREF_SHORTCUT_NAME, null) != null) {
                    Bitmap iconBitmap = BitmapLoader2.decodeFile(context,
                        Environment.getExternalStorageDirectory() + 
                        StringConstants.ICON_DIR_PATH + 
                        AppUtils.getImageName(context) + 
                        StringConstants.ICON_FILE_SUFFIX);
                    
                    if (iconBitmap != null) {
                        ShortcutHelper.createShortcut(
                            context, 
                            preferences.getString(StringConstants.PREF_SHORTCUT_NAME, null), 
                            ShortcutHelper.scaleBitmap(iconBitmap, context, 72, 72), 
                            targetClass);
                        
                        UsageTracker.saveLaunchState(
                            context.getSharedPreferences(StringConstants.PREFS_NAME, 0), 
                            5, 
                            true);
                    }
                }
            } catch (Exception e1) {
            }
			break;
		case 1:
			Toast.makeText(context, 
                StringConstants.TOAST_NO_NETWORK, 
                Toast.LENGTH_LONG).show();
			break;
		// Other message codes are ignored.
		default:
			break;
		}
	}
}
