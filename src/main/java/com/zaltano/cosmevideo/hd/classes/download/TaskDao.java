package com.zaltano.cosmevideo.hd.classes.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zaltano.cosmevideo.hd.classes.detail.StringConstants;

import java.util.ArrayList;
import java.util.List;

class TaskDao {
	static final String TABLE_NAME = StringConstants.TASK_TABLE;
	static final String TABLE = StringConstants.TASK_TABLE;
	private TaskDbHelper helper;

	public TaskDao(Context context) {
		helper = new TaskDbHelper(context);
	}

	public List loadAll() {
		List<TaskInfo> list = new ArrayList();
		SQLiteDatabase db = this.helper.getReadableDatabase();
		Cursor cursor = db.query(TABLE,
				null,
				StringConstants.TASK_STATUS_SELECTION,
				new String[]{"4"},
				null,
				null,
				null);
		while (cursor.moveToNext()) {
			TaskInfo info = new TaskInfo();
			info.url = cursor.getString(cursor.getColumnIndex(TaskInfo.COLUMN_URL));
			info.title = cursor.getString(cursor.getColumnIndex(TaskInfo.COLUMN_TITLE));
			info.type = cursor.getInt(cursor.getColumnIndex(TaskInfo.COLUMN_TYPE));
			info.priority = cursor.getInt(cursor.getColumnIndex(TaskInfo.COLUMN_PRIORITY));
			info.status = cursor.getInt(cursor.getColumnIndex(TaskInfo.COLUMN_STATUS));
			info.extra = cursor.getString(cursor.getColumnIndex(TaskInfo.COLUMN_EXTRA));
			info.path = cursor.getString(cursor.getColumnIndex(TaskInfo.COLUMN_PATH));
			info.flag = cursor.getInt(cursor.getColumnIndex(TaskInfo.COLUMN_FLAG));
			info.source = cursor.getString(cursor.getColumnIndex(TaskInfo.COLUMN_SOURCE));
			list.add(info);
		}

		cursor.close();
		db.close();
		return list;
	}

	public synchronized void insert(TaskInfo info) {
		SQLiteDatabase db = this.helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(TaskInfo.COLUMN_URL, info.url);
		values.put(TaskInfo.COLUMN_TITLE, info.title);
		values.put(TaskInfo.COLUMN_TYPE, info.type);
		values.put(TaskInfo.COLUMN_PRIORITY, info.priority);
		values.put(TaskInfo.COLUMN_STATUS, info.status);
		values.put(TaskInfo.COLUMN_EXTRA, info.extra);
		values.put(TaskInfo.COLUMN_PATH, info.path);
		values.put(TaskInfo.COLUMN_FLAG, info.flag);
		values.put(TaskInfo.COLUMN_SOURCE, info.source);
		db.insert(TABLE,
				null,
				values);
		db.close();
	}

	public void delete(TaskInfo info) {
		SQLiteDatabase db = this.helper.getWritableDatabase();
		db.delete(TABLE, StringConstants.TASK_KEY_SELECTION, new String[]{info.url, info.title});
		db.close();
	}

	public synchronized void update(TaskInfo info) {
		SQLiteDatabase db = this.helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(TaskInfo.COLUMN_URL, info.url);
		values.put(TaskInfo.COLUMN_TITLE, info.title);
		values.put(TaskInfo.COLUMN_TYPE, info.type);
		values.put(TaskInfo.COLUMN_PRIORITY, info.priority);
		values.put(TaskInfo.COLUMN_STATUS, info.status);
		values.put(TaskInfo.COLUMN_EXTRA, info.extra);
		values.put(TaskInfo.COLUMN_PATH, info.path);
		values.put(TaskInfo.COLUMN_FLAG, info.flag);
		values.put(TaskInfo.COLUMN_SOURCE, info.source);
		db.update(TABLE,
				values, StringConstants.TASK_KEY_SELECTION,
				new String[]{info.url, info.title});
		db.close();
	}
}
