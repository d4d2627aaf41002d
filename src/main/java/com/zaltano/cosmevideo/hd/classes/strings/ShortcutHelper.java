/*
 * Builds and broadcasts a launcher install-shortcut request, with helpers that convert dp to
 * pixels and resize an icon by screen density.
 */
package com.zaltano.cosmevideo.hd.classes.strings;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Helper for creating launcher shortcuts
 * Handles icon scaling and shortcut creation
 */
public class ShortcutHelper {
    
    /**
     * Convert dp to pixels
     */
    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 11 dp at density 1.5 gives
        // 16.5 + 0.5 = 17.
        return (int)(dp * density + 0.5F);
    }

    /**
     * Scale bitmap based on device density
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, Context context, int targetWidth, int targetHeight) {
        if (bitmap == null) {
            return null;
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        
        // Calculate scale for new width/height
        Matrix matrix = new Matrix();
        // The factor comes only from densityDpi, and targetWidth and targetHeight are not read. Up
        // to 200 gives 0.666, above 200 up to 280 gives 1.0, above 280 up to 360 gives 1.333, and
        // above 360 gives 2.0. A value of zero or less leaves the matrix as identity. A 72-pixel
        // icon at 160 dpi comes out at about 48 pixels.
        int densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        
        if (200 < densityDpi && densityDpi <= 280) {
            matrix.postScale(1.0F, 1.0F);
        } else if (densityDpi > 0 && densityDpi <= 200) {
            matrix.postScale(0.666F, 0.666F);
        } else if (280 < densityDpi && densityDpi <= 360) {
            matrix.postScale(1.333F, 1.333F);
        } else if (densityDpi > 360) {
            matrix.postScale(2.0F, 2.0F);
        }
        
        // Recreate bitmap with scale matrix
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * Create launcher shortcut
     */
    public static void createShortcut(Context context, String name, Bitmap icon, Class targetClass) {
        Intent shortcutIntent = new Intent(StringConstants.ACTION_INSTALL_SHORTCUT);
        shortcutIntent.putExtra("android.intent.extra.shortcut.NAME", name);
        // Duplicate is false, which asks the launcher not to add a second shortcut with the same
        // name.
        shortcutIntent.putExtra(StringConstants.EXTRA_SHORTCUT_DUPLICATE, false);
        
        // Activity to start when clicked
        Intent targetIntent = new Intent("android.intent.action.MAIN");
        // The shortcut's launch intent targets the given activity class with the MAIN action.
        targetIntent.setClass(context, targetClass);
        shortcutIntent.putExtra("android.intent.extra.shortcut.INTENT", targetIntent);
        
        // Shortcut icon
        shortcutIntent.putExtra("android.intent.extra.shortcut.ICON", icon);
        context.sendBroadcast(shortcutIntent);
    }
}
