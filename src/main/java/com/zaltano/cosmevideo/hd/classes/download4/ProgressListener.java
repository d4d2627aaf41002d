/*
 * Callback receiving a progress value as an int, which ProgressUpdater treats as a byte count.
 */
package com.zaltano.cosmevideo.hd.classes.download4;

public interface  ProgressListener {
    void onProgress(int bytes);
}
