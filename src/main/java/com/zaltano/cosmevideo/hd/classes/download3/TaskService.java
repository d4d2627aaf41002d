package com.zaltano.cosmevideo.hd.classes.download3;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zaltano.cosmevideo.hd.classes.download4.DownloadActions;
import com.zaltano.cosmevideo.hd.classes.strings.StringConstants;

/**
 * Starts the download that the intent's extras describe
 */
public class TaskService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            DownloadActions.downloadFile(intent.getStringExtra(StringConstants.text107), this,
                    intent.getIntExtra(StringConstants.text106, 1), intent.getStringExtra(StringConstants.text108),
                    intent.getIntExtra(StringConstants.text101, 0), intent.getStringExtra(StringConstants.text98));
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
