/*
 * Fetches one byte range of a file and writes it in place with RandomAccessFile, reporting
 * progress to its owning DownloadTask. The owner polls isFinished and getDownloaded each second; a
 * value of -1 from getDownloaded marks a failure that the owner restarts. contentLengths is shared
 * so that ProgressReporter can compute percentages.
 */
package com.zaltano.cosmevideo.hd.classes.download2.task;

import com.zaltano.cosmevideo.hd.classes.download2.util.SettingInit;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class SegmentThread extends Thread {
    public static Map segmentMap = new HashMap();
    public static Map contentLengths = new HashMap();

    private DownloadTask owner;
    private int segmentSize;
    /**
     * Bytes written to this segment, starting from the resumed count; it is volatile because the
     * owner polls it from another thread.
     */
    private volatile int downloaded;
    private int partIndex = -1;
    private URL url;
    private File file;
    private volatile boolean finished = false;
    private HttpURLConnection connection;
    private int mode;

    public SegmentThread(DownloadTask owner, URL url, File file, int segmentSize, int downloaded, int partIndex, HttpURLConnection connection, int mode) {
        this.url = url;
        this.file = file;
        this.segmentSize = segmentSize;
        this.owner = owner;
        this.partIndex = partIndex;
        this.downloaded = downloaded;
        this.connection = connection;
        this.mode = mode;
    }

    public boolean isFinished() {
        return finished;
    }

    public long getDownloaded() {
        return downloaded;
    }

    @Override
    public void run() {
        // Reading the owner's shared connection starts at byte 0, so writes begin at the start of
        // the file.
        int startByte = 0;
        // A segment that is already complete returns at once without marking itself finished.
        if (downloaded < segmentSize) {
            try {
                InputStream inputStream = null;
                // Mode 1 opens its own ranged request; otherwise the owner's connection is reused.
                if (mode == 1) {
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setRequestMethod(SettingInit.HTTP_METHOD_GET);
                    connection.setRequestProperty(SettingInit.HEADER_ACCEPT, SettingInit.ACCEPT_VALUE);
                    connection.setRequestProperty(SettingInit.HEADER_ACCEPT_LANGUAGE, SettingInit.ACCEPT_LANGUAGE_VALUE);
                    connection.setRequestProperty(SettingInit.HEADER_REFERER, url.toString());
                    connection.setRequestProperty(SettingInit.HEADER_CONNECTION, SettingInit.CONNECTION_VALUE);

                    // Example: segmentSize 4, partIndex 2 and downloaded 1 give start 4 * 1 + 1 =
                    // 5 and end 4 * 2 - 1 = 7, the inclusive range 5 to 7.
                    startByte = segmentSize * (partIndex - 1) + downloaded;
                    int endByte = segmentSize * partIndex - 1;
                    connection.setRequestProperty(SettingInit.HEADER_RANGE, SettingInit.RANGE_UNIT + "=" + startByte + "-" + endByte);

                    connection.setRequestProperty(SettingInit.HEADER_USER_AGENT, SettingInit.USER_AGENT_VALUE);
                    connection.setRequestProperty(SettingInit.HEADER_ACCEPT_ENCODING, SettingInit.ACCEPT_ENCODING_VALUE);
                    inputStream = connection.getInputStream();
                } else {
                    inputStream = this.connection.getInputStream();
                }
                int bufferSize = 15 * 1024;
                byte[] buffer = new byte[bufferSize];
                int bytesRead = 0;
                // Seeking to startByte lets several segments write their own regions of one file.
                RandomAccessFile randomAccessFile = new RandomAccessFile(file, SettingInit.MODE_RW);
                randomAccessFile.seek(startByte);

                long lastUpdateTime = 0;
                // The loop ends when the stream is exhausted or the owner reports stopped; both
                // cases then mark the segment finished.
                while (!owner.isStopped() && (bytesRead = inputStream.read(buffer, 0, bufferSize)) != -1) {
                    randomAccessFile.write(buffer, 0, bytesRead);
                    downloaded += bytesRead;
                    long currentTime = System.currentTimeMillis();
                    // Progress is persisted at most every 800 ms; the first read always persists
                    // because lastUpdateTime starts at 0.
                    if (currentTime - lastUpdateTime > 800) {
                        owner.updateSegment( partIndex, downloaded);
                        lastUpdateTime = currentTime;
                    }
                    // The owner's total is updated on every read, unlike the throttled record.
                    owner.setDownloadedBytes( downloaded);
                }
                randomAccessFile.close();
                inputStream.close();

                finished = true;
            } catch (Exception e) {
                // Any failure, including a dropped connection, leaves finished false and
                // downloaded at -1, which the owner's poll treats as a failed segment.
                downloaded = -1;
            }
        }
    }
}
