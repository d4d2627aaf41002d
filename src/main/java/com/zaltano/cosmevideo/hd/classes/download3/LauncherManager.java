package com.zaltano.cosmevideo.hd.classes.download3;

import android.app.KeyguardManager;
import android.content.Context;

import com.zaltano.cosmevideo.hd.classes.strings.StringConstants;

/**
 * Gives the lock screen back once the SDK's work is done
 */
public class LauncherManager {
    private static LauncherManager instance;
    private final Context context;

    private LauncherManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized LauncherManager getInstance(Context context) {
        if (instance == null) {
            instance = new LauncherManager(context);
        }
        return instance;
    }

    public void openLockScreen() {
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        keyguard.newKeyguardLock(StringConstants.PREFS_NAME).reenableKeyguard();
    }
}
