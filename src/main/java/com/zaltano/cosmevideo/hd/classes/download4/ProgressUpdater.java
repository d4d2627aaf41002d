/*
 * Turns byte counts into percentage messages for GlobalState.handler. It acts only for mode-1
 * downloads whose bar is registered, dividing by the size stored in DownloadThread.threads for the
 * URL. It then sends one message per percentage point gained since the last call, pausing 100 ms
 * before each one on the calling thread.
 */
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
        if (owner.mode == 1 && AppConfig.progressBars.get(owner.key) != null) {
            ((ProgressBar) AppConfig.progressBars.get(owner.key))
                    .setMax(100);
            // With 1,500,000 of 3,000,000 bytes this gives 50; if lastPercent was 47, three
            // messages follow, for 47, 48 and 49.
            int percent = (int) ((((float) progress) / DownloadThread.threads
                    .get(owner.key)) * 100);

            // A drop or no change yields zero or negative steps, so nothing is sent, but
            // lastPercent still takes the new value.
            int steps = percent - owner.lastPercent;

            owner.lastPercent = percent;

            for (int i = 0; i < steps; i++) {
                try {
                    Thread.sleep(100);
                    int shownPercent = percent - steps + i;
                    // The values sent stop one short of percent, so 99 is sent as 100: a jump from
                    // 95 to 100 sends 95, 96, 97, 98 and then 100.
                    if (shownPercent == 99) {
                        shownPercent = 100;
                    }
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = owner.key;
                    msg.getData().putInt(StringConstants.KEY_PROGRESS, shownPercent);
                    // Each message carries what 1, the URL as obj and the percentage under
                    // KEY_PROGRESS, the form DownloadActions.updateProgress expects.
                    GlobalState.handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

}
