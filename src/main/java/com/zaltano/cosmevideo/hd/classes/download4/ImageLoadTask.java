/*
 * Downloads one bitmap on a background thread and tries a second time if the first attempt returns
 * null. A bitmap it gets is stored with AppUtils.saveBitmap under the given index. After a fixed
 * two-second pause, it removes the URL from AppGridAdapter.pendingIcons and reports to the
 * handler. On failure it sends a message with what 0 and the URL as obj; on success it sends what
 * 1 with no obj.
 */
package com.zaltano.cosmevideo.hd.classes.download4;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.zaltano.cosmevideo.hd.classes.strings.AppUtils;
import com.zaltano.cosmevideo.hd.classes.download3.ui.AppGridAdapter;

class ImageLoadTask implements Runnable {
    final String url;
    final Handler handler;
    Bitmap bitmap;
    final ImageLoader2 loader;
    /**
     * Receives the value ImageLoader2 passes as defaultIconRes; here it serves only as the key for
     * saveBitmap.
     */
    final int index;

    ImageLoadTask(ImageLoader2 loader, String url, int index, Handler handler) {
        this.loader = loader;
        this.url = url;
        this.index = index;
        this.handler = handler;
    }


    @Override
    public void run() {
        try {
            bitmap = AppUtils.downloadBitmap(url);

            if (bitmap == null) {
                bitmap = AppUtils.downloadBitmap(url);
            }
            if (bitmap != null) {
                AppUtils.saveBitmap(index, bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // The entry is cleared on failure too, so the same URL can be requested again.
        AppGridAdapter.pendingIcons.remove(url);
        if (handler != null) {
            if (bitmap == null) {
                Message msg = new Message();
                msg.obj = url;

                handler.sendMessage(msg);
            } else {
                handler.sendEmptyMessage(1);
            }
        }
    }
}
