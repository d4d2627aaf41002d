package com.zaltano.cosmevideo.hd.classes.download2;

import android.content.Context;
import android.util.Log;

import com.zaltano.cosmevideo.hd.R;
import com.zaltano.cosmevideo.hd.classes.constants.StringConstants;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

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

    private void report(Context context, int advertId, int event) {
        final String url = context.getString(R.string.ad_server_url);
        final String body = advertId + "," + event;
        new Thread() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setDoOutput(true);
                    OutputStream out = connection.getOutputStream();
                    out.write(body.getBytes("utf-8"));
                    out.close();
                    Log.d(StringConstants.STRING_1, StringConstants.STRING_38 + connection.getResponseCode());
                    connection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
