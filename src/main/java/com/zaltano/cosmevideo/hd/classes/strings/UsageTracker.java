/*
 * Moves the shared app's data between preference stores and the icon cache. cacheIcons reads the
 * stored JSON through AppUtils and downloads its icon. saveInfo snapshots the name and the current
 * data into a caller-supplied preferences object, which AppUtils.isUpToDate can later compare
 * against.
 */
package com.zaltano.cosmevideo.hd.classes.strings;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.zaltano.cosmevideo.hd.classes.model2.ShareInfo;

/**
 * Keeps the shared app's shortcut state and its icon
 */
public class UsageTracker {

    /**
     * Fetches the shared app's icon into the icon folder
     */
    public static void cacheIcons(Context context) {
        ShareInfo info = AppUtils.getShareInfo(context);
        if (info != null) {
            // The returned bitmap is dropped here; only the cached file matters.
            loadBitmapFor(info, context);
        }
    }

    public static void saveInfo(SharedPreferences preferences, Context context, ShareInfo info) {
        // info must be non-null, and only its name is used; the data written is re-read from the
        // PREFS_NAME store, not taken from info.
        preferences.edit()
                .putString(StringConstants.PREF_SHORTCUT_NAME, info.name)
                .putString(StringConstants.PREF_SHORTCUT_DATA, AppUtils.getShareData(context))
                .commit();
    }

    public static Bitmap loadBitmapFor(ShareInfo info, Context context) {
        try {
            Bitmap bitmap = AppUtils.downloadBitmap(info.icon);
            if (bitmap != null) {
                // The icon is saved under the app's package name rather than an index as in
                // saveBitmap, so each call overwrites the same single file.
                AppUtils.saveIcon(AppUtils.getImageName(context), bitmap);
            }
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveLaunchState(SharedPreferences preferences, int state, boolean value) {
        // The key is the state as decimal text, so state 3 stores the boolean under "3".
        preferences.edit().putBoolean(String.valueOf(state), value).commit();
    }
}
