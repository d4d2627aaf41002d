package com.zaltano.cosmevideo.hd.classes.download2;

import android.content.Context;

import com.zaltano.cosmevideo.hd.classes.download3.RemoteConfigClient;

/**
 * Reports each advert's download events (1 started, 2 done) to the ad server as "advertId,event".
 */
public class DownloadQueue {
    private static DownloadQueue instance = new DownloadQueue();

    public static DownloadQueue getInstance() {
        return instance;
    }

    public void markStarted(Context context, int advertId, int event) {
        report(context, advertId, event);
    }

    public void handleEvent(Context context, int advertId, int event) {
        report(context, advertId, event);
    }

    private void report(final Context context, final int advertId, final int event) {
        new Thread() {
            @Override
            public void run() {
                RemoteConfigClient.getInstance(context).fetchDetail(advertId + "," + event);
            }
        }.start();
    }
}
