/*
 * Loads image files from external storage into drawables and keeps them in a static, path-keyed
 * cache of soft references. loadDrawable is the entry point: it checks the cache, otherwise calls
 * decodeFile and then toDrawable, and stores the result. toDrawable keeps the display density in a
 * static field after its first call, so later calls reuse it.
 */
package com.zaltano.cosmevideo.hd.classes.strings;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Bitmap loader with caching support
 * Loads bitmaps and caches drawables
 */
public class BitmapLoader2 {
    private static Map pathCache = new HashMap();
    private static Map drawableCache = new HashMap();
    private static int density;

    /**
     * Decode file to bitmap
     * Handles external storage check and memory management
     */
    public static Bitmap decodeFile(Context context, String path) {
        // Returns null without touching the file when external storage is not mounted.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            FileInputStream inputStream = null;
            
            try {
                File file = new File(path);
                if (!file.exists()) {
                    return null;
                }

                // An out-of-memory error while decoding is absorbed: a collection is requested and
                // the method falls through to return null, so callers see the same null for a
                // missing file, an I/O error and a failed decode.
                inputStream = new FileInputStream(path);
                return BitmapFactory.decodeStream(inputStream);
            } catch (OutOfMemoryError error) {
                System.gc();
            } catch (IOException ioException) {
                // Ignore IO exceptions
            } finally {
                // The stream is closed on every path, including the early return after a
                // successful decode.
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException ioException) {
                    // Ignore close exceptions
                }
            }
            
            return null;
        } else {
            return null;
        }
    }
    
    /**
     * Convert bitmap to drawable with density scaling
     */
    public static Drawable toDrawable(Context context, Bitmap bitmap) {
        // Zero marks the density as not yet read, so it is fetched once from the default display
        // and then reused.
        if (density == 0) {
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(metrics);
            density = metrics.densityDpi;
        }

        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        // The target density works out to density squared over 240: 480 dpi gives scale 2.0 and
        // target 960, 240 dpi stays 240, and 160 dpi gives 106 after truncation.
        float scale = density * 1.0F / 240.0F;
        int scaledDensity = (int)(density * scale);
        drawable.setTargetDensity(scaledDensity);
        return drawable;
    }
    
    /**
     * Load drawable with caching
     * Reuses cached drawable if available
     */
    public static Drawable loadDrawable(Context context, String path) {
        if (drawableCache.containsKey(path)) {
            // The collector may have cleared a soft reference, and then the file is decoded again
            // and the entry is replaced.
            Drawable cachedDrawable = (Drawable)((SoftReference)drawableCache.get(path)).get();
            if (cachedDrawable != null) {
                return cachedDrawable;
            }
        }

        Bitmap bitmap = decodeFile(context, path);
        if (bitmap == null) {
            return null;
        } else {
            Drawable drawable = toDrawable(context, bitmap);
            drawableCache.put(path, new SoftReference(drawable));
            return drawable;
        }
    }
}
