/*
 * Loads images from file paths on external storage and keeps them as Bitmaps or density-adjusted
 * Drawables in two independent static maps of soft references keyed by path. A lookup returns the
 * cached object while the garbage collector has kept it. Otherwise it decodes the file again and
 * replaces the entry. Display density is read from the window manager on the first drawable
 * conversion and reused afterwards.
 */
package com.zaltano.cosmevideo.hd.classes.bitmap.cache;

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

public class FileBitmapCache {

	private static int density;

	/**
	 * Values are SoftReference wrappers, so a present key can still yield null after memory
	 * pressure; the getters treat that as a miss and reload.
	 */
	private static Map bitmapCache;
	private static Map drawableCache;

	static {
		bitmapCache = new HashMap();
		drawableCache = new HashMap();

		density = 0;
	}

	public static Bitmap getBitmap(Context context, String path) {
		if (bitmapCache.containsKey(path)) {
			SoftReference ref = (SoftReference) bitmapCache.get(path);
			Bitmap bmp = (Bitmap) ref.get();

			if (bmp != null) {
				return bmp;
			}
		}

		Bitmap bitmap = loadBitmap(context, path);

		if (bitmap != null) {
			bitmapCache.put(path, new SoftReference<Bitmap>(bitmap));
		}

		return bitmap;
	}

	public static Drawable toDrawable(Context context, Bitmap bitmap) {
		// Zero marks density as not yet read, so the window manager is queried only until a
		// nonzero densityDpi has been stored.
		if (density == 0) {
			DisplayMetrics dm = new DisplayMetrics();

			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			wm.getDefaultDisplay().getMetrics(dm);

			density = dm.densityDpi;
		}

		BitmapDrawable d = new BitmapDrawable(bitmap);
		setDensity(d);

		return d;
	}

	private static void setDensity(BitmapDrawable d) {
		// Target density is density squared over 240, e.g. 480 dpi gives scale 2.0 and target 960,
		// while 160 dpi gives about 0.667 and target 106 after truncation.
		float scaleDensity = 1.0f * density / 240;
		int targetDensity = (int) (density * scaleDensity);

		d.setTargetDensity(targetDensity);
	}

	public static Bitmap loadBitmap(Context context, String path) {
		Bitmap bitmap = null;
		// Null comes back without reading when external storage is not mounted, when the file is
		// missing, or when decoding fails or runs out of memory.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			FileInputStream fis = null;

			try {
				File file = new File(path);

				if (!file.exists()) {
					return null;
				}

				fis = new FileInputStream(path);
				bitmap = BitmapFactory.decodeStream(fis);
			} catch (OutOfMemoryError mem) {
				System.gc();

			} catch (IOException e) {

			} finally {
				if (fis != null) {
					try {
						fis.close();
					} catch (IOException e) {
					}
				}
			}

			return bitmap;
		}

		return bitmap;
	}

	public static Drawable getDrawable(Context context, String path) {
		if (drawableCache.containsKey(path)) {
			SoftReference ref = (SoftReference) drawableCache.get(path);
			Drawable drawable = (Drawable) ref.get();

			if (drawable != null) {
				return drawable;
			}
		}

		// Decodes directly instead of through getBitmap, so a drawable load leaves the bitmap map
		// untouched.
		Bitmap bitmap = loadBitmap(context, path);

		if (bitmap == null) {
			return null;
		}

		Drawable drawable = toDrawable(context, bitmap);

		if (drawable != null) {
			drawableCache.put(path, new SoftReference<Drawable>(drawable));
		}

		return drawable;
	}

}
