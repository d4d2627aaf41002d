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
                if (preferences.getString(StringConstants.text85, null) != null) {
                    Bitmap iconBitmap = BitmapLoader2.decodeFile(context,
                        Environment.getExternalStorageDirectory() + 
                        StringConstants.text94 + 
                        AppUtils.getImageName(context) + 
                        StringConstants.text88);
                    
                    if (iconBitmap != null) {
                        ShortcutHelper.createShortcut(
                            context, 
                            preferences.getString(StringConstants.text85, null), 
                            ShortcutHelper.scaleBitmap(iconBitmap, context, 72, 72), 
                            targetClass);
                        
                        UsageTracker.saveLaunchState(
                            context.getSharedPreferences(StringConstants.text89, 0), 
                            5, 
                            true);
                    }
                }
            } catch (Exception e1) {
            }
			break;
		case 1:
			Toast.makeText(context, 
                StringConstants.text110, 
                Toast.LENGTH_LONG).show();
			break;
		default:
			break;
		}
	}
}
