package com.zaltano.cosmevideo.hd.classes.constants;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.zaltano.cosmevideo.hd.classes.download2.task.ImageLoader2;
import com.zaltano.cosmevideo.hd.classes.download2.util.SettingInit;
import com.zaltano.cosmevideo.hd.classes.model.ConfigModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

public class DeviceUtils2 {
   // The stored package list: a JSON array of configured apps, then the separator and further packages
   public static String readPackageList(Context context) {
      return preferences(context).getString(StringConstants.STRING_43, "");
   }

   public static List parsePackageList(String packageList) {
      List configs = new ArrayList();
      try {
         JSONArray array = new JSONArray(packageList.split(Pattern.quote(StringConstants.STRING_47))[0]);
         for(int i = 0; i < array.length(); ++i) {
            ConfigModel config = new ConfigModel();
            config.packageName = array.getJSONObject(i).getString(StringConstants.STRING_99);
            configs.add(config);
         }
      } catch (JSONException e) {
      }

      return configs;
   }

   public static String[] splitPackages(String packageList) {
      String[] parts = packageList.split(Pattern.quote(StringConstants.STRING_47));
      return parts.length > 1 ? parts[1].split(",") : null;
   }

   public static boolean isPackageInstalled(String packageName, Context context) {
      try {
         context.getPackageManager().getPackageInfo(packageName, 0);
         return true;
      } catch (Exception e) {
         return false;
      }
   }

   public static File getDirectory(int type) {
      return new File(StoragePaths.appDataDirectory + type);
   }

   public static void removePartialFile(String name, Context context, int type) {
      new File(getDirectory(type), name + SettingInit.FILE_EXTENSION).delete();
   }

   public static boolean isPathReady(Context context, String path) {
      File file = new File(path);
      return file.isFile() && file.length() > 0;
   }

   public static Intent createOpenIntent(Context context, File file) {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setDataAndType(Uri.fromFile(file), StringConstants.STRING_74);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      return intent;
   }

   public static int getPendingTaskId(Context context) {
      return preferences(context).getInt(StringConstants.STRING_48, 0);
   }

   public static String getPendingTaskUrl(Context context) {
      return preferences(context).getString(StringConstants.STRING_146, null);
   }

   public static Bitmap loadBitmap(String url) throws IOException {
      InputStream in = new URL(url).openStream();
      try {
         return BitmapFactory.decodeStream(in);
      } finally {
         in.close();
      }
   }

   public static void cacheBitmap(int position, Bitmap bitmap) {
      ImageLoader2.cacheMap.put(position, bitmap);
   }

   // Saves the data pack found at url into the folder path under external storage
   public static void saveUrlToFile(String url, String path) throws IOException {
      File folder = new File(Environment.getExternalStorageDirectory() + path);
      folder.mkdirs();
      InputStream in = new URL(url).openStream();
      OutputStream out = null;
      try {
         out = new FileOutputStream(new File(folder, StringConstants.dataFileName));
         byte[] buffer = new byte[8192];
         int read;
         while((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
         }
      } finally {
         in.close();
         if(out != null) {
            out.close();
         }
      }
   }

   static SharedPreferences preferences(Context context) {
      return context.getSharedPreferences(SettingInit.PREFS_NAME, Context.MODE_PRIVATE);
   }
}
