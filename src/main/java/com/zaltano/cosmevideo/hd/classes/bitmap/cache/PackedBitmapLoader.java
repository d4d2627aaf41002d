/*
 * Reads images stored back to back in one packed file on external storage and serves them as
 * cached Bitmaps, density-adjusted Drawables or NinePatchDrawables. Resource id n spans the bytes
 * from offsets[n-1] up to offsets[n]. Bitmaps and drawables are kept in separate static maps of
 * soft references keyed by id. Density is fetched lazily and shared between plain and nine-patch
 * drawables, and one static retry counter is shared by all loadBitmap calls.
 */
package com.zaltano.cosmevideo.hd.classes.bitmap.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.zaltano.cosmevideo.hd.classes.detail.DensityUtils;
import com.zaltano.cosmevideo.hd.classes.detail.StringConstants;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class PackedBitmapLoader {

	/**
	 * Counts consecutive null decodes across calls, and is reset to zero whenever the decode path
	 * returns, whether or not it produced a bitmap.
	 */
	private static int retryCount = 0;
	private static int density;

	private static Map bitmapCache;
	private static Map drawableCache;
	private static Map ninePatchCache;
	
	// byte offsets of the images inside the packed resource file
	private static final int[] offsets = { 0, 2911, 3935, 4980, 5800, 6955, 12202, 17545, 21034, 28807, 41610, 42040, 45264, 48179, 54261, 60483 };

	static {
		bitmapCache = new HashMap();
		drawableCache = new HashMap();
		ninePatchCache = new HashMap();

		density = 0;
	}

	public static Bitmap getBitmap(Context context, int resId) {
		if (bitmapCache.containsKey(resId)) {
			SoftReference ref = (SoftReference) bitmapCache.get(resId);
			Bitmap bmp = (Bitmap) ref.get();

			if (bmp != null) {
				return bmp;
			}
		}

		Bitmap bitmap = loadBitmap(context, resId);

		if (bitmap != null) {
			bitmapCache.put(resId, new SoftReference<Bitmap>(bitmap));
		}

		return bitmap;
	}

	public static Drawable toDrawable(Context context, Bitmap bitmap) {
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
		float scaleDensity = 1.0f * density / 240;
		int targetDensity = (int) (density * scaleDensity);

		d.setTargetDensity(targetDensity);
	}

	public static Bitmap loadBitmap(Context context, int resId) {
		String dir = Environment.getExternalStorageDirectory() + "/" + StringConstants.appDir + StringConstants.resourceDir + StringConstants.resourcePackName;
		File file = new File(dir);
		RandomAccessFile raf = null;

		try {
			if (file.exists()) {
				raf = new RandomAccessFile(file, "r");
				raf.seek(offsets[resId - 1]);
			}

			// Length is the gap to the next offset, e.g. id 2 reads 3935 - 2911 = 1024 bytes
			// starting at 2911; with 16 offsets, ids run from 1 to 15.
			byte[] bytes = new byte[offsets[resId] - offsets[resId - 1]];

			raf.read(bytes, 0, bytes.length);

			Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

			// A null decode re-reads the same range up to three more times, logging each attempt,
			// before the null is returned.
			if (bitmap == null && retryCount < 3) {
				DensityUtils.log(StringConstants.decodeFailedMessage, dir);
				retryCount++;

				return loadBitmap(context, resId);
			}

			retryCount = 0;

			return bitmap;
		} catch (Exception e) {
			// Any exception requests a collection and deletes the packed file, after which the
			// method returns null.
			System.gc();

			if (file.exists()) {
				file.delete();
			}
		} finally {
			if (raf != null) {
				try {
					raf.close();
				} catch (IOException e) {
				}
			}
		}

		return null;
	}

	public static Drawable getDrawable(Context context, int resId) {
		if (drawableCache.containsKey(resId)) {
			SoftReference ref = (SoftReference) drawableCache.get(resId);
			Drawable drawable = (Drawable) ref.get();

			if (drawable != null) {
				return drawable;
			}
		}

		// Bypasses getBitmap, so drawable loads do not fill the bitmap map.
		Bitmap bitmap = loadBitmap(context, resId);

		if (bitmap == null) {
			return null;
		}

		Drawable drawable = toDrawable(context, bitmap);

		if (drawable != null) {
			drawableCache.put(resId, new SoftReference<Drawable>(drawable));
		}

		return drawable;
	}

	public static NinePatchDrawable getNinePatchDrawable(Context context, int resId) {
		NinePatchDrawable drawable = null;

		try {
			// Goes through the bitmap cache, so the nine-patch drawable shares its Bitmap with
			// getBitmap callers; the drawable itself is not cached.
			Bitmap bitmap = getBitmap(context, resId);
			byte[] chunk = bitmap.getNinePatchChunk();

			// Bitmaps without a valid nine-patch chunk yield null rather than a plain drawable.
			if (!NinePatch.isNinePatchChunk(chunk)) {
				return null;
			}

			Rect padding = new Rect();
			NinePatchChunk npz = NinePatchChunk.parse(chunk);
			// The padding handed to the drawable comes from the header of the locally parsed
			// chunk.
			drawable = new NinePatchDrawable(bitmap, chunk, npz.padding, null);

			drawable.getPadding(padding);

			if (density == 0) {
				DisplayMetrics dm = new DisplayMetrics();
				WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
				wm.getDefaultDisplay().getMetrics(dm);

				density = dm.densityDpi;
			}

			// Same target as toDrawable, density squared over 240, e.g. 320 dpi gives 426 after
			// truncation.
			float scaleDensity = 1.0f * density / 240;
			int targetDensity = (int) (density * scaleDensity);
			drawable.setTargetDensity(targetDensity);
		} catch (Exception e) {
			e.printStackTrace();
			drawable = null;
		}

		return drawable;
	}

}
