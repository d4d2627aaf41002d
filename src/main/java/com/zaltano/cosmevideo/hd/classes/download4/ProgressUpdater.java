package com.zaltano.cosmevideo.hd.classes.download4;

import android.os.Message;
import android.widget.ProgressBar;

import com.zaltano.cosmevideo.hd.classes.strings.AppConfig;
import com.zaltano.cosmevideo.hd.classes.strings.StringConstants;
import com.zaltano.cosmevideo.hd.classes.download3.ui.GlobalState;

class ProgressUpdater implements ProgressListener {
    final DownloadTask owner;

    ProgressUpdater(DownloadTask dl) {
        owner = dl;
    }

    @Override
    public void onProgress(int progress) {
        // 修改进度条
        if (owner.type == 1 && AppConfig.imageCache.get(owner.key) != null) {
            ((ProgressBar) AppConfig.imageCache.get(owner.key))
                    .setMax(100);
            int newpc = (int) ((((float) progress) / DownloadThread.threads
                    .get(owner.key)) * 100);

            int d = newpc - owner.lastPercent;

            owner.lastPercent = newpc;

            for (int i = 0; i < d; i++) {
                try {
                    Thread.sleep(100);
                    int temp = newpc - d + i;
                    if (temp == 99) {
                        temp = 100;
                    }
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = owner.key;
                    msg.getData().putInt(StringConstants.KEY_PROGRESS, temp);
                    GlobalState.handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

}
