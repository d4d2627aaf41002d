package com.zaltano.cosmevideo.hd.classes.download2.task;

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
                float totalLength = 0;
                if (SegmentThread.contentLengths.get(task.url) != null) {
                    int contentLength = (Integer) SegmentThread.contentLengths.get(task.url);
                    totalLength = downloadedBytes / (float) contentLength;
                }
                int progressPercent = (int) (100 * totalLength);
                if (task.fileName.length() > 4) {
                    DownloadRunnable.progressByName.put(task.fileName.substring(0, 4)+"../", progressPercent + "%:");
                } else {
                    DownloadRunnable.progressByName.put(task.fileName+"/", progressPercent + "%:");
                }
                NetworkHelper.showNotification(task.context, android.R.drawable.stat_sys_download, SettingInit.NOTIFICATION_TITLE, 100, 16, new Intent(), task.fileName, progressPercent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
