/*
 * Holds static download-queue state shared across the package and starts image and file fetches,
 * each on its own new thread.
 */
package com.zaltano.cosmevideo.hd.classes.download2.task;

import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageLoader2 {
    public static Map cacheMap = new HashMap();
    /**
     * Maps a queued URL to its startDownload arguments: url, key, type and title.
     */
    public static Map loadingMap = new HashMap();
    public static List pendingUrls = new ArrayList();
    public static List activeUrls = new ArrayList();

    public void loadImage(final String url, final int listViewItemNumber, final Handler handler) {
        // A null URL starts nothing.
        if (url != null)
            new Thread(new ImageTask(this,url,listViewItemNumber,handler)).start();
    }

    public void saveFile(String url, String filePath, Handler handler) {
        new Thread(new FileTask(this,url,filePath,handler)).start();
    }
}
