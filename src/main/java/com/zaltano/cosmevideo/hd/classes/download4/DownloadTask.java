package com.zaltano.cosmevideo.hd.classes.download4;

import android.content.Context;
import android.content.Intent;

import com.zaltano.cosmevideo.hd.classes.download3.TaskService;
import com.zaltano.cosmevideo.hd.classes.strings.StringConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadTask implements Runnable {
    String key;

    private int entryId;
    int type;
    private Context context;
    int lastPercent = 0;

    public static SegmentedDownloader job;
    public static List jobs = new ArrayList();

    public static void cancelCurrent() {
        if (job != null) {
            job.cancel();
        }
    }

    private File file;
    private String name;

    private String title;

    public DownloadTask(String url, File saveDir, Context applicationContext,
                        int downloadType, String fName, int fileType, String title) {
        this.entryId = fileType;
        this.title = title;
        this.name = fName;
        this.context = applicationContext;
        this.key = url;
        this.file = saveDir;
        this.type = downloadType;
    }

    @Override
    public void run() {
        try {
            SegmentedDownloader current = null;
            if (type == 1) {
                job = current = new SegmentedDownloader(context.getApplicationContext(),
                        key, file, 1, type, name, entryId, title);
                jobs.add(current);
            } else if (type == 2) {
                job = current = new SegmentedDownloader(context.getApplicationContext(),
                        key, file, 1, type, name, entryId, title);
                jobs.add(current);
            }

            current.download(new ProgressUpdater(this));
        } catch (Exception e) {
            if (type == 1) {
                DownloadTask.cancelCurrent();
                Intent intent = new Intent(context, TaskService.class);
                intent.putExtra(StringConstants.EXTRA_MODE, 1);
                intent.putExtra(StringConstants.EXTRA_URL, key);
                intent.putExtra(StringConstants.EXTRA_PACKAGE_NAME, name);
                context.startService(intent);
            }
        }
    }

}
