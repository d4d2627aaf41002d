package com.zaltano.cosmevideo.hd.classes.strings;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Singleton holding the launcher activities
 * and their package names
 */
public class LauncherAppList {
	public static List launcherActivities;
    public static List cachedList = new ArrayList();
    private static LauncherAppList instance = new LauncherAppList();
	public static List packageNames = new ArrayList();
	
	public static synchronized LauncherAppList getInstance(Context context) {		
		if (instance == null)
			instance = new LauncherAppList();
		
		if (launcherActivities == null)
			loadLauncherActivities(context);
		
		return instance;
	}
	
	/**
	 * Extract filename from path
	 */
	public static String getFileName(String path) {
		return path != null ? path.substring(path.lastIndexOf("/") + 1, path.length()) : null;
	}
	
	/**
	 * Checks if file is absent from directory
	 * 
	 * @param name Filename to check
	 * @param type Directory type identifier
	 * @return true if file is absent
	 */
	public static boolean isFileAbsent(String name, int type) {
		File[] files = AppUtils.getDirectory(type).listFiles();
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				if (name != null && name.equals(files[i].getName())) {
					return false;
				}
			}
		}

	    return true;
	}
	
	/**
	 * Load all launcher activities
	 * and collect their package names
	 * 
	 * @param context Application context
	 * @return List of launcher activities
	 */
	public static List loadLauncherActivities(Context context) {
		packageNames.clear();
	    launcherActivities = new ArrayList();
	    PackageManager packageManager = context.getPackageManager();
	    Intent intent = new Intent(Intent.ACTION_MAIN, null);
	    intent.addCategory(Intent.CATEGORY_LAUNCHER);

	    launcherActivities = packageManager.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES);

        if (launcherActivities != null) {
    	    for (int i = 0; i < launcherActivities.size(); i++) {
    	    	packageNames.add(((ResolveInfo)launcherActivities.get(i)).activityInfo.packageName);
    		}
        }
	    
	    return launcherActivities;
	}
	
	/**
	 * Checks if file exists in directory
	 * 
	 * @param name Filename to check
	 * @param type Directory type identifier
	 * @return true if file exists
	 */
	public static boolean containsFile(String name, int type) {
		File[] files = AppUtils.getDirectory(type).listFiles();
		
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				if (name.equals(files[i].getName())) {
					return true;
				}
			}
		}
		
		return false;
	}
}
