/*
 * Stores per-segment download progress in a SQLite database reached through DbHelper, and uses
 * those rows to resume, finish and announce downloads. Each method builds a fresh helper, runs one
 * query or statement set, and closes cursor and database in finally. Exceptions are swallowed, so
 * a failure shows up only as an empty result or no action. Most methods rely on the static context
 * given to setContext, while deleteRows, markFileFinished and notifyCompletedFiles take a context
 * argument. Each row holds URL, package name, thread id, downloaded position, advert id and app
 * name, which the resume and completion paths read back into intents and notifications.
 */
package com.zaltano.cosmevideo.hd.classes.download4;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zaltano.cosmevideo.hd.classes.download3.NetworkUtils;
import com.zaltano.cosmevideo.hd.classes.download3.TaskLauncher;
import com.zaltano.cosmevideo.hd.classes.download3.TaskService;
import com.zaltano.cosmevideo.hd.classes.strings.AppUtils;
import com.zaltano.cosmevideo.hd.classes.strings.LauncherAppList;
import com.zaltano.cosmevideo.hd.classes.strings.StringConstants;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadDatabase {
	/**
	 * Used by every method without a context parameter, so setContext must run first;
	 * SegmentedDownloader's constructor does this before any database call.
	 */
	private static Context context = null;
	public static Context getContext(){
		return context;
	}
	/**
	 * Builds a map from column 0 to column 1 of the segment rows for this URL; SegmentedDownloader
	 * reads these as segment id to downloaded position and casts the values to Integer, which
	 * getInt's autoboxing provides. On an error the rows read so far are returned, and the map is
	 * empty if there were none.
	 */
	public static synchronized Map loadSegmentProgress(String path){
		SQLiteDatabase db = null;
		Cursor cursor = null;
		Map segmentProgress = new HashMap();
		try{
			
			DbHelper dbHelper = new DbHelper(context);
			db = dbHelper.getReadableDatabase();
			cursor = db.rawQuery(StringConstants.SQL_QUERY_SEGMENTS,
					new String[]{
						path
					}
			);
			while(cursor.moveToNext()){
				segmentProgress.put(cursor.getInt(0), cursor.getInt(1));
			}
		}catch(Exception e){			
		}finally{
			closeCursor(cursor);
			closeDatabase(db);						
		}
		return segmentProgress;
	}
	/**
	 * Only modes 1 and 2 restart anything; any other mode reads the table and does nothing more.
	 */
	public static synchronized void resumeDownloads(int mode){				
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try{
			DbHelper dbHelper = new DbHelper(context);
			db = dbHelper.getReadableDatabase();
			cursor = db.rawQuery(StringConstants.SQL_SELECT_ALL+" "+StringConstants.TABLE_DOWNLOADS,null);
			
			List urls = new ArrayList();
			List packageNames = new ArrayList();
			List appNames = new ArrayList();
			List advertIds = new ArrayList();
			if(cursor == null){
				return;
			}
			while(cursor.moveToNext()){					
					String url = cursor.getString(cursor.getColumnIndex(StringConstants.COLUMN_URL));
					// A download has one row per segment, so a URL repeats; the newUrl check keeps
					// the four lists parallel, with index i describing the same download in each.
					// Example: two URLs with three segments each give six rows but lists of size
					// two.
					boolean newUrl = !urls.contains(url);
					if(newUrl){
						urls.add(url);
					}
					String appName = cursor.getString(cursor.getColumnIndex(StringConstants.COLUMN_APP_NAME));
					if(newUrl){
						appNames.add(appName);
					}
					String packageName = cursor.getString(cursor.getColumnIndex(StringConstants.COLUMN_PACKAGE_NAME));
					if(newUrl){
						packageNames.add(packageName);
					}
					int advertId = cursor.getInt(
								cursor.getColumnIndex(StringConstants.COLUMN_ADVERT_ID));
					if(newUrl){
						advertIds.add(advertId);
					}
			}			
			if(mode==1 && urls!=null){							
				for(int i = 0; i < urls.size(); i++){					
					// Mode 1 hands each download to TaskService through an intent, while mode 2
					// below starts it directly in this thread.
					Intent intent = new Intent(context,	TaskService.class);
					intent.putExtra(StringConstants.COLUMN_APP_NAME, (String)appNames.get(i));
					// The advert id was boxed to Integer when added, so it goes in as a
					// Serializable extra.
					intent.putExtra(StringConstants.COLUMN_ADVERT_ID, (Serializable)advertIds.get(i));
					intent.putExtra(StringConstants.EXTRA_MODE, mode);
					intent.putExtra(StringConstants.EXTRA_URL, (String)urls.get(i));					
					intent.putExtra(StringConstants.EXTRA_PACKAGE_NAME, (String)packageNames.get(i));
					context.startService(intent);
				}
			}else{
				if(mode==2 && urls!=null){
					for(int i = 0; i < urls.size(); i++){
						DownloadActions.downloadFile((String)urls.get(i), context, 
									mode, (String)packageNames.get(i), 
									(Integer)advertIds.get(i), (String)appNames.get(i));						
					}
				}
			}
			
		}catch(Exception e){
		}finally{
			closeCursor(cursor);
			closeDatabase(db);					
		}		
	}
	
	public static void setContext(Context context){
		DownloadDatabase.context = context;
	}
	
	/**
	 * Errors are swallowed so cleanup in finally cannot throw over the method's result.
	 */
	private static void closeCursor(Cursor cursor){
		try{
			if(cursor!=null && !cursor.isClosed()){
				cursor.close();
			}			
		}catch(Exception e){
		}
	}
	
	private static void closeDatabase(SQLiteDatabase db){
		try{
			if(db!=null){
				db.close();
			}
		}catch(Exception e){
		}
	}
	
	/**
	 * The bound values go in the order posBegin, path, threadId, so the placeholders in
	 * SQL_UPDATE_SEGMENT must follow that order. Only an existing row is changed, so the row must
	 * already have been written by saveSegments.
	 */
	public static synchronized void updateSegment(String path, int threadId, int posBegin){
		SQLiteDatabase db = null;
		try{
			DbHelper dbHelper = new DbHelper(context);
			db = dbHelper.getWritableDatabase();
			db.execSQL(StringConstants.SQL_UPDATE_SEGMENT,new Object[]{posBegin,path,threadId});
			
		}catch(Exception e){			
		}finally{
			closeDatabase(db);			
		}		
	}
	
	/**
	 * The table name is joined into the SQL text, while the package name is bound as a parameter;
	 * every row for that package is removed.
	 */
	public static synchronized void deleteRows(String packageName,Context context,String table){
		SQLiteDatabase db = null;
		try{
			DbHelper dbHelper = new DbHelper(context);
			db = dbHelper.getWritableDatabase();
			db.execSQL(StringConstants.SQL_DELETE_FROM+" "+table+" "+
			StringConstants.SQL_WHERE+" "+StringConstants.COLUMN_PACKAGE_NAME+"=?", new Object[]{packageName});
		}catch(Exception e){			
		}finally{
			closeDatabase(db);			
		}		
	}
	
	/**
	 * For each row matching pkg it posts an auto-cancel notification that opens the package and
	 * records pkg in LauncherAppList. It then reports status 3, through TaskLauncher when a proxy
	 * type is set, or else as the string "advertId,3" through putDownloadStatus. Finally it
	 * deletes the package's rows from table "f" and removes the downloaded file.
	 */
	public static void markFileFinished(String tableName, String pkg, Context context){
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try{
			DbHelper dbHelper = new DbHelper(context);
			db = dbHelper.getReadableDatabase();
			cursor = db.rawQuery(StringConstants.SQL_SELECT_ALL+
					" "+tableName+" "+StringConstants.SQL_WHERE+" "+
					StringConstants.EXTRA_PACKAGE_NAME+"=?",new String[]{pkg});
			String fileName = null;
			while(cursor.moveToNext()){
				Intent intent = AppUtils.getOpenIntent(context, pkg);
				NetworkUtils.showNotification(context,
						android.R.drawable.ic_menu_agenda, 
						StringConstants.INSTALLED_TITLE,
						cursor.getInt(cursor.getColumnIndex(StringConstants.COLUMN_ADVERT_ID)), Notification.FLAG_AUTO_CANCEL, 
						intent, cursor.getString(cursor.getColumnIndex(StringConstants.COLUMN_APP_NAME)),
						-1);
				LauncherAppList.packageNames.add(pkg);
				String proxy = AppUtils.getProxyType(context);
				if(proxy!=null){
					TaskLauncher.getInstance().runTask(context, 
						cursor.getInt(cursor.getColumnIndex(StringConstants.COLUMN_ADVERT_ID)), 3);
				}else{
					AppUtils.putDownloadStatus(context,
							cursor.getInt(cursor.getColumnIndex(StringConstants.COLUMN_ADVERT_ID))+",3");
				}
					fileName = LauncherAppList.getFileName(
						cursor.getString(cursor.getColumnIndex(StringConstants.COLUMN_URL)));					
					// The package's rows leave table "f" here, so a later notifyCompletedFiles no
					// longer posts a notification for them.
					deleteRows(pkg, context,"f");
					AppUtils.removeFile(fileName, context, cursor.getInt(cursor.getColumnIndex(StringConstants.COLUMN_ADVERT_ID)));
				}						
		}catch(Exception e){			
		}finally{
			closeCursor(cursor);
			closeDatabase(db);
		}		
	}
	
	
	
	/**
	 * Writes one row per map entry, with the key as thread id and the value as downloaded
	 * position, inside one transaction. If any insert throws, setTransactionSuccessful is skipped
	 * and endTransaction rolls back the whole batch. download() deletes the package's rows before
	 * calling this, so each segment ends up with one row.
	 */
	public static synchronized void saveSegments(String path, 
			String packageName, Map segments, int advertId, String appName, String table){
		try{
			DbHelper dbHelper = new DbHelper(context);
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			db.beginTransaction();
			try {
				for(Object o : segments.entrySet()){
					Map.Entry en = (Map.Entry)o;
					db.execSQL(StringConstants.SQL_INSERT_INTO+" "+table+"("+
							StringConstants.COLUMN_URL+","+
							StringConstants.COLUMN_PACKAGE_NAME+","+
							StringConstants.COLUMN_THREAD_ID+","+
							StringConstants.COLUMN_DOWNLOADED+","+
							StringConstants.COLUMN_ADVERT_ID+","+
							StringConstants.COLUMN_APP_NAME+
							StringConstants.SQL_INSERT_VALUES,			
							
							new Object[]{path,packageName,en.getKey(),en.getValue(),advertId,appName});	
				}				
				db.setTransactionSuccessful();				
			}finally{				
				// Wrapped separately so a failing endTransaction still lets the database close.
				try{
					db.endTransaction();	
				}catch(Exception e){					
				}
				closeDatabase(db);
			}		
		}catch(Exception e){		
		}
	}
	/**
	 * Posts a non-clearable done notification for each row in table "f" whose file still exists in
	 * its advert's directory; rows whose file is gone are skipped silently.
	 */
	public static void notifyCompletedFiles(Context context){
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try{
			DbHelper dbHelper = new DbHelper(context);
			db = dbHelper.getReadableDatabase();
			cursor = db.rawQuery(StringConstants.SQL_SELECT_ALL+" "+"f",null);
			String fileName = null;
			while(cursor.moveToNext()){
				fileName = LauncherAppList.getFileName(
						cursor.getString(cursor.getColumnIndex(StringConstants.COLUMN_URL)));
				File file = new File(AppUtils.getDirectory(
						cursor.getInt(cursor.getColumnIndex(StringConstants.COLUMN_ADVERT_ID)))+
								"/"+fileName);
				if(file.exists()){
					Intent intent = AppUtils.getFileIntent(context, file,false);
					NetworkUtils.showNotification(context, 
							android.R.drawable.stat_sys_download_done, 
							StringConstants.DOWNLOAD_DONE_TITLE,
							cursor.getInt(cursor.getColumnIndex(StringConstants.COLUMN_ADVERT_ID)), 
							Notification.FLAG_NO_CLEAR, 
							intent, cursor.getString(cursor.getColumnIndex(StringConstants.COLUMN_APP_NAME)),
							-1);
				}				
			}				
		}catch(Exception e){			
		}finally{
			closeCursor(cursor);
			closeDatabase(db);
		}		
	}
}
