/*
 * Starts a new ImageLoadTask thread for each non-null URL, passing the icon argument on as the
 * task's index; a null URL is ignored and the handler hears nothing.
 */
package com.zaltano.cosmevideo.hd.classes.download4;

import android.os.Handler;

public class ImageLoader2 {

    public void loadBitmap(String url, int defaultIconRes, Handler handler) {

        if (url != null) {
            new Thread(new ImageLoadTask(this, url, defaultIconRes, handler)).start();
        }
    }
}
