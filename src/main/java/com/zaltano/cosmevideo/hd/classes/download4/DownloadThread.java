/*
 * Downloads one segment of a file on its own thread, writing into the target file at that
 * segment's offset. In mode 1 it opens its own connection with a Range header covering what is
 * left of the segment; otherwise it reads the connection handed in and writes from position 0.
 * While reading, it passes its byte count to the owning SegmentedDownloader after every buffer and
 * saves segment progress at intervals of more than 800 ms. Cancellation reported by the downloader
 * stops the loop. isFinished and getDownloaded expose the result, and a failure sets downloaded to
 * -1.
 */
package com.zaltano.cosmevideo.hd.classes.download4;

import com.zaltano.cosmevideo.hd.classes.strings.StringConstants;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class DownloadThread extends Thread {
    private URL url;
    private File file;
    private HttpURLConnection connection;
    private int segmentSize;
    /**
     * Volatile because other threads read it through getDownloaded while run updates it.
     */
    private volatile int downloaded;
    /**
     * Segments are numbered from 1; -1 lasts only until the constructor assigns the real number.
     */
    private int segment = -1;
    private volatile boolean finished = false;
    /**
     * ProgressUpdater divides byte counts by the value stored here for a URL to get a percentage.
     * It is static, so all downloads share it, and nothing in this class writes it.
     */
    public static Map<String, Integer> threads = new HashMap<String, Integer>();

    private int mode;

    private SegmentedDownloader task;

    public DownloadThread(SegmentedDownloader task, URL url, File file, int segmentSize, int downloaded, int part,
                          HttpURLConnection connection, int mode) {
        this.url = url;
        this.file = file;
        this.segmentSize = segmentSize;
        this.task = task;
        this.segment = part;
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
        // stays 0 when reading from the shared connection
        int startPos = 0;
        // A segment that is already complete, e.g. downloaded equal to segmentSize, opens no
        // connection and leaves finished false.
        if (downloaded < segmentSize) {
            try {
                InputStream input;
                HttpURLConnection connection = null;
                if (this.mode == 1) {
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setRequestMethod(StringConstants.HTTP_METHOD_GET);
                    connection
                            .setRequestProperty(StringConstants.HEADER_ACCEPT, StringConstants.ACCEPT_VALUE);
                    connection
                            .setRequestProperty(StringConstants.HEADER_ACCEPT_LANGUAGE, StringConstants.ACCEPT_LANGUAGE_VALUE);
                    connection.setRequestProperty(StringConstants.HEADER_REFERER, url.toString());
                    connection
                            .setRequestProperty(StringConstants.HEADER_CHARSET, StringConstants.CHARSET_VALUE);

                    // Offsets count from the start of the file: segment n covers bytes
                    // (n-1)*segmentSize to n*segmentSize-1, and resuming skips the bytes already
                    // written. With segmentSize 1000, segment 2 and downloaded 300, the request is
                    // bytes=1300-1999.
                    startPos = downloaded + (segmentSize * (this.segment - 1));
                    int endPos = segmentSize * this.segment - 1;

                    connection
                            .setRequestProperty(StringConstants.HEADER_RANGE,
                                    StringConstants.RANGE_UNIT + "=" + startPos + "-"
                                            + endPos);

                    connection.setRequestProperty(StringConstants.HEADER_USER_AGENT,
                            StringConstants.USER_AGENT_VALUE);
                    connection
                            .setRequestProperty(StringConstants.HEADER_CONNECTION, StringConstants.CONNECTION_VALUE);
                    input = connection.getInputStream();
                } else {
                    input = this.connection.getInputStream();
                }
                byte[] buffer = new byte[15 * 1024];
                int len;

                RandomAccessFile randOut = new RandomAccessFile(file, StringConstants.FILE_ACCESS_MODE);
                // The write position equals the range start so that each byte lands at its place
                // in the file.
                randOut.seek(startPos);
                long time = 0;
                // Cancellation is checked before every read, so a stop takes effect within one 15
                // KB buffer.
                while (!task.isCancelled()
                        && (len = input.read(buffer, 0, buffer.length)) != -1) {
                    randOut.write(buffer, 0, len);
                    downloaded += len;
                    long current = System.currentTimeMillis();
                    // time starts at 0, so the first buffer always saves progress; after that,
                    // saves are more than 800 ms apart.
                    if (current - time > 800) {
                        task.saveSegmentProgress(this.segment, downloaded);
                        time = current;
                    }
                    // The downloader receives only this segment's count, not a total across
                    // segments.
                    task.setDownloadedBytes(downloaded);
                }
                randOut.close();
                input.close();
                this.finished = true;

            } catch (Exception e) {
                // -1 marks the segment as failed for anyone reading getDownloaded.
                downloaded = -1;
            }
        }
    }
}
