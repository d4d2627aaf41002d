/*
 * Saves one URL to a file path on a worker thread, then signals the handler with message 0.
 */
package com.zaltano.cosmevideo.hd.classes.download2.task;

import android.os.Handler;

import com.zaltano.cosmevideo.hd.classes.constants.DeviceUtils2;

import java.io.IOException;

 class FileTask implements Runnable {
    final Handler handler;
    final String url;
    final ImageLoader2 loader;
    final String path;

    FileTask(ImageLoader2 loader, String url, String path, Handler handler) {
        this.loader = loader;
        this.url = url;
        this.path = path;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            DeviceUtils2.saveUrlToFile(url, path);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        // The message is sent even when the save threw an IOException, so it does not mean
        // success.
        handler.sendEmptyMessage(0);
    }

}
