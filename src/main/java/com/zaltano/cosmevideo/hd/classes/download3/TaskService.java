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
            DownloadActions.downloadFile(intent.getStringExtra(StringConstants.EXTRA_URL), this,
                    intent.getIntExtra(StringConstants.EXTRA_MODE, 1), intent.getStringExtra(StringConstants.EXTRA_PACKAGE_NAME),
                    intent.getIntExtra(StringConstants.COLUMN_ADVERT_ID, 0), intent.getStringExtra(StringConstants.COLUMN_APP_NAME));
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
