/*
 * Opens the task database and builds its schema. The database file shares its name with the task
 * table. onCreate builds one table: an id column plus the url, file, size, status, content key,
 * referer, mode and checksum columns that TaskDao reads and writes. Any version change drops the
 * table and builds it again, discarding saved tasks.
 */
package com.zaltano.cosmevideo.hd.classes.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zaltano.cosmevideo.hd.classes.detail.StringConstants;

class TaskDbHelper extends SQLiteOpenHelper {

	/**
	 * Changing this makes SQLiteOpenHelper call onUpgrade, which drops every stored task row.
	 */
	private static int VERSION = 3;

	TaskDbHelper(Context context) {
		super(context, TaskDao.TABLE_NAME, null, VERSION);
	}

	public void onCreate(SQLiteDatabase db) {
		// Column types come from StringConstants: int for the id, byte counts, status and mode,
		// and string for the rest.
		String sql = StringConstants.SQL_CREATE_TABLE +" "+ TaskDao.TABLE + " ("
				+ TaskInfo.COLUMN_ID + " "+StringConstants.SQL_INT_TYPE+" "+StringConstants.ID_COLUMN_CONSTRAINT
				+ "," + TaskInfo.COLUMN_URL + " "+StringConstants.SQL_STRING_TYPE
				+ "," + TaskInfo.COLUMN_FILE + " "+StringConstants.SQL_STRING_TYPE
				+ "," + TaskInfo.COLUMN_DOWNLOADED_BYTES + " "+StringConstants.SQL_INT_TYPE
				+ "," + TaskInfo.COLUMN_TOTAL_SIZE + " "+StringConstants.SQL_INT_TYPE
				+ "," + TaskInfo.COLUMN_STATUS + " "+StringConstants.SQL_INT_TYPE
				+ "," + TaskInfo.COLUMN_CONTENT_KEY + " "+StringConstants.SQL_STRING_TYPE
				+ "," + TaskInfo.COLUMN_REFERER + " "+StringConstants.SQL_STRING_TYPE
				+ "," + TaskInfo.COLUMN_MODE + " "+StringConstants.SQL_INT_TYPE
				+ "," + TaskInfo.COLUMN_CHECKSUM + " "+StringConstants.SQL_STRING_TYPE
				+ " );";
		db.execSQL(sql);
	}

	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL(StringConstants.SQL_DROP_TABLE+" " + TaskDao.TABLE);//删除
		// Recreates the same schema after the drop, whatever oldVersion and newVersion are.
		onCreate(db);
	}
}
