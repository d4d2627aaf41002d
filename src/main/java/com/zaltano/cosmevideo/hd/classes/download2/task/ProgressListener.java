/*
 * A callback that receives a download's running byte count.
 */
package com.zaltano.cosmevideo.hd.classes.download2.task;

public interface ProgressListener {
    void onProgress(int downloadedBytes);
}
