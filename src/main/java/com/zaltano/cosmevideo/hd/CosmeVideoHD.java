/*
 * Application subclass that stores itself in a static field at startup, starts device
 * identification, and exposes package and build details to other code, such as the channel string
 * passed to analytics. Each package lookup catches its failure and returns a fallback value
 * instead.
 */
package com.zaltano.cosmevideo.hd;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.zaltano.cosmevideo.hd.utils.DeviceUtils;

public class CosmeVideoHD extends Application {

    /**
     * Set in onCreate, so from then on it holds the application object the system created.
     */
    public static CosmeVideoHD instance;

	public static boolean checkUpdate = true;
	
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Try and identify the device.

        DeviceUtils.initDeviceId();

    }

    /**
     * Returns the instance stored by onCreate, and constructs one with new only when none is
     * stored yet.
     */
    public synchronized static CosmeVideoHD getInstance() {
        if (instance == null) {
            instance = new CosmeVideoHD();
        }
        return instance;
    }

    public String getVersionName() {
        // Returned unchanged when the package lookup throws.
        String VERSION_NAME = "tv_1.0.0";
        try {
            // ---get the package info---
            PackageManager pm = this.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(this.getPackageName(), 0);
            Log.d("VERSION_NAME", pi.versionName);
            VERSION_NAME = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return VERSION_NAME;
    }

    public int getVersionCode() {
        // Callers get Integer.MAX_VALUE if the package lookup throws.
        int VERSION_CODE = Integer.MAX_VALUE;
        try {
            // ---get the package info---
            PackageManager pm = this.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(this.getPackageName(), 0);
            VERSION_CODE = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return VERSION_CODE;
    }

    public String getDeviceInfo() {
        // Spaces become underscores, so a model "ABC 12" on release "9" yields "ABC_12-9".
        String info = Build.MODEL + "-" + Build.VERSION.RELEASE;
        info = info.replaceAll(" ", "_");
        return info;
    }
    public String getAppChannel() {
        String channel = "";
        try {
             // GET_META_DATA is needed for metaData to be filled in. The channel comes from the
             // UMENG_CHANNEL entry with spaces turned into underscores, and it stays empty if the
             // package is not found.
             ApplicationInfo appinfo =  getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
             channel =  appinfo.metaData.getString("UMENG_CHANNEL");
             channel = channel.replaceAll(" ", "_");
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        return channel;
    }
}
