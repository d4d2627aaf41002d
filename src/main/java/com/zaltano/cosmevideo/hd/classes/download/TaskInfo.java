package com.zaltano.cosmevideo.hd.classes.download;

import com.zaltano.cosmevideo.hd.classes.detail.StringConstants;

class TaskInfo {
	public String url;
	public String title;
	public int type;
	public int priority;
	public int status;
	public String path;
	public String extra;
	public int flag;
	public String source;

	public TaskInfo() {
		this.priority = -1;
	}

	public static final String COLUMN_ID = StringConstants.COLUMN_TASK_ID;
	public static final String COLUMN_URL = StringConstants.COLUMN_TASK_URL;
	public static final String COLUMN_TITLE = StringConstants.COLUMN_TASK_TITLE;
	public static final String COLUMN_TYPE = StringConstants.COLUMN_TASK_TYPE;
	public static final String COLUMN_PRIORITY = StringConstants.COLUMN_TASK_PRIORITY;
	public static final String COLUMN_STATUS = StringConstants.COLUMN_TASK_STATUS;
	public static final String COLUMN_PATH = StringConstants.COLUMN_TASK_PATH;
	public static final String COLUMN_EXTRA = StringConstants.COLUMN_TASK_EXTRA;
	public static final String COLUMN_FLAG = StringConstants.COLUMN_TASK_FLAG;
	public static final String COLUMN_SOURCE = StringConstants.COLUMN_TASK_SOURCE;

	public String toString() {
		return "[" + this.url + " " + this.title + " " + this.status + " " + this.type + " " + this.priority + "  " + this.path + "  " + this.extra + " " +this.source + "]";
	}


}
