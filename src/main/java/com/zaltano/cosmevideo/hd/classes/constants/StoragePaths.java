/*
 * Holds external storage paths built once when the class loads, three static maps and a network
 * check. Because the paths are fixed at class load, a later change of storage location is not
 * picked up.
 */
package com.zaltano.cosmevideo.hd.classes.constants;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class StoragePaths {
   public static final String appDataDirectory;
   public static final File appDirectoryFile;
   public static final File dataFileFile;
   public static final String externalAppDirectory;
   public static final String externalStorageRoot;
   public static Map cachedMap = new HashMap();
   public static final String resourceFileName = StringConstants.resourceFileName;
   public static Map sessionMap;
   public static Map tempMap;

   static {
      sessionMap = new HashMap();
      tempMap = new HashMap();
      externalStorageRoot = Environment.getExternalStorageDirectory().toString();
      appDataDirectory = externalStorageRoot + "/" + StringConstants.appDirName;
      // The app path is joined straight to the root, so externalAppPath supplies any separator it
      // needs; appDataDirectory adds "/" itself.
      externalAppDirectory = Environment.getExternalStorageDirectory() + StringConstants.externalAppPath;
      appDirectoryFile = new File(externalAppDirectory);
      dataFileFile = new File(externalAppDirectory, StringConstants.dataFileName);
   }

   public static boolean isNetworkAvailable(Context context) {
      ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
      // True only when an active network exists and reports itself available; no active network
      // gives false.
      if(connectivityManager.getActiveNetworkInfo() != null) {
         return connectivityManager.getActiveNetworkInfo().isAvailable();
      } else {
         return false;
      }
   }
}
