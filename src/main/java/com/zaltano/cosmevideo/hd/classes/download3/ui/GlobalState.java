package com.zaltano.cosmevideo.hd.classes.download3.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaltano.cosmevideo.hd.classes.download4.DownloadActions;
import com.zaltano.cosmevideo.hd.classes.download4.DownloadDatabase;
import com.zaltano.cosmevideo.hd.classes.strings.AppConfig;

/**
 * The main thread's handler for the downloads: 1 progress, 3 done, 4 retry
 */
public class GlobalState {

    public static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    DownloadActions.updateProgress(msg);
                    break;
                case 3:
                    // the item shows its label again instead of the progress
                    DownloadActions.progressMap.remove(msg.obj);
                    if (AppConfig.progressBars.get(msg.obj) != null) {
                        ((ProgressBar) AppConfig.progressBars.get(msg.obj)).setVisibility(ProgressBar.GONE);
                        ((TextView) AppConfig.percentViews.get(msg.obj)).setVisibility(TextView.GONE);
                        ((TextView) AppConfig.labelViews.get(msg.obj)).setVisibility(TextView.VISIBLE);
                    }
                    break;
                case 4:
                    String[] params = (String[]) msg.obj;
                    DownloadActions.downloadFile(params[0], DownloadDatabase.getContext(), 1, params[1],
                            Integer.valueOf(params[2]), params[3]);
                    break;
            }
        }
    };
}
