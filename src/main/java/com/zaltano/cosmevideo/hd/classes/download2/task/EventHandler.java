/*
 * Routes messages posted to RecordDao's shared handler: what -10 restarts the download whose id
 * and URL DeviceUtils2 stored, and any other what goes to DownloadQueue as an event code with the
 * RecordDao context and the value 2.
 */
package com.zaltano.cosmevideo.hd.classes.download2.task;

import android.os.Handler;
import android.os.Message;

import com.zaltano.cosmevideo.hd.classes.download2.DownloadController;
import com.zaltano.cosmevideo.hd.classes.download2.DownloadQueue;
import com.zaltano.cosmevideo.hd.classes.constants.DeviceUtils2;

final class EventHandler  extends Handler { 
	@Override 
	public void handleMessage(Message msg) { 
		switch (msg.what) {
		// -10 resumes the pending download
		case -10:
			DownloadController.getInstance(RecordDao.context).startDownload(
					DeviceUtils2.getPendingTaskId(RecordDao.context), DeviceUtils2.getPendingTaskUrl(RecordDao.context));
			break;
		default:
			DownloadQueue.getInstance().handleEvent(RecordDao.context, msg.what, 2);
			break;
		}
	} 
}
