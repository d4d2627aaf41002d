/*
 * Loads one bitmap for a grid position on a worker thread, caches it, then reports to the handler
 * after a fixed delay.
 */
package com.zaltano.cosmevideo.hd.classes.download2.task;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.zaltano.cosmevideo.hd.classes.overlay.AppGridAdapter;
import com.zaltano.cosmevideo.hd.classes.constants.DeviceUtils2;

class ImageTask implements Runnable {
    final Handler handler;
    final int position;
    final ImageLoader2 loader;
    final String url;

    ImageTask(ImageLoader2 loader, String url, int position, Handler handler) {
        this.loader = loader;
        this.url=url;
        this.position=position;
        this.handler=handler;
    }

    @Override
    public void run() {
        Bitmap bitmap = null;
        try {
            // Tries twice; a second null result or any exception leaves bitmap null.
            bitmap = DeviceUtils2.loadBitmap(url);
            if (bitmap == null) {
                bitmap = DeviceUtils2.loadBitmap(url);
            }
            if (bitmap != null) {
                DeviceUtils2.cacheBitmap( position, bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The 2 s pause always runs, even after a failure, before the URL is released.
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        AppGridAdapter.pendingUrls.remove(url);
        // Success sends what 1; failure sends a message with what 0 and the URL in obj, so the
        // caller can tell which load failed.
        if (bitmap != null) {
            handler.sendEmptyMessage(1);
        } else {
            Message msg = new Message();
            msg.obj = url;
            handler.sendMessage(msg);
        }
    }

}
