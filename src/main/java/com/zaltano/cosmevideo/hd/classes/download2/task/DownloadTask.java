/*
 * Downloads one URL into a file split across SegmentThreads, resuming from per-segment byte counts
 * that RecordDao keeps. The constructor opens the first connection and reads the length and any
 * saved progress. download() then starts the segments, polls them each second, restarts failures
 * from a shared budget and reports progress. Once the count matches the length, handleResult
 * renames and opens the file and starts the next queued download; if the file check fails, it
 * deletes the partial file and retries once.
 */
package com.zaltano.cosmevideo.hd.classes.download2.task;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.zaltano.cosmevideo.hd.classes.download2.NetworkHelper;
import com.zaltano.cosmevideo.hd.classes.constants.DeviceUtils2;
import com.zaltano.cosmevideo.hd.classes.constants.InstalledApps;
import com.zaltano.cosmevideo.hd.classes.download2.util.SettingInit;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadTask {
    /**
     * Counts completion-check failures per URL and is shared by all tasks; one retry is allowed
     * before the count resets to 0.
     */
    private static Map retryCounts = new ConcurrentHashMap();
    private HttpURLConnection connection = null;
    private File targetFile;
    private int downloadedBytes = 0;
    private int totalLength = -1;
    private int adjustedSegmentSize;
    private SegmentThread[] segments;
    private Context context;
    private String url;
    private String fileName;
    /**
     * This is one budget shared by all segments of this task, not one per segment.
     */
    private int retriesLeft = 3;
    private boolean stopped;
    /**
     * Maps a 1-based segment number to the bytes that segment has written; this is also what
     * RecordDao persists.
     */
    private Map segmentProgress = new ConcurrentHashMap();
    private int type;
    private String title;
    private String taskKey;
    private int mode;

    /**
     * Does network I/O, so it must run off the main thread. Every failure is swallowed, which
     * leaves totalLength at -1 and targetFile null.
     */
    public DownloadTask(Context context, String url, File file, int threadCount, int mode, String key, int type, String title) {
        try {
            this.type = type;
            this.title = title;
            this.taskKey = key;
            this.context = context;
            this.url = url;
            this.mode = mode;
            URL downloadURL = new URL(this.url);
            if (!file.exists())
                file.mkdirs();
            segments = new SegmentThread[threadCount];
            // This connection stays open and is handed to the segments, which read its body
            // directly when starting fresh (mode 10).
            connection = (HttpURLConnection) downloadURL.openConnection();
            connection.setConnectTimeout(5000);
            connection.setRequestMethod(SettingInit.HTTP_METHOD_GET);
            connection.setRequestProperty(SettingInit.HEADER_ACCEPT, SettingInit.ACCEPT_VALUE);
            connection.setRequestProperty(SettingInit.HEADER_ACCEPT_LANGUAGE, SettingInit.ACCEPT_LANGUAGE_VALUE);
            connection.setRequestProperty(SettingInit.HEADER_REFERER, downloadURL.toString());
            connection.setRequestProperty(SettingInit.HEADER_CONNECTION, SettingInit.CONNECTION_VALUE);
            connection.setRequestProperty(SettingInit.HEADER_USER_AGENT, SettingInit.USER_AGENT_VALUE);
            connection.setRequestProperty(SettingInit.HEADER_ACCEPT_ENCODING, SettingInit.ACCEPT_ENCODING_VALUE);
            connection.connect();
            logHeaders(connection);
            if (connection.getResponseCode() == 200) {
                totalLength = connection.getContentLength();
                SegmentThread.contentLengths.put(url, totalLength);
                // Other methods drop the last character of fileName to get the finished name, so
                // the in-progress file is the final name plus one trailing character.
                fileName = InstalledApps.getFileName(this.url) + SettingInit.FILE_EXTENSION;

                if (type == 11111) {
                    targetFile = new File(file, SettingInit.DEFAULT_FILE_NAME);
                } else {
                    targetFile = new File(file, this.fileName);
                }
                Map progress = RecordDao.queryIntMap(this.url);
                if (progress.size() > 0) {
                    Iterator<Map.Entry<Integer, Integer>> it = progress.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry<Integer, Integer> entry = it.next();
                        segmentProgress.put(entry.getKey(), entry.getValue());
                    }
                }
                // Resume counts only when every segment has a saved entry; with one segment saved
                // at 4000 bytes, downloadedBytes starts at 4000.
                if (segmentProgress.size() == segments.length) {
                    for (int segmentIndex = 0; segmentIndex < segments.length; segmentIndex++) {
                        downloadedBytes = downloadedBytes + (Integer) segmentProgress.get(segmentIndex + 1);
                    }
                }
                // Ceiling division: 10 bytes over 3 segments gives 10 % 3 = 1, so each segment
                // gets 10 / 3 + 1 = 4 bytes, covering offsets 0 to 11. With one segment the size
                // equals totalLength.
                adjustedSegmentSize = totalLength % segments.length == 0 ? totalLength / segments.length : totalLength / segments.length + 1;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reads header positions from 0 until a null value. Position 0 is the status line, whose key
     * is null, and a repeated name keeps only its last value.
     */
    public static Map getHeaders(HttpURLConnection conn) {
        Map headers = new LinkedHashMap();
        int index = 0;
        while (true) {
            String value = conn.getHeaderField(index);
            if (value == null)
                break;
            headers.put(conn.getHeaderFieldKey(index), value);
            index++;
        }
        return headers;
    }

    private static void logHeader(String header) {
    }

    /**
     * Clears this URL from the loader's queues, deletes the partial file by its final name and
     * waits 2 s. When retry is true it then restarts the download in mode 1; any exception ends it
     * silently.
     */
    private void resetAndRetry(boolean retry) {
        try {
            ImageLoader2.loadingMap.remove(url);
            ImageLoader2.pendingUrls.remove(url);
            DeviceUtils2.removePartialFile(fileName.substring(0, fileName.length() - 1), context, type);
            Thread.sleep(2000);
            if (retry)
                DownloadStarter.startDownload(url, context, 1, taskKey, type, title);
        } catch (Exception e) {
        }
    }

    private void handleResult() {
        try {
            RecordDao.deleteRecord(url);
            if (type != 11111) {
                File finalFile = renameToFinal();
                Thread.sleep(500);
                if (retryCounts.get(url) == null)
                    retryCounts.put(url, 0);
                // On the success path it notifies the handler with the type, drops the URL from
                // the queues, saves the task to preferences, opens the file and posts a done
                // notification.
                if (DeviceUtils2.isPathReady(context, DeviceUtils2.getDirectory(type) + "/" + fileName.substring(0, fileName.length() - 1))) {
                    RecordDao.handler.sendEmptyMessage(type);
                    ImageLoader2.loadingMap.remove(url);
                    ImageLoader2.pendingUrls.remove(url);
                    saveTaskState();
                    Intent openIntent = DeviceUtils2.createOpenIntent(context, finalFile);
                    context.startActivity(openIntent);

                    // ProgressReporter writes either the title plus "/" or its first four
                    // characters plus "../", so all four forms are removed and no stale label
                    // remains.
                    DownloadRunnable.progressByName.remove(title + "/");
                    DownloadRunnable.progressByName.remove(title);
                    if (title.length() > 4) {
                        DownloadRunnable.progressByName.remove(title.substring(0, 4) + "../");
                        DownloadRunnable.progressByName.remove(title.substring(0, 4)+"..");
                    }
                    NetworkHelper.showNotification(context, android.R.drawable.stat_sys_download_done, SettingInit.NOTIFICATION_DONE_TITLE, type, Notification.FLAG_NO_CLEAR, openIntent, title, -1);
                    // Starts at most one queued download: the first one in loadingMap whose URL is
                    // not already pending, and only while fewer than three are pending. Each value
                    // holds url, key, type and title in that order.
                    if (ImageLoader2.loadingMap.size() > 0 && ImageLoader2.pendingUrls.size() < 3) {
                        Iterator<Map.Entry<String, String[]>> it = ImageLoader2.loadingMap.entrySet().iterator();
                        while (it.hasNext()) {
                            Map.Entry<String, String[]> next = it.next();
                            if (!ImageLoader2.pendingUrls.contains(next.getKey())) {
                                DownloadStarter.startDownload(next.getValue()[0], context, 1, next.getValue()[1], Integer.valueOf(next.getValue()[2]), next.getValue()[3]);
                                break;
                            }
                        }
                    }
                } else {
                    DownloadRunnable.progressByName.remove(title + "/");
                    DownloadRunnable.progressByName.remove(title);
                    if (title.length() > 4) {
                        DownloadRunnable.progressByName.remove(title.substring(0, 4) + "../");
                        DownloadRunnable.progressByName.remove(title.substring(0, 4)+"..");
                    }
                    // Notification 100 is the shared progress notification; it is cancelled when
                    // fewer than two progress entries remain.
                    if (DownloadRunnable.progressByName.size() < 2)
                        NetworkHelper.cancelNotification(context, 100);
                    Thread.sleep(3000);
                    // The count goes from 0 to 1 on the first failure, which is below 2, so the
                    // download retries. The next failure reaches 2, resets the count to 0 and
                    // gives up after cleanup.
                    int retryCount = (Integer) retryCounts.get(url);
                    retryCount = retryCount + 1;
                    retryCounts.put(url, retryCount);
                    if (retryCount < 2) {
                        resetAndRetry(true);
                    } else {
                        ImageLoader2.loadingMap.remove(url);
                        retryCounts.put(url, 0);
                        resetAndRetry(false);
                    }
                }
            } else {
                RecordDao.handler.sendEmptyMessage(-10);
            }
        } catch (Exception e) {
        }
    }

    public static void logHeaders(HttpURLConnection conn) {
        Map headers = getHeaders(conn);
        Iterator<Map.Entry> it = headers.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = it.next();
            StringBuilder sb = new StringBuilder();
            if (entry.getKey() != null)
                sb.append((String) entry.getKey()).append(':');
            sb.append((String) entry.getValue());
            logHeader(sb.toString());
        }
    }

    /**
     * The temporary path uses the full fileName and the final path drops its last character. The
     * returned File names the final path whether or not the rename worked, and handleResult checks
     * it next.
     */
    private File renameToFinal() {
        File finalFile = new File(DeviceUtils2.getDirectory(type) + "/" + fileName.substring(0, fileName.length() - 1));
        File tempFile = new File(DeviceUtils2.getDirectory(type) + "/" + fileName.substring(0, fileName.length()));
        tempFile.renameTo(finalFile);
        return finalFile;
    }

    /**
     * Stores "name;type;title" under the task key; commit writes synchronously on this worker
     * thread.
     */
    private void saveTaskState() {
        SharedPreferences sharedPrefs = context.getSharedPreferences(SettingInit.PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString(taskKey, fileName.substring(0, fileName.length() - 1)
                + ";" + type + ";" + title);
        editor.commit();
    }

    /**
     * Blocks until every segment finishes or the retry budget runs out, then returns the byte
     * count, or -1 if an exception escapes.
     */
    public int download(final ProgressListener listener) {
        try {
            URL url = new URL(this.url);
            int segmentMode = 1;
            // Saved progress that does not match the segment count is discarded. Every segment
            // then restarts at 0 in mode 10, which reads the constructor's already-open response
            // from byte 0.
            if (segmentProgress.size() != segments.length) {
                segmentProgress.clear();
                for (int segmentIndex = 0; segmentIndex < segments.length; segmentIndex++) {
                    segmentProgress.put(segmentIndex + 1, 0);
                }
                segmentMode = 10;
                downloadedBytes = 0;
            }
            for (int segmentIndex = 0; segmentIndex < segments.length; segmentIndex++) {
                int downloadedPerSegment = (Integer) segmentProgress.get(segmentIndex + 1);
                // A segment whose saved count already reaches the segment size is left null and
                // counted as done; no segment starts once downloadedBytes reaches totalLength.
                if (downloadedPerSegment < adjustedSegmentSize && downloadedBytes < totalLength) {
                    segments[segmentIndex] = new SegmentThread(this, url, targetFile, adjustedSegmentSize, (Integer) segmentProgress.get(segmentIndex + 1), segmentIndex + 1, connection, segmentMode);
                    segments[segmentIndex].setPriority(7);
                    segments[segmentIndex].start();
                } else {
                    segments[segmentIndex] = null;
                }
            }
            RecordDao.deleteRecord(this.url);
            if (title != null) {
                RecordDao.saveEntries(this.url, taskKey, segmentProgress, type, title);
            }
            boolean finished = false;
            while (!finished) {
                Thread.sleep(1000);
                finished = true;
                for (int j = 0; j < segments.length; j++) {
                    if (segments[j] != null && !segments[j].isFinished()) {
                        finished = false;
                        long downloaded = segments[j].getDownloaded();
                        if (downloaded == -1) {
                            // A failed segment restarts in mode 1 with a ranged request from its
                            // last saved count. updateSegment refreshes that count at most every
                            // 800 ms, so bytes written since then are fetched again. Once
                            // retriesLeft drops below 0, the loop is allowed to end with the file
                            // incomplete.
                            retriesLeft -= 1;
                            if (retriesLeft < 0) {
                                finished = true;
                            } else {
                                segments[j] = new SegmentThread(this, url, targetFile, adjustedSegmentSize, (Integer) segmentProgress.get(j + 1), j + 1, connection, 1);
                                segments[j].setPriority(7);
                                segments[j].start();
                            }
                        }
                    }
                }
                if (listener != null) {
                    listener.onProgress(downloadedBytes);
                }
            }

            // handleResult runs only on an exact byte match; a short or over-long count returns
            // without it.
            if (downloadedBytes == totalLength)
                handleResult();

        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }

        return downloadedBytes;
    }

    /**
     * Sets rather than adds, so the value is the calling segment's own count; with one segment
     * that is the file total.
     */
    protected synchronized void setDownloadedBytes(int downloaded) {
        this.downloadedBytes = downloaded;
    }

    protected synchronized void updateSegment( int threadIndex, int downloaded) {
        segmentProgress.put(threadIndex, downloaded);
        RecordDao.saveRecord(url, threadIndex, downloaded, context);
    }

    public boolean isStopped() {
        return stopped;
    }
}
