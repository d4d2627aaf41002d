/*
 * Builds a short list of package names from a stored package list read through DeviceUtils2 and
 * from apps that appear in the home screen launcher. loadLauncherApps resets and fills the static
 * lists, and getInstance runs it only while resolvedActivities is null, so later calls reuse the
 * first result until loadLauncherApps is called again. Packages already in the parsed config list
 * or already chosen are skipped, and configs plus chosen packages stay under 20.
 */
package com.zaltano.cosmevideo.hd.classes.constants;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.zaltano.cosmevideo.hd.classes.model.ConfigModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class InstalledApps {
   public static List excludedPackages = new ArrayList();
   private static InstalledApps instance = new InstalledApps();
   private static int selectedCount = 0;
   public static List selectedPackages = new ArrayList();
   public static List resolvedActivities;

   public static InstalledApps getInstance(Context context) {
      if(instance == null) {
         instance = new InstalledApps();
      }

      if(resolvedActivities == null) {
         loadLauncherApps(context);
      }

      return instance;
   }

   /**
    * Returns the text after the last slash, or the whole string when there is none: "a/b/c.png"
    * gives "c.png"; null gives null.
    */
   public static String getFileName(String path) {
      String fileName = null;
      if(path != null) {
         fileName = path.substring(path.lastIndexOf("/") + 1, path.length());
      }

      return fileName;
   }

   /**
    * Linear search by package name; an empty list gives true.
    */
   public static boolean isAbsent(List configs, String packageName) {
      boolean absent = true;

      for(int i = 0; i < configs.size(); ++i) {
         if(((ConfigModel)configs.get(i)).packageName.equals(packageName)) {
            absent = false;
            break;
         }
      }

      return absent;
   }

   public static List loadLauncherApps(Context context) {
      // Resetting here makes each call start from scratch instead of adding to the previous
      // result.
      selectedCount = 0;
      selectedPackages = new ArrayList();
      resolvedActivities = new ArrayList();
      PackageManager packageManager = context.getPackageManager();
      Intent intent = new Intent(Intent.ACTION_MAIN, null);
      intent.addCategory(Intent.CATEGORY_LAUNCHER);
      String packageList = DeviceUtils2.readPackageList(context);
      List configs = new ArrayList();
      if(packageList != null && !packageList.equals("")) {
         configs = DeviceUtils2.parsePackageList(packageList);
      }

      resolvedActivities = packageManager.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES);
      if(resolvedActivities != null) {
         if(packageList != null) {
            String[] packages = DeviceUtils2.splitPackages(packageList);
            if(packages != null) {
               for(int i = 0; i < packages.length; ++i) {
                  String packageName = packages[i];
                  // Stored packages are taken first, and only when installed on the device;
                  // selectedCount does not limit them.
                  if(DeviceUtils2.isPackageInstalled(packageName, context) && isAbsent(configs, packageName) && isNotInStringList(selectedPackages, packageName) && configs.size() + selectedPackages.size() < 20) {
                     selectedPackages.add(packageName);
                  }
               }
            }
         }

         for(int i = 0; i < resolvedActivities.size(); ++i) {
            String packageName = null;
            // The index counts down from size minus 2; with 5 activities the passes read indices
            // 3, 2 and 1 and leave packageName null for the rest.
            if(resolvedActivities.size() - i - 2 > 0) {
               packageName = ((ResolveInfo)resolvedActivities.get(resolvedActivities.size() - i - 2)).activityInfo.packageName;
            }

            // At most four launcher packages are added per call, on top of the stored ones, while
            // the combined total stays below 20.
            if(!selectedPackages.contains(packageName) && packageName != null && isAbsent(configs, packageName) && isNotInStringList(selectedPackages, packageName) && configs.size() + selectedPackages.size() < 20 && selectedCount < 4) {
               selectedPackages.add(packageName);
               ++selectedCount;
            }
         }
      }

      return resolvedActivities;
   }

   public static boolean isNotInStringList(List list, String value) {
      boolean absent = true;

      for(int i = 0; i < list.size(); ++i) {
         if(((String)list.get(i)).equals(value)) {
            absent = false;
            break;
         }
      }

      return absent;
   }

   /**
    * Matches an exact file name in the directory DeviceUtils2 returns for the type; a directory
    * that cannot be listed gives false.
    */
   public boolean hasFileNamed(String name, int directoryType) {
      File[] files = DeviceUtils2.getDirectory(directoryType).listFiles();
      if(files != null) {
         for(int i = 0; i < files.length; ++i) {
            try {
               if(name.equals(files[i].getName())) {
                  return true;
               }
            } catch (Exception e) {
            }
         }
      }

      return false;
   }
}
