/*
 * Stores download progress in the SQLite records table through DbHelper and reads it back to
 * resume downloads. Each row belongs to one download id and carries one key/value pair of its
 * progress map plus main URL, code and label. saveEntries inserts a whole map, queryIntMap
 * rebuilds it, deleteRecord drops an id, and dispatchRecords groups rows by id and hands each
 * download to DownloadStarter. Every method is static and synchronized on the class, opens a new
 * helper per call, closes the database afterwards and prints rather than rethrows exceptions.
 */
package com.zaltano.cosmevideo.hd.classes.download2.task;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import com.zaltano.cosmevideo.hd.classes.constants.StringConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RecordDao {

	/**
	 * Used by every method without a context parameter and by EventHandler; it stays null until a
	 * RecordDao is constructed, and each new instance replaces it.
	 */
	static Context context;

	public RecordDao(Context context) {
		RecordDao.context = context;
	}

	/**
	 * Binds downloaded, url and threadId in that order to the placeholders of SQL_UPDATE_ENTRY, so
	 * the constant must expect them that way; uses the caller's context, not the shared one.
	 */
	static public synchronized void saveRecord(String url, int threadId, int downloaded, Context context) {
		SQLiteDatabase sqLiteDatabase = null;
		try {
			DbHelper dbHelper = new DbHelper(context);
			sqLiteDatabase = dbHelper.getWritableDatabase();
			sqLiteDatabase.execSQL(StringConstants.SQL_UPDATE_ENTRY, new Object[] { downloaded, url, threadId });
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(sqLiteDatabase!=null){
				try {
					sqLiteDatabase.close();
				} catch (Exception e) {
				}
			}
		}
	}

	static public synchronized void saveEntries(String url, String mainUrl, Map progress, int code,
			String label) {
		SQLiteDatabase sqLiteDatabase = null;
		try {
			DbHelper dbHelper = new DbHelper(context);
			sqLiteDatabase = dbHelper.getWritableDatabase();
			// Makes the map all-or-nothing: if any insert throws, setTransactionSuccessful is
			// skipped and endTransaction rolls every row back; an empty map commits nothing.
			sqLiteDatabase.beginTransaction();
			try {
				Set<Map.Entry<Integer, Integer>> entriesSet = progress.entrySet();
				for (Map.Entry<Integer, Integer> entry : entriesSet) {

					// One row per map entry, values bound in the listed column order; progress
					// {0=1024, 1=512} gives two rows sharing url, mainUrl, code and label.
					sqLiteDatabase
							.execSQL(StringConstants.SQL_INSERT_INTO + " " + StringConstants.TABLE_RECORDS + "("
									+ StringConstants.COLUMN_ID + "," + StringConstants.COLUMN_MAIN_URL + ","
									+ StringConstants.COLUMN_ENTRY_KEY + "," + StringConstants.COLUMN_ENTRY_VALUE + ","
									+ StringConstants.COLUMN_CODE + "," + StringConstants.COLUMN_LABEL
									+ StringConstants.SQL_INSERT_VALUES, new Object[] {
									url, mainUrl, entry.getKey(), entry.getValue(), code, label });
				}
				sqLiteDatabase.setTransactionSuccessful();
			} finally {
				sqLiteDatabase.endTransaction();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(sqLiteDatabase!=null){
				try {
					sqLiteDatabase.close();
				} catch (Exception e) {
				}
			}
		}
	}

	static public synchronized boolean hasRecords(Context context) {
		SQLiteDatabase sqLiteDatabase = null;
		Cursor cursor = null;
		try {
			DbHelper dbHelper = new DbHelper(context);
			sqLiteDatabase = dbHelper.getReadableDatabase();
			cursor = sqLiteDatabase.rawQuery(StringConstants.SQL_SELECT_ALL + " " + StringConstants.TABLE_RECORDS, null);
			// Any row means true, so the loop ends on its first pass; an empty table or a failed
			// query falls through to false.
			while (cursor.moveToNext()) {
				sqLiteDatabase.close();
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(cursor!=null && !cursor.isClosed()){
				try {
					cursor.close();
				} catch (Exception e) {
				}
			}
			if(sqLiteDatabase!=null){
				try {
					sqLiteDatabase.close();
				} catch (Exception e) {
				}
			}
		}
		return false;
	}

	/**
	 * Removes every row whose id equals url, so all progress entries of that download go at once.
	 */
	static public synchronized void deleteRecord(String url) {
		SQLiteDatabase sqLiteDatabase = null;
		try {
			DbHelper dbHelper = new DbHelper(context);
			sqLiteDatabase = dbHelper.getWritableDatabase();
			sqLiteDatabase.execSQL(StringConstants.SQL_DELETE_FROM + " " + StringConstants.TABLE_RECORDS + " "
					+ StringConstants.SQL_WHERE + " " + StringConstants.COLUMN_ID + "=?", new Object[] { url });
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(sqLiteDatabase!=null){
				try {
					sqLiteDatabase.close();
				} catch (Exception e) {
				}
			}
		}
	}

	static public synchronized boolean containsRecord(String url) {
		SQLiteDatabase sqLiteDatabase = null;
		Cursor cursor = null;
		try {
			DbHelper dbHelper = new DbHelper(context);
			sqLiteDatabase = dbHelper.getReadableDatabase();
			cursor = sqLiteDatabase.rawQuery(StringConstants.SQL_SELECT_ALL + " " + StringConstants.TABLE_RECORDS, null);
			// Ids are compared in Java rather than SQL; rows with a null id are skipped, a null
			// url never matches, and an error yields false.
			while (cursor.moveToNext()) {
				String id = cursor.getString(cursor.getColumnIndex(StringConstants.COLUMN_ID));
				if (id != null) {
					if (id.equals(url))
						return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(cursor!=null && !cursor.isClosed()){
				try {
					cursor.close();
				} catch (Exception e) {
				}
			}
			if(sqLiteDatabase!=null){
				try {
					sqLiteDatabase.close();
				} catch (Exception e) {
				}
			}
		}
		return false;
	}

	public static Handler handler;

	static {
		// Handler() without a Looper binds to the Looper of the thread that loads this class, so
		// that thread must have one.
		handler = new EventHandler();
	}

	// mode 1 starts a service per stored download, mode 2 queues them directly
	static public synchronized void dispatchRecords(int mode) {
		SQLiteDatabase sqLiteDatabase = null;
		Cursor cursor = null;
		try {
			DbHelper dbHelper = new DbHelper(context);
			sqLiteDatabase = dbHelper.getReadableDatabase();
			cursor = sqLiteDatabase.rawQuery(StringConstants.SQL_SELECT_ALL + " " + StringConstants.TABLE_RECORDS, null);
			List<String> ids = new ArrayList<String>();
			List<String> mainUrls = new ArrayList<String>();
			List<String> labels = new ArrayList<String>();
			List<Integer> codes = new ArrayList<Integer>();
			if (cursor == null)
				return;
			// Keeps only the first row seen for each id, so its label, main URL and code stand for
			// the whole download and the four lists stay parallel by index; rows a, a, b give ids
			// [a, b].
			while (cursor.moveToNext()) {
				String id = cursor.getString(cursor.getColumnIndex(StringConstants.COLUMN_ID));
				boolean newId = !ids.contains(id);
				if (newId)
					ids.add(id);
				int code = cursor.getInt(cursor.getColumnIndex(StringConstants.COLUMN_CODE));
				String label = cursor.getString(cursor.getColumnIndex(StringConstants.COLUMN_LABEL));
				if (newId)
					labels.add(label);
				String mainUrl = cursor.getString(cursor.getColumnIndex(StringConstants.COLUMN_MAIN_URL));
				if (newId)
					mainUrls.add(mainUrl);
				if (newId)
					codes.add(code);
			}

			// Modes other than 1 and 2 read and group the rows but dispatch nothing.
			if (mode == 1) {
				if (ids != null) {
					for (int i = 0; i < ids.size(); i++) {
						Intent intent = new Intent(context, DownloadStarter.class);
						intent.putExtra(StringConstants.COLUMN_LABEL, labels.get(i));
						intent.putExtra(StringConstants.COLUMN_CODE, codes.get(i));
						intent.putExtra(StringConstants.EXTRA_MODE, mode);
						intent.putExtra(StringConstants.EXTRA_ID, ids.get(i));
						intent.putExtra(StringConstants.EXTRA_MAIN_URL, mainUrls.get(i));
						context.startService(intent);
					}
				}
			}
			if (mode == 2) {
				if (ids != null) {
					for (int i = 0; i < ids.size(); i++) {
						// loadingMap holds each download as {id, mainUrl, code as text, label},
						// keeping any entry already present.
						if (ImageLoader2.loadingMap.get(ids.get(i)) == null) {
							ImageLoader2.loadingMap.put(ids.get(i), new String[] { ids.get(i), mainUrls.get(i),
									codes.get(i) + "", labels.get(i) });
						}
						// An id is started only if pendingUrls holds fewer than three entries when
						// it is reached; otherwise it stays in loadingMap only.
						if (ImageLoader2.pendingUrls.size() < 3)
							DownloadStarter.startDownload(ids.get(i), context, mode, mainUrls.get(i),
									codes.get(i), labels.get(i));
					}

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(cursor!=null && !cursor.isClosed()){
				try {
					cursor.close();
				} catch (Exception e) {
				}
			}
			if(sqLiteDatabase!=null){
				try {
					sqLiteDatabase.close();
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Takes column 0 as key and column 1 as value, so a repeated key keeps the last row's value;
	 * never null, and on error it holds the rows read before the failure.
	 */
	static public synchronized Map queryIntMap(String url) {
		SQLiteDatabase sqLiteDatabase = null;
		Cursor cursor = null;
		Map<Integer, Integer> map = new HashMap<Integer, Integer>();
		try {
			DbHelper dbHelper = new DbHelper(context);
			sqLiteDatabase = dbHelper.getReadableDatabase();
			cursor = sqLiteDatabase.rawQuery(StringConstants.SQL_QUERY_ENTRIES, new String[] { url });
			while (cursor.moveToNext()) {
				map.put(cursor.getInt(0), cursor.getInt(1));

			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(cursor!=null && !cursor.isClosed()){
				try {
					cursor.close();
				} catch (Exception e) {
				}
			}
			if(sqLiteDatabase!=null){
				try {
					sqLiteDatabase.close();
				} catch (Exception e) {
				}
			}
		}
		return map;
	}

}
