/*
 * Runs one download on a worker thread. It builds a single-segment DownloadTask, publishes it
 * through static fields and drives it with a ProgressReporter, and it restarts the whole download
 * through DownloadStarter if anything throws.
 */
package com.zaltano.cosmevideo.hd.classes.download2.task;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadRunnable implements Runnable {
    public static DownloadTask currentTask;
    /**
     * Keys are display-name labels that ProgressReporter writes and DownloadTask removes when a
     * download ends; values are percent strings.
     */
    public static Map progressByName = new HashMap();
    public static List runningTasks = new ArrayList();

    Context context;
    String displayName;
    private String taskKey;
    private File file;
    private int mode;

    int type;
    String url;

    public DownloadRunnable(String url, File file, Context context, int mode, String taskKey, int type, String displayName) {
        this.type = type;
        this.displayName = displayName;
        this.taskKey = taskKey;
        this.context = context;
        this.url = url;
        this.file = file;
        this.mode = mode;
    }

    @Override
    public void run() {
        try {
            DownloadTask task = null;
            // Only mode 1 adds the task to runningTasks. Any mode other than 1 or 2 leaves task
            // null, so the download call throws and the catch below restarts in mode 1.
            if (mode == 1) {
                currentTask = task = new DownloadTask(context.getApplicationContext(), url, file, 1, mode, taskKey, type, displayName);
                synchronized (runningTasks) {
                    if (!runningTasks.contains(task))
                        runningTasks.add(task);
                }
            } else if (mode == 2) {
                currentTask = task = new DownloadTask(context.getApplicationContext(), url, file, 1, mode, taskKey, type, displayName);
            }
            task.download(new ProgressReporter(this));
        } catch (Exception e) {
            DownloadStarter.startDownload(url, context, 1, taskKey, type, displayName);
        }
    }
}
