/*
 * Callbacks a download task reports to, for progress values and state changes.
 */
package com.zaltano.cosmevideo.hd.classes.download;

public interface ProgressListener {
     void onProgress(DownloadTask task, int progress);
	 void onProgress(DownloadTask task, long progress);
	 void onStateChanged(DownloadTask task, int state);
}
