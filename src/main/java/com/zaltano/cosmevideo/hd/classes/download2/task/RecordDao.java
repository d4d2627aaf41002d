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

	static Context context;

	public RecordDao(Context paramContext) {
		context = paramContext;
	}

	static public synchronized void saveRecord(String paramString1, int paramInt1, int paramInt2, Context paramContext) {
		SQLiteDatabase sqLiteDatabase = null;
		try {
			DbHelper dbHelper = new DbHelper(paramContext);
			sqLiteDatabase = dbHelper.getWritableDatabase();
			sqLiteDatabase.execSQL(StringConstants.SQL_UPDATE_ENTRY, new Object[] { paramInt2, paramString1, paramInt1 });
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

	static public synchronized void saveEntries(String param, String mainUrl, Map paramMap, int param2,
			String paramString4) {
		SQLiteDatabase sqLiteDatabase = null;
		try {
			DbHelper dbHelper = new DbHelper(context);
			sqLiteDatabase = dbHelper.getWritableDatabase();
			sqLiteDatabase.beginTransaction();
			try {
				Set<Map.Entry<Integer, Integer>> entriesSet = paramMap.entrySet();
				for (Map.Entry<Integer, Integer> entry : entriesSet) {

					sqLiteDatabase
							.execSQL(StringConstants.SQL_INSERT_INTO + " " + StringConstants.TABLE_RECORDS + "("
									+ StringConstants.COLUMN_ID + "," + StringConstants.COLUMN_MAIN_URL + ","
									+ StringConstants.COLUMN_ENTRY_KEY + "," + StringConstants.COLUMN_ENTRY_VALUE + ","
									+ StringConstants.COLUMN_CODE + "," + StringConstants.COLUMN_LABEL
									+ StringConstants.SQL_INSERT_VALUES, new Object[] {
									param, mainUrl, entry.getKey(), entry.getValue(), param2, paramString4 });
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

	static public synchronized boolean hasRecords(Context paramContext) {
		SQLiteDatabase sqLiteDatabase = null;
		Cursor cursor = null;
		try {
			DbHelper dbHelper = new DbHelper(paramContext);
			sqLiteDatabase = dbHelper.getReadableDatabase();
			cursor = sqLiteDatabase.rawQuery(StringConstants.SQL_SELECT_ALL + " " + StringConstants.TABLE_RECORDS, null);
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

	static public synchronized void deleteRecord(String paramString) {
		SQLiteDatabase sqLiteDatabase = null;
		try {
			DbHelper dbHelper = new DbHelper(context);
			sqLiteDatabase = dbHelper.getWritableDatabase();
			sqLiteDatabase.execSQL(StringConstants.SQL_DELETE_FROM + " " + StringConstants.TABLE_RECORDS + " "
					+ StringConstants.SQL_WHERE + " " + StringConstants.COLUMN_ID + "=?", new Object[] { paramString });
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

	static public synchronized boolean containsRecord(String paramString) {
		SQLiteDatabase sqLiteDatabase = null;
		Cursor cursor = null;
		try {
			DbHelper dbHelper = new DbHelper(context);
			sqLiteDatabase = dbHelper.getReadableDatabase();
			cursor = sqLiteDatabase.rawQuery(StringConstants.SQL_SELECT_ALL + " " + StringConstants.TABLE_RECORDS, null);
			while (cursor.moveToNext()) {
				String ID = cursor.getString(cursor.getColumnIndex(StringConstants.COLUMN_ID));
				if (ID != null) {
					if (ID.equals(paramString))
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
		handler = new EventHandler();
	}

	// mode 1 starts a service per stored download, mode 2 queues them directly
	static public synchronized void dispatchRecords(int paramInt) {
		SQLiteDatabase sqLiteDatabase = null;
		Cursor cursor = null;
		try {
			DbHelper dbHelper = new DbHelper(context);
			sqLiteDatabase = dbHelper.getReadableDatabase();
			cursor = sqLiteDatabase.rawQuery(StringConstants.SQL_SELECT_ALL + " " + StringConstants.TABLE_RECORDS, null);
			List<String> Ids = new ArrayList<String>();
			List<String> mainUrls = new ArrayList<String>();
			List<String> paramStrings3 = new ArrayList<String>();
			List<Integer> paramInts = new ArrayList<Integer>();
			if (cursor == null)
				return;
			while (cursor.moveToNext()) {
				String str1 = cursor.getString(cursor.getColumnIndex(StringConstants.COLUMN_ID));
				boolean newId = !Ids.contains(str1);
				if (newId)
					Ids.add(str1);
				int k = cursor.getInt(cursor.getColumnIndex(StringConstants.COLUMN_CODE));
				String str2 = cursor.getString(cursor.getColumnIndex(StringConstants.COLUMN_LABEL));
				if (newId)
					paramStrings3.add(str2);
				String str3 = cursor.getString(cursor.getColumnIndex(StringConstants.COLUMN_MAIN_URL));
				if (newId)
					mainUrls.add(str3);
				if (newId)
					paramInts.add(k);
			}

			if (paramInt == 1) {
				if (Ids != null) {
					for (int i = 0; i < Ids.size(); i++) {
						Intent intent = new Intent(context, DownloadStarter.class);
						intent.putExtra(StringConstants.COLUMN_LABEL, paramStrings3.get(i));
						intent.putExtra(StringConstants.COLUMN_CODE, paramInts.get(i));
						intent.putExtra(StringConstants.EXTRA_MODE, paramInt);
						intent.putExtra(StringConstants.EXTRA_ID, Ids.get(i));
						intent.putExtra(StringConstants.EXTRA_MAIN_URL, mainUrls.get(i));
						context.startService(intent);
					}
				}
			}
			if (paramInt == 2) {
				if (Ids != null) {
					for (int i = 0; i < Ids.size(); i++) {
						if (ImageLoader2.loadingMap.get(Ids.get(i)) == null) {
							ImageLoader2.loadingMap.put(Ids.get(i), new String[] { Ids.get(i), mainUrls.get(i),
									paramInts.get(i) + "", paramStrings3.get(i) });
						}
						if (ImageLoader2.pendingUrls.size() < 3)
							DownloadStarter.startDownload(Ids.get(i), context, paramInt, mainUrls.get(i),
									paramInts.get(i), paramStrings3.get(i));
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

	static public synchronized Map queryIntMap(String param) {
		SQLiteDatabase sqLiteDatabase = null;
		Cursor cursor = null;
		Map<Integer, Integer> map = new HashMap<Integer, Integer>();
		try {
			DbHelper dbHelper = new DbHelper(context);
			sqLiteDatabase = dbHelper.getReadableDatabase();
			cursor = sqLiteDatabase.rawQuery(StringConstants.SQL_QUERY_ENTRIES, new String[] { param });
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
