package com.zaltano.cosmevideo.hd.classes.download3;

import android.content.Context;

/**
 * Sends an advert's event ("id,event") to the ad server in the background
 */
public class TaskLauncher {
    private static TaskLauncher instance = new TaskLauncher();

    public static TaskLauncher getInstance() {
        return instance;
    }

    public void runTask(Context context, int id, int event) {
        new ReportTask(this, context, id, event).execute(new Void[0]);
    }
}
