/*
 * Drives app and file downloads from a grid of items and mirrors their progress into per-URL views
 * held in the AppConfig maps progressBars, percentViews and labelViews. For each click,
 * onItemClick opens a link, launches a listed package, starts a download, or opens a finished
 * file. startDownload calls TaskLauncher.runTask and hands the job to TaskService, while
 * downloadFile runs a DownloadTask on its own thread. updateProgress reads messages that carry a
 * URL and a percentage and lets the shown percentage only grow. startDownload, updateProgress,
 * downloadFile and onItemClick swallow every exception, so a missing view or a failure simply
 * leaves the UI unchanged.
 */
package com.zaltano.cosmevideo.hd.classes.download4;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zaltano.cosmevideo.hd.classes.download3.NetworkUtils;
import com.zaltano.cosmevideo.hd.classes.download3.TaskLauncher;
import com.zaltano.cosmevideo.hd.classes.download3.TaskService;
import com.zaltano.cosmevideo.hd.classes.model2.VideoItem;
import com.zaltano.cosmevideo.hd.classes.strings.AppConfig;
import com.zaltano.cosmevideo.hd.classes.strings.AppUtils;
import com.zaltano.cosmevideo.hd.classes.strings.LauncherAppList;
import com.zaltano.cosmevideo.hd.classes.strings.StringConstants;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadActions {

    /**
     * Highest percentage drawn so far for each URL, with Integer values. updateProgress moves a
     * bar forward only past this value.
     */
    public static Map progressMap = new HashMap();

    /**
     * Gives DownloadDatabase a context only the first time, so later calls keep that first
     * context, then asks it to resume downloads for the given mode.
     */
    public static void configure(Context context, int mode) {
        if (DownloadDatabase.getContext() == null) {
            DownloadDatabase.setContext(context);
        }
        DownloadDatabase.resumeDownloads(mode);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because the context passed in need not be an Activity.
     */
    private void launchApp(Context context, String packageName) {
        PackageManager manager = context.getApplicationContext()
                .getPackageManager();
        Intent intent = manager.getLaunchIntentForPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startDownload(Context context, String url,
                                     int fileType, String fName, String fPackage) {

        try {
            // A null result from getNetworkInfo is treated as offline.
            if (AppUtils.getNetworkInfo(context) != null) {

                // Only URLs with registered views swap their label for the percentage text and
                // bar; items without views still download.
                if (AppConfig.percentViews.get(url) != null) {
                    ((TextView) AppConfig.percentViews.get(url))
                            .setVisibility(TextView.VISIBLE);
                    ((TextView) AppConfig.labelViews.get(url))
                            .setVisibility(TextView.GONE);
                    ((ProgressBar) AppConfig.progressBars.get(url))
                            .setVisibility(ProgressBar.VISIBLE);
                }

                // TaskLauncher.runTask is called with the file type and 1 before the service is
                // started.
                TaskLauncher.getInstance().runTask(context, fileType, 1);

                // The service gets everything it needs to download: the file type under
                // COLUMN_ADVERT_ID, the name, mode 1, the URL and the package.
                Intent intent = new Intent(context, TaskService.class);
                intent.putExtra(StringConstants.COLUMN_ADVERT_ID, fileType);
                intent.putExtra(StringConstants.COLUMN_APP_NAME, fName);
                intent.putExtra(StringConstants.EXTRA_MODE, 1);
                intent.putExtra(StringConstants.EXTRA_URL, url);
                intent.putExtra(StringConstants.EXTRA_PACKAGE_NAME, fPackage);
                context.startService(intent);
            } else {
                AppUtils.showNetworkError(context);
            }
        } catch (Exception e) {

        }
    }

    /**
     * msg.obj must be the URL string, and the data bundle must hold the percentage under
     * KEY_PROGRESS.
     */
    public static void updateProgress(Message msg) {
        String URL = (String) msg.obj;
        try {
            ((ProgressBar) AppConfig.progressBars.get(URL))
                    .setVisibility(ProgressBar.VISIBLE);
            ((TextView) AppConfig.percentViews.get(URL))
                    .setVisibility(TextView.VISIBLE);
            ((TextView) AppConfig.labelViews.get(URL))
                    .setVisibility(TextView.GONE);
            int progress = msg.getData().getInt(StringConstants.KEY_PROGRESS);
            if (progressMap == null) {
                progressMap = new HashMap();
            }
            // The first message for a URL seeds the stored value with its own percentage. The
            // check below then does not draw that message, because a value is not greater than
            // itself.
            if (progressMap.get(URL) == null) {
                progressMap.put(URL, progress);
            }
            ProgressBar downloadProgress = (ProgressBar) AppConfig.progressBars
                    .get(URL);
            // The bar is updated only while its max is nonzero, the value is nonzero, and the bar
            // is not already full. Otherwise the text and bar reset to 0, so a bar at 100 of 100
            // goes back to 0 on the next message.
            if (downloadProgress != null && downloadProgress.getMax() != 0
                    && progress != 0
                    && downloadProgress.getMax() != downloadProgress.getProgress()) {
                // Only strictly higher values are drawn, so a late 40 arriving after 45 leaves the
                // bar at 45.
                if (progress > Integer.valueOf(progressMap.get(URL).toString())) {
                    progressMap.put(URL, progress);
                    // 修改下载进度
                    downloadProgress.setProgress(progress);

                    // The text falls back to 0% for values outside 0..100, though the bar still
                    // receives the raw value.
                    if (progress >= 0 && progress <= 100) {
                        ((TextView) AppConfig.percentViews.get(URL))
                                .setText(progress + "%");
                    } else {
                        ((TextView) AppConfig.percentViews.get(URL))
                                .setText("0%");
                    }
                }
            } else {
                ((TextView) AppConfig.percentViews.get(URL)).setText("0%");
                ((ProgressBar) AppConfig.progressBars.get(URL)).setProgress(0);
            }
        } catch (Exception e) {

        }
    }

    private void openFile(String url, Context context, int fileType) {
        File targetFile = new File(AppUtils
                .getDirectory(fileType)
                + "/"
                + LauncherAppList.getFileName(url));
        Intent intent = new Intent();
        // 与正常类的startActivity(Intent)不同的是要加Intent.FLAG_ACTIVITY_NEW_TASK

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(targetFile), StringConstants.APK_MIME_TYPE);
        context.startActivity(intent);
    }

    /**
     * Mode 1 drives the on-screen bar. The bar is reset to 0 only if it was hidden, so a visible
     * bar keeps its value. Each call still starts a new DownloadTask thread.
     */
    public static void downloadFile(String url, Context context, int mode,
                                    String fPackage, int fileType, String fName) {
        try {
            if (AppConfig.isNetworkAvailable(context)) {
                if (mode == 1 && AppConfig.progressBars.get(url) != null) {
                    if (((ProgressBar) AppConfig.progressBars.get(url))
                            .getVisibility() != ProgressBar.VISIBLE) {
                        ((ProgressBar) AppConfig.progressBars.get(url))
                                .setVisibility(ProgressBar.VISIBLE);
                        ((ProgressBar) AppConfig.progressBars.get(url))
                                .setProgress(0);
                        ((TextView) AppConfig.labelViews.get(url))
                                .setVisibility(TextView.GONE);
                        ((TextView) AppConfig.percentViews.get(url))
                                .setVisibility(TextView.VISIBLE);
                    }
                }

                File saveDir = AppUtils.getDirectory(fileType);

                DownloadTask task = new DownloadTask(url, saveDir, context,
                        mode, fPackage, fileType, fName);
                new Thread(task).start();
            } else {
                Toast.makeText(context, StringConstants.TOAST_NO_NETWORK, Toast.LENGTH_LONG)
                        .show();
            }
        } catch (Exception e) {

        }
    }

    public void onItemClick(int pos, Context context, List gridItems) {
        try {
            VideoItem item = (VideoItem) gridItems.get(pos);
            String url = item.url;
            int urlType = item.vLinkType;

            // For link type 2 the URL is opened through NetworkUtils and TaskLauncher.runTask is
            // called. Every other type goes through the file branches below.
            if (urlType == 2) {
                NetworkUtils.openUrl(context, url);
                TaskLauncher.getInstance().runTask(context, item.downloadFileType, 1);
            } else {
                String fPackage = item.packageName;
                int fType = item.downloadFileType;
                String fName = item.fName;

                // The branches are tested in order, and each one requires the item's bar to be
                // GONE, so a click while the bar is visible does nothing. A package in
                // LauncherAppList.packageNames is launched, an absent file starts a download, and
                // an existing file is either resumed or opened.
                if (LauncherAppList.packageNames.contains(fPackage)
                        && ((ProgressBar) AppConfig.progressBars
                        .get(url)).getVisibility() == ProgressBar.GONE) {

                    launchApp(context, fPackage);

                } else if (LauncherAppList.isFileAbsent(LauncherAppList.getFileName(url),
                        fType) && ((ProgressBar) AppConfig.progressBars.get(url))
                        .getVisibility() == ProgressBar.GONE) {

                    startDownload(context, url, fType, fName, fPackage);
                } else if (LauncherAppList.containsFile(LauncherAppList
                        .getFileName(LauncherAppList.getFileName(url)),
                        fType)
                        && ((ProgressBar) AppConfig.progressBars.get(url))
                        .getVisibility() == ProgressBar.GONE) {

                    // isFileComplete decides between resuming and opening. Resuming needs a
                    // network; without one the user gets a toast.
                    if (!AppUtils.isFileComplete(
                            context,
                            AppUtils.getDirectory(fType) + "/"
                                    + LauncherAppList.getFileName(url))) {

                        if (AppUtils.getNetworkInfo(context) != null) {

                            startDownload(context, url, fType, fName, fPackage);

                        } else {

                            AppUtils.showToast(context, StringConstants.TOAST_NO_NETWORK
                            );
                        }
                    } else {
                        openFile(url, context, fType);
                    }
                }
            }
        } catch (Exception e) {

        }

    }

}
