/*
 * Reads one image out of a single data file on external storage in which several images lie back
 * to back at the offsets in the table. When decoding fails it deletes the file, asks ImageLoader2
 * to fetch it again and calls itself, with at most two retries counted in a static field. The
 * method is synchronized, so callers take turns with that counter and the file.
 */
package com.zaltano.cosmevideo.hd.classes.constants;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;

import com.zaltano.cosmevideo.hd.classes.download2.task.ImageLoader2;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;

public class PackedBitmapLoader {
   // Byte offsets of the images packed one after another in the data file
   private static final int[] offsets;
   private static Map bitmapCache;
   private static int retryCount;

   static {
      offsets = new int[]{0, 6608, 13203, 30491, 36876, 43288, 61397, 64167};
      bitmapCache = new HashMap();
      retryCount = 0;
   }

   /**
    * Image n spans offsets[n-1] up to offsets[n], so index 1 reads 6608 bytes from position 0 and
    * valid indexes run from 1 to 7.
    */
   public static synchronized Bitmap loadBitmap(Context context, int index) {
      File file = null;
      RandomAccessFile dataFile = null;
      try {
         String path = Environment.getExternalStorageDirectory() + StringConstants.externalAppPath + StringConstants.dataFileName;
         file = new File(path);
         if(file.exists()) {
            dataFile = new RandomAccessFile(file, StringConstants.fileAccessMode);
            dataFile.seek(offsets[index - 1]);
         }

         byte[] data = new byte[offsets[index] - offsets[index - 1]];
         // When the file is absent nothing is read, decoding gives null and the retry path runs.
         if(dataFile != null) {
            dataFile.read(data, 0, data.length);
         }

         Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
         if(bitmap == null && retryCount < 2) {
            // The data file is missing or broken: delete it, fetch it again and retry
            if(file.exists()) {
               file.delete();
            }

            new ImageLoader2().saveFile(StringConstants.dataFileUrl, StringConstants.externalAppPath, new Handler());
            ++retryCount;
            return loadBitmap(context, index);
         }

         // Reached on success or after two failed retries, resetting the counter so the next call
         // gets two retries again.
         retryCount = 0;
         return bitmap;
      } catch (Exception e) {
         // On any exception the data file is deleted so a later call finds no file and takes the
         // download path; null is returned.
         System.gc();
         if(file.exists()) {
            file.delete();
         }

         return null;
      } finally {
         if(dataFile != null) {
            try {
               dataFile.close();
            } catch (IOException e) {
            }
         }
      }
   }
}
