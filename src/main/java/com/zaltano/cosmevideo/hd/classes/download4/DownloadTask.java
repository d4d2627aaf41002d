/*
 * Runs one SegmentedDownloader for a URL on the thread that DownloadActions.downloadFile starts,
 * reporting progress through a ProgressUpdater. The ProgressUpdater reads this task's key, mode
 * and lastPercent. The newest downloader is kept in the static job field and every created
 * downloader in jobs, so cancelCurrent reaches only the latest. If the download throws in mode 1,
 * the task cancels that job and restarts the work through TaskService with the URL and package.
 */
package com.zaltano.cosmevideo.hd.classes.download4;

import android.content.Context;
import android.content.Intent;

import com.zaltano.cosmevideo.hd.classes.download3.TaskService;
import com.zaltano.cosmevideo.hd.classes.strings.StringConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadTask implements Runnable {
    /**
     * The download URL; it also keys the AppConfig views and DownloadThread.threads.
     */
    String key;

    private int advertId;
    int mode;
    private Context context;
    /**
     * Percentage last reported through ProgressUpdater, used to step the bar one point at a time.
     */
    int lastPercent = 0;

    /**
     * Shared by all tasks, so each new task overwrites it.
     */
    public static SegmentedDownloader job;
    public static List jobs = new ArrayList();

    public static void cancelCurrent() {
        if (job != null) {
            job.cancel();
        }
    }

    private File file;
    private String packageName;

    private String appName;

    public DownloadTask(String url, File saveDir, Context applicationContext,
                        int mode, String fPackage, int fileType, String fName) {
        this.advertId = fileType;
        this.appName = fName;
        this.packageName = fPackage;
        this.context = applicationContext;
        this.key = url;
        // Holds the save directory given by the caller, not a single file.
        this.file = saveDir;
        this.mode = mode;
    }

    @Override
    public void run() {
        try {
            SegmentedDownloader current = null;
            // Both modes build the same one-segment downloader. Any other mode leaves current
            // null, so the download call throws and lands in the catch, where nothing is
            // restarted.
            if (mode == 1) {
                job = current = new SegmentedDownloader(context.getApplicationContext(),
                        key, file, 1, mode, packageName, advertId, appName);
                jobs.add(current);
            } else if (mode == 2) {
                job = current = new SegmentedDownloader(context.getApplicationContext(),
                        key, file, 1, mode, packageName, advertId, appName);
                jobs.add(current);
            }

            current.download(new ProgressUpdater(this));
        } catch (Exception e) {
            if (mode == 1) {
                cancelCurrent();
                Intent intent = new Intent(context, TaskService.class);
                intent.putExtra(StringConstants.EXTRA_MODE, 1);
                intent.putExtra(StringConstants.EXTRA_URL, key);
                intent.putExtra(StringConstants.EXTRA_PACKAGE_NAME, packageName);
                context.startService(intent);
            }
        }
    }

}
