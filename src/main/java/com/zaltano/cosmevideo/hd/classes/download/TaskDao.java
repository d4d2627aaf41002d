/*
 * Stores TaskInfo rows in the SQLite task table reached through TaskDbHelper. Each method opens
 * the database, runs one query, insert, update or delete, and then closes it again, so no
 * connection stays open between calls. Rows are matched by the pair of url and file.
 * DownloadManager turns its tasks into TaskInfo before calling here.
 */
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
	/**
	 * Both constants hold the same task table name; TaskDbHelper also uses TABLE_NAME as the
	 * database file name.
	 */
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
			info.file = cursor.getString(cursor.getColumnIndex(TaskInfo.COLUMN_FILE));
			// The byte counts are read as int, matching the int fields in TaskInfo.
			info.downloadedBytes = cursor.getInt(cursor.getColumnIndex(TaskInfo.COLUMN_DOWNLOADED_BYTES));
			info.totalSize = cursor.getInt(cursor.getColumnIndex(TaskInfo.COLUMN_TOTAL_SIZE));
			info.status = cursor.getInt(cursor.getColumnIndex(TaskInfo.COLUMN_STATUS));
			info.referer = cursor.getString(cursor.getColumnIndex(TaskInfo.COLUMN_REFERER));
			info.contentKey = cursor.getString(cursor.getColumnIndex(TaskInfo.COLUMN_CONTENT_KEY));
			info.mode = cursor.getInt(cursor.getColumnIndex(TaskInfo.COLUMN_MODE));
			info.checksum = cursor.getString(cursor.getColumnIndex(TaskInfo.COLUMN_CHECKSUM));
			list.add(info);
		}

		// The cursor is closed before the database it reads from.
		cursor.close();
		db.close();
		return list;
	}

	/**
	 * insert and update are synchronized on this DAO; loadAll and delete are not.
	 */
	public synchronized void insert(TaskInfo info) {
		SQLiteDatabase db = this.helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(TaskInfo.COLUMN_URL, info.url);
		values.put(TaskInfo.COLUMN_FILE, info.file);
		values.put(TaskInfo.COLUMN_DOWNLOADED_BYTES, info.downloadedBytes);
		values.put(TaskInfo.COLUMN_TOTAL_SIZE, info.totalSize);
		values.put(TaskInfo.COLUMN_STATUS, info.status);
		values.put(TaskInfo.COLUMN_REFERER, info.referer);
		values.put(TaskInfo.COLUMN_CONTENT_KEY, info.contentKey);
		values.put(TaskInfo.COLUMN_MODE, info.mode);
		values.put(TaskInfo.COLUMN_CHECKSUM, info.checksum);
		// The values always hold nine columns, so a null nullColumnHack is never needed.
		db.insert(TABLE,
				null,
				values);
		db.close();
	}

	public void delete(TaskInfo info) {
		SQLiteDatabase db = this.helper.getWritableDatabase();
		// Deletes every row whose url and file both match.
		db.delete(TABLE, StringConstants.TASK_KEY_SELECTION, new String[]{info.url, info.file});
		db.close();
	}

	public synchronized void update(TaskInfo info) {
		SQLiteDatabase db = this.helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(TaskInfo.COLUMN_URL, info.url);
		values.put(TaskInfo.COLUMN_FILE, info.file);
		values.put(TaskInfo.COLUMN_DOWNLOADED_BYTES, info.downloadedBytes);
		values.put(TaskInfo.COLUMN_TOTAL_SIZE, info.totalSize);
		values.put(TaskInfo.COLUMN_STATUS, info.status);
		values.put(TaskInfo.COLUMN_REFERER, info.referer);
		values.put(TaskInfo.COLUMN_CONTENT_KEY, info.contentKey);
		values.put(TaskInfo.COLUMN_MODE, info.mode);
		values.put(TaskInfo.COLUMN_CHECKSUM, info.checksum);
		// Every column is rewritten, url and file included, in each row that matches the old url
		// and file.
		db.update(TABLE,
				values, StringConstants.TASK_KEY_SELECTION,
				new String[]{info.url, info.file});
		db.close();
	}
}
