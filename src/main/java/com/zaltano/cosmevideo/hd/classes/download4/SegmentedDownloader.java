/*
 * Downloads one URL into a temporary file through several DownloadThread workers, each covering a
 * fixed-size byte range, and resumes from positions saved in DownloadDatabase. The constructor
 * sends the HTTP request, reads the content length and loads saved progress; download() then
 * starts workers for unfinished segments, saves their rows and polls once a second until none is
 * running. Workers report back through setDownloadedBytes and saveSegmentProgress, which keep the
 * shared map and the database in step. When the byte count matches the length, finishDownload
 * renames and checks the file, then reports success or restarts the download, with the tries
 * counted per URL in a static map.
 */
package com.zaltano.cosmevideo.hd.classes.download4;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.zaltano.cosmevideo.hd.classes.download3.NetworkUtils;
import com.zaltano.cosmevideo.hd.classes.download3.TaskLauncher;
import com.zaltano.cosmevideo.hd.classes.download3.ui.GlobalState;
import com.zaltano.cosmevideo.hd.classes.strings.AppUtils;
import com.zaltano.cosmevideo.hd.classes.strings.LauncherAppList;
import com.zaltano.cosmevideo.hd.classes.strings.StringConstants;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SegmentedDownloader {

	private String url;
	private int mode;
	private int contentLength=-1; // total length of the remote file
	private String fileName;
	private File tempFile;
	private DownloadThread[] segments;
	/**
	 * Overwritten by worker threads through setDownloadedBytes and read by the polling loop and
	 * the final length check.
	 */
	private int downloadedBytes=0;
	/**
	 * Segment id, counted from 1 up to the thread count, mapped to downloaded position; a
	 * concurrent map because workers write while download() reads.
	 */
	private Map segmentProgress = new ConcurrentHashMap();
	private boolean cancelled;
	private int advertId;
	private int segmentSize;
	private String appName;
	private String packageName;
	private Context context;
	/**
	 * Static, so the count carries over to the new instance a retry creates for the same URL.
	 */
	private static Map retryCounts = new ConcurrentHashMap();
	/**
	 * Shared by all segments of one download() call; each restart of a failed worker spends one.
	 */
	private int retryBudget = 3;
	/**
	 * Opened once here and passed to every DownloadThread.
	 */
	private HttpURLConnection conn = null;
	/**
	 * If any step throws or the response is not 200, contentLength stays -1, segmentSize stays 0
	 * and tempFile stays null. If the URL itself is invalid, segments stays null and download()
	 * returns -1 from its catch.
	 */
	public SegmentedDownloader(Context context, String path, 
					File storeDir,
					int threadNum, int mode, String packageName, int advertId, String appName) {
				
		try {			
			this.advertId = advertId;
			this.appName = appName;						
			this.packageName = packageName;
			this.context = context;
			this.url = path;
			this.mode = mode;
			DownloadDatabase.setContext(context);
			URL downloadUrl = new URL(path);			
			if(!storeDir.exists()){
				storeDir.mkdirs();
			}
			segments = new DownloadThread[threadNum];		
			if(AppUtils.isProxyEnabled(context)){
				// openConnection does not connect yet, so this first connection is simply replaced
				// when the proxy type selects the other host.
				conn = (HttpURLConnection)downloadUrl.openConnection(new Proxy(
				Proxy.Type.HTTP, new InetSocketAddress(
						StringConstants.DEFAULT_PROXY_HOST, 80)));
				if(StringConstants.OTHER_PROXY_APN.equals(AppUtils.getProxyType(context))){
					conn = (HttpURLConnection)downloadUrl.openConnection(new Proxy(
					Proxy.Type.HTTP, new InetSocketAddress(
							StringConstants.OTHER_PROXY_HOST, 80)));
				}
			}else{
				conn = (HttpURLConnection)downloadUrl.openConnection();
			}
			conn.setConnectTimeout(5 * 1000);
			conn.setRequestMethod(StringConstants.HTTP_METHOD_GET);
			conn.setRequestProperty(StringConstants.HEADER_ACCEPT, StringConstants.ACCEPT_VALUE);
			conn.setRequestProperty(StringConstants.HEADER_ACCEPT_LANGUAGE, StringConstants.ACCEPT_LANGUAGE_VALUE);
			conn.setRequestProperty(StringConstants.HEADER_REFERER, downloadUrl.toString());
			conn.setRequestProperty(StringConstants.HEADER_CHARSET, StringConstants.CHARSET_VALUE);
			conn.setRequestProperty(StringConstants.HEADER_USER_AGENT, StringConstants.USER_AGENT_VALUE);
			conn.setRequestProperty(StringConstants.HEADER_CONNECTION, StringConstants.CONNECTION_VALUE);
			conn.connect();
			int resCode = conn.getResponseCode();
			if (resCode == 200){
				contentLength = conn.getContentLength();
				DownloadThread.threads.put(path, contentLength);					
				// the temporary file carries a trailing "s" until the download is complete
				fileName = LauncherAppList.getFileName(url)+"s";				
				tempFile = new File(storeDir, fileName);
				Map map = DownloadDatabase.loadSegmentProgress(path);
				if(map.size() > 0 ){
					for(Object o : map.entrySet()){
						Map.Entry en = (Map.Entry)o;
						segmentProgress.put(en.getKey(), en.getValue());
					}
				}					
				// Saved positions count only when there is exactly one entry per thread; with
				// another thread count they are ignored and download() restarts from zero. Keys
				// start at 1, hence i+1.
				if(segmentProgress.size() == segments.length){
					for (int i = 0; i < segments.length; i++) {	
						downloadedBytes = downloadedBytes	+	(Integer)segmentProgress.get(i+1); // bytes already downloaded
					}
				}
				// Ceiling division. Example: 1000 bytes over 3 threads gives 334 bytes each, so
				// the three ranges cover 1002 bytes, 2 past the end.
				segmentSize = (contentLength % segments.length) == 0 ? 
					(contentLength / segments.length) : 
						 (contentLength / segments.length) + 1;// bytes per thread
			}
		} catch (Exception e) {
		} 
	}
			
	/**
	 * Progress rows are deleted before the rename. Mode 1 then tells the UI handler with message
	 * 3, and the file check comes after the pauses.
	 */
	private void finishDownload(){
			try {
				DownloadDatabase.deleteRows(packageName, context, StringConstants.TABLE_DOWNLOADS);
				File f = renameTempFile();	
				Thread.sleep(100);
				if(mode == 1){
					Message m = Message.obtain();
					m.what = 3;
					m.obj = url;
					GlobalState.handler.sendMessage(m);
				}
				Thread.sleep(500);
				if(retryCounts.get(url) == null){
					retryCounts.put(url, 1);
				}
				
				// The check uses the final name, which is the temporary name without its trailing
				// "s".
				if(AppUtils.isFileReady(context,AppUtils.getDirectory(advertId)+"/"+fileName.substring(0,fileName.length()-1))){
					TaskLauncher.getInstance().runTask(context, advertId, 2);
					if(appName!=null){
						DownloadDatabase.saveSegments(url, packageName, segmentProgress, advertId, appName, "f");
					}
					Intent intent = AppUtils.getFileIntent(context, f,true);
					NetworkUtils.showNotification(context, android.R.drawable.stat_sys_download_done, 
							StringConstants.DOWNLOAD_DONE_TITLE, advertId, Notification.FLAG_NO_CLEAR, intent,
								appName, -1);
				}else{
					// the file is not usable: retry the whole download at most twice
					Thread.sleep(3000);
					int retryCount = (Integer)retryCounts.get(url);
					retryCount++;
					retryCounts.put(url, retryCount);
					// The count starts at 1, so the first failed check raises it to 2 and retries;
					// the next failure raises it to 3, deletes the file and resets the count to 1.
					if(retryCount <= 2){
						retryDownload();
					}else{
						retryCounts.put(url, 1);
						AppUtils.removeFile(fileName.substring(0,fileName.length()-1), context, advertId);
					}
				}
			} catch (Exception e) {
			}
	}
	
	/**
	 * Returns the final path whether or not renameTo succeeded, because its result is not checked.
	 */
	private File renameTempFile(){
		File f = new File(AppUtils.getDirectory(advertId)+"/"+fileName.subSequence(0, fileName.length()-1));
		File tempF = 
			new File(AppUtils.getDirectory(advertId)+"/"+fileName.subSequence(0, fileName.length()));
		tempF.renameTo(f);
		return f;
	}		
	
	/**
	 * Deletes the final file and waits two seconds. Mode 1 then posts message 4 carrying url,
	 * package name, advert id as a string and app name; any other mode restarts directly in mode
	 * 2.
	 */
	private void retryDownload(){
		try{
				AppUtils.removeFile(fileName.substring(0,fileName.length()-1), context, advertId);
				String[] params = new String[]{
					url,packageName,String.valueOf(advertId),appName
				};
				Thread.sleep(2000);
				if(mode==1){
					Message m = Message.obtain();
					m.what = 4;
					m.obj = params;
					GlobalState.handler.sendMessage(m);
				}else{
					DownloadActions.downloadFile(url, context, 2, packageName, advertId, appName);
				}
		}catch(Exception e){}					
	}
	/**
	 * Returns the byte count reached when polling stops, or -1 if an exception escapes.
	 */
	public int download(ProgressListener progressListener) {		
		try {
			// 1 when resuming saved positions and 10 when starting fresh; workers restarted after
			// a failure always get 1.
			int connectionType = 1;
			URL downloadUrl = new URL(url);				
			if(segmentProgress.size() != segments.length){
				connectionType = 10;
				// no usable saved progress: start every segment from the beginning
				segmentProgress.clear();
				for (int i = 0; i < segments.length; i++) {
					segmentProgress.put(i+1, 0);
				}
				downloadedBytes = 0;
			}
			for (int i = 0; i < segments.length; i++) {
				// only start segments that still have bytes left
				if (((Integer)segmentProgress.get(i+1)) < segmentSize && downloadedBytes < contentLength) {						
					segments[i] = new DownloadThread(this, downloadUrl, tempFile, segmentSize, 
							(Integer)segmentProgress.get(i+1), i + 1, conn, connectionType);
					segments[i].setPriority(7);
					segments[i].start();
				} else {
					segments[i] = null;					
				}
			}
			// Replaces the package's rows with the current map so that each segment has a row for
			// updateSegment to change later.
			DownloadDatabase.deleteRows(packageName, context, StringConstants.TABLE_DOWNLOADS);
			if(appName!=null){
				DownloadDatabase.saveSegments(url, packageName, segmentProgress, advertId, appName, StringConstants.TABLE_DOWNLOADS);	
			}
						
			boolean running = true;
			// poll until no thread is running any more
			while (running) {
				Thread.sleep(1000);
				running = false;
				for (int i = 0; i < segments.length; i++) {
					if (segments[i] != null
							&& !segments[i].isFinished()) {
															
						// a failed thread is restarted while the retry budget lasts
						if(segments[i].getDownloaded() == -1){	
							 retryBudget--;
							 running = retryBudget >= 0;
							 if(running){
								 segments[i] = new DownloadThread(this, downloadUrl, tempFile, segmentSize,
										(Integer)segmentProgress.get(i+1), i + 1,conn, 1);
								segments[i].setPriority(7);
								segments[i].start();
							 }
						}else{
							running = true;
						}
					} 
				}
				if(progressListener!=null){
					progressListener.onProgress(downloadedBytes);
				}
								
			}
			
			// Only an exact match finishes; otherwise the partial temporary file and saved rows
			// stay for a later resume.
			if(downloadedBytes == contentLength){
				finishDownload();				
			}
						
		} catch (Exception e) {					
			e.printStackTrace();
			return -1;
		}		
		return downloadedBytes;
	}
	
	/**
	 * Only sets the flag that isCancelled returns; this class does not stop any workers itself.
	 */
	public void cancel(){
		this.cancelled = true;
	}
			
	protected synchronized void setDownloadedBytes(int downloadedBytes) {
		this.downloadedBytes = downloadedBytes;
	}
		
	/**
	 * Updates memory and the database together so a resumed download starts from the same
	 * position.
	 */
	protected synchronized void saveSegmentProgress(int threadId, int posBegin){
		segmentProgress.put(threadId, posBegin);
		DownloadDatabase.updateSegment(url, threadId, posBegin);
		
	}
	public boolean isCancelled(){
		return cancelled;
	}
}
