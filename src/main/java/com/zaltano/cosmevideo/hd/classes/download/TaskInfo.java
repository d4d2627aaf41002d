/*
 * Plain row object that carries one download task between DownloadManager and TaskDao. Its public
 * fields match the table columns one for one. The COLUMN_ constants are shared by TaskDao's
 * queries and by TaskDbHelper's schema, so the two agree on names. totalSize starts at -1; every
 * other field keeps its Java default until it is set.
 */
package com.zaltano.cosmevideo.hd.classes.download;

import com.zaltano.cosmevideo.hd.classes.detail.StringConstants;

class TaskInfo {
	public String url;
	public String file;
	public int downloadedBytes;
	public int totalSize;
	public int status;
	public String contentKey;
	public String referer;
	public int mode;
	public String checksum;

	public TaskInfo() {
		// Starts at -1 rather than 0; DownloadManager.toTaskInfo then sets it from the task's
		// total size.
		this.totalSize = -1;
	}

	public static final String COLUMN_ID = StringConstants.COLUMN_TASK_ID;
	public static final String COLUMN_URL = StringConstants.COLUMN_TASK_URL;
	public static final String COLUMN_FILE = StringConstants.COLUMN_TASK_FILE;
	public static final String COLUMN_DOWNLOADED_BYTES = StringConstants.COLUMN_TASK_DOWNLOADED_BYTES;
	public static final String COLUMN_TOTAL_SIZE = StringConstants.COLUMN_TASK_TOTAL_SIZE;
	public static final String COLUMN_STATUS = StringConstants.COLUMN_TASK_STATUS;
	public static final String COLUMN_CONTENT_KEY = StringConstants.COLUMN_TASK_CONTENT_KEY;
	public static final String COLUMN_REFERER = StringConstants.COLUMN_TASK_REFERER;
	public static final String COLUMN_MODE = StringConstants.COLUMN_TASK_MODE;
	public static final String COLUMN_CHECKSUM = StringConstants.COLUMN_TASK_CHECKSUM;

	public String toString() {
		// The string shows every field except mode.
		return "[" + this.url + " " + this.file + " " + this.status + " " + this.downloadedBytes + " " + this.totalSize + "  " + this.contentKey + "  " + this.referer + " " +this.checksum + "]";
	}


}
