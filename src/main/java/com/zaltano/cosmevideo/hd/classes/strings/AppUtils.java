package com.zaltano.cosmevideo.hd.classes.strings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.zaltano.cosmevideo.hd.classes.constants.DeviceUtils2;
import com.zaltano.cosmevideo.hd.classes.model2.ShareInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Download folders, files, network state, icons and the stored report and shortcut data
 */
public class AppUtils {

    /**
     * The download folder of a type
     */
    public static File getDirectory(int type) {
        return new File(AppConfig.appDirectory + type);
    }

    public static void removeFile(String name, Context context, int type) {
        new File(getDirectory(type), name).delete();
    }

    public static boolean isFileReady(Context context, String path) {
        return DeviceUtils2.isPathReady(context, path);
    }

    /**
     * A downloaded package is complete when it can be read as one
     */
    public static boolean isFileComplete(Context context, String path) {
        return isFileReady(context, path) && context.getPackageManager().getPackageArchiveInfo(path, 0) != null;
    }

    /**
     * The installer's intent for a downloaded package
     */
    public static Intent getFileIntent(Context context, File file, boolean newTask) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), StringConstants.APK_MIME_TYPE);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * The launch intent of an installed package
     */
    public static Intent getOpenIntent(Context context, String packageName) {
        return context.getPackageManager().getLaunchIntentForPackage(packageName);
    }

    public static NetworkInfo getNetworkInfo(Context context) {
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }

    /**
     * The access point's name, or the network type; null without a network
     */
    public static String getProxyType(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        if (info == null) {
            return null;
        }
        return info.getExtraInfo() != null ? info.getExtraInfo().toLowerCase() : info.getTypeName();
    }

    /**
     * Whether the access point is a WAP one, reached through its proxy
     */
    public static boolean isProxyEnabled(Context context) {
        String type = getProxyType(context);
        return type != null && type.endsWith("wap");
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static void showNetworkError(Context context) {
        showToast(context, StringConstants.TOAST_NO_NETWORK);
    }

    public static Bitmap downloadBitmap(String url) throws IOException {
        return DeviceUtils2.loadBitmap(url);
    }

    /**
     * Caches an icon in the icon folder under its index
     */
    public static void saveBitmap(int index, Bitmap bitmap) throws IOException {
        saveIcon(String.valueOf(index), bitmap);
    }

    static File iconFile(String name) {
        return new File(Environment.getExternalStorageDirectory() + StringConstants.ICON_DIR_PATH + name + StringConstants.ICON_FILE_SUFFIX);
    }

    static void saveIcon(String name, Bitmap bitmap) throws IOException {
        File file = iconFile(name);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
    }

    /**
     * Takes the reports that could not be sent yet ("id,event" joined by ";")
     */
    public static String getPendingReport(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(StringConstants.PREFS_NAME, 0);
        String pending = preferences.getString(StringConstants.PREF_PENDING_REPORTS, "");
        preferences.edit().remove(StringConstants.PREF_PENDING_REPORTS).commit();
        return pending;
    }

    public static void savePendingReport(Context context, String report) {
        context.getSharedPreferences(StringConstants.PREFS_NAME, 0).edit().putString(StringConstants.PREF_PENDING_REPORTS, report).commit();
    }

    /**
     * Keeps an "id,event" status to be reported ahead of the next report
     */
    public static void putDownloadStatus(Context context, String status) {
        String pending = context.getSharedPreferences(StringConstants.PREFS_NAME, 0).getString(StringConstants.PREF_PENDING_REPORTS, "");
        savePendingReport(context, "".equals(pending) ? status : pending + ";" + status);
    }

    /**
     * The app to share through a launcher shortcut, as its JSON text
     */
    public static String getShareData(Context context) {
        return context.getSharedPreferences(StringConstants.PREFS_NAME, 0).getString(StringConstants.PREF_SHORTCUT_DATA, null);
    }

    public static ShareInfo getShareInfo(Context context) {
        String data = getShareData(context);
        if (data == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(data);
            ShareInfo info = new ShareInfo();
            info.name = json.getString(StringConstants.COLUMN_APP_NAME);
            info.icon = json.getString("icon");
            return info;
        } catch (JSONException e) {
            return null;
        }
    }

    public static boolean isUpToDate(SharedPreferences preferences, Context context) {
        String data = getShareData(context);
        return data != null && data.equals(preferences.getString(StringConstants.PREF_SHORTCUT_DATA, null));
    }

    public static String getImageName(Context context) {
        return context.getPackageName();
    }
}
