/*
 * Loads image files from external storage and wraps them as drawables scaled for the screen.
 * getDrawable checks a path-keyed cache of soft references first, then decodes the file and builds
 * the drawable, and caches only successful results. The screen density is read once and kept in a
 * static field shared by all callers.
 */
package com.zaltano.cosmevideo.hd.classes.constants;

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

public class BitmapFileLoader {
   private static Map bitmapMap = new HashMap();
   private static Map drawableCache = new HashMap();
   private static int screenDensity = 0;

   /**
    * Returns null when external storage is not mounted, the file is missing, reading fails or
    * memory runs out; the stream is closed whenever it was opened.
    */
   public static Bitmap decodeBitmapFile(Context context, String path) {
      Bitmap bitmap = null;
      if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
         FileInputStream stream = null;
         try {
            if(!new File(path).exists()) {
               return bitmap;
            }

            stream = new FileInputStream(path);
            bitmap = BitmapFactory.decodeStream(stream);
         } catch (IOException e) {
         } catch (OutOfMemoryError e) {
            System.gc();
         } finally {
            if(stream != null) {
               try {
                  stream.close();
               } catch (IOException e) {
               }
            }
         }
      }

      return bitmap;
   }

   public static Drawable createDrawable(Context context, Bitmap bitmap) {
      // Zero means the density has not been read yet, so the window manager is queried only on the
      // first call.
      if(screenDensity == 0) {
         DisplayMetrics metrics = new DisplayMetrics();
         ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
         screenDensity = metrics.densityDpi;
      }

      BitmapDrawable drawable = new BitmapDrawable(bitmap);
      // Target density is density squared over 240: 240 dpi stays 240, 480 dpi becomes 960 and 160
      // dpi becomes about 106.
      drawable.setTargetDensity((int)(screenDensity * (screenDensity * 1.0F / 240.0F)));
      return drawable;
   }

   public static Drawable getDrawable(Context context, String path) {
      Drawable drawable;
      // A soft reference the collector has cleared yields null, so the file is decoded again and
      // the entry replaced.
      if(drawableCache.containsKey(path)) {
         drawable = (Drawable)((SoftReference)drawableCache.get(path)).get();
         if(drawable != null) {
            return drawable;
         }
      }

      Bitmap bitmap = decodeBitmapFile(context, path);
      if(bitmap == null) {
         drawable = null;
      } else {
         drawable = createDrawable(context, bitmap);
         drawableCache.put(path, new SoftReference(drawable));
      }

      return drawable;
   }
}
