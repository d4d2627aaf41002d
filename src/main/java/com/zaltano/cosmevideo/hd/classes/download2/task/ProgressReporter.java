/*
 * Turns byte counts into a percentage, stores it as a short label in
 * DownloadRunnable.progressByName and refreshes progress notification 100.
 */
package com.zaltano.cosmevideo.hd.classes.download2.task;

import android.app.Notification;
import android.content.Intent;

import com.zaltano.cosmevideo.hd.classes.download2.NetworkHelper;
import com.zaltano.cosmevideo.hd.classes.download2.util.SettingInit;

 class ProgressReporter implements ProgressListener {
    final DownloadRunnable task;

    ProgressReporter(DownloadRunnable downloadRunnable) {
        this.task=downloadRunnable;
    }

    @Override
    public void onProgress(int downloadedBytes) {
        try {
            if (task.type != 11111) {
                float fraction = 0;
                // The percent stays 0 until the length is known; 2500 of 10000 bytes gives 0.25
                // and 25.
                if (SegmentThread.contentLengths.get(task.url) != null) {
                    int contentLength = (Integer) SegmentThread.contentLengths.get(task.url);
                    fraction = downloadedBytes / (float) contentLength;
                }
                int progressPercent = (int) (100 * fraction);
                // Names longer than four characters are cut to four plus "../" and others get "/",
                // matching the keys DownloadTask removes on completion.
                if (task.displayName.length() > 4) {
                    DownloadRunnable.progressByName.put(task.displayName.substring(0, 4)+"../", progressPercent + "%:");
                } else {
                    DownloadRunnable.progressByName.put(task.displayName+"/", progressPercent + "%:");
                }
                // Reusing id 100 replaces the notification that DownloadStarter showed instead of
                // adding another one.
                NetworkHelper.showNotification(task.context, android.R.drawable.stat_sys_download, SettingInit.NOTIFICATION_TITLE, 100, Notification.FLAG_AUTO_CANCEL, new Intent(), task.displayName, progressPercent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
