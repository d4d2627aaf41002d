/*
 * Starts downloads, either directly through the static startDownload or as a started Service that
 * reads its arguments from Intent extras. Each call checks the network, marks the queue, picks the
 * target directory by type and runs a DownloadRunnable on a new thread. Type 11111 skips the
 * notification and the pending-URL tracking.
 */
package com.zaltano.cosmevideo.hd.classes.download2.task;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

import com.zaltano.cosmevideo.hd.classes.download2.DownloadQueue;
import com.zaltano.cosmevideo.hd.classes.download2.NetworkHelper;
import com.zaltano.cosmevideo.hd.classes.constants.DeviceUtils2;
import com.zaltano.cosmevideo.hd.classes.constants.StoragePaths;
import com.zaltano.cosmevideo.hd.classes.constants.StringConstants;
import com.zaltano.cosmevideo.hd.classes.download2.util.SettingInit;

import java.util.HashMap;
import java.util.Map;

public class DownloadStarter extends Service {
    private static Map pendingTasks = new HashMap();
    public static Map downloadStatus = new HashMap();

    public static void startDownload(String url, Context context, int mode, String fileName, int type, String displayName) {
        new RecordDao(context.getApplicationContext());
        // Without a network the call shows a toast and returns before anything is queued or
        // marked.
        if (!StoragePaths.isNetworkAvailable(context)) {
            Toast.makeText(context, SettingInit.TOAST_NO_NETWORK, Toast.LENGTH_LONG).show();
            return;
        }
        DownloadQueue.getInstance().markStarted(context, type, 1);
        DownloadRunnable downloadRunnable;
        if (type == 11111) {
            downloadRunnable = new DownloadRunnable(url, StoragePaths.appDirectoryFile, context, mode, fileName, type, displayName);
        } else {
            // pendingUrls counts active downloads; DownloadTask only chains a queued download
            // while fewer than three are pending.
            ImageLoader2.pendingUrls.add(url);
            NetworkHelper.showNotification(context, android.R.drawable.stat_sys_download, SettingInit.NOTIFICATION_TITLE, 100, Notification.FLAG_AUTO_CANCEL, new Intent(), displayName, 0);
            downloadRunnable = new DownloadRunnable(url, DeviceUtils2.getDirectory(type), context, mode, fileName, type, displayName);
        }
        new Thread(downloadRunnable).start();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The url argument comes from the EXTRA_ID extra and the task key from EXTRA_MAIN_URL; a
        // missing mode defaults to 1 and a missing code to type 0.
        startDownload(intent.getStringExtra(StringConstants.EXTRA_ID), this, intent.getIntExtra(StringConstants.EXTRA_MODE, 1),
                intent.getStringExtra(StringConstants.EXTRA_MAIN_URL), intent.getIntExtra(StringConstants.COLUMN_CODE, 0),
                intent.getStringExtra(StringConstants.COLUMN_LABEL));
        // A killed service is not recreated to redeliver this intent.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
