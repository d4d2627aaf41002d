/*
 * Downloads a URL into a local file through a Transfer. Bytes go into a sibling file named with
 * PARTIAL_FILE_SUFFIX, which is renamed to the target when the stream ends. prepare() registers
 * the task as the transfer's listener; when the transfer reports 200, onStateChanged sets state 2,
 * reads the total size and calls writeStream on the same thread. In mode 1 the request asks for
 * bytes from the current partial length onward, and other modes request from 0. Failures pass
 * through handleError, which rebuilds the connection via restart() up to maxRetries times before
 * setting state 5; each state change goes to DownloadManager and the optional ProgressListener.
 */
package com.zaltano.cosmevideo.hd.classes.download;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Map;

import com.zaltano.cosmevideo.hd.classes.detail.StringConstants;
import com.zaltano.cosmevideo.hd.classes.network.HttpTransfer;
import com.zaltano.cosmevideo.hd.classes.network.RequestSpec;
import com.zaltano.cosmevideo.hd.classes.network.Transfer;
import com.zaltano.cosmevideo.hd.classes.network.TransferListener;

public class DownloadTask implements TransferListener {
    /**
     * Bytes written so far. In mode 1 it is seeded from the partial file length, otherwise reset
     * to 0; the long-to-int casts that fill it keep only the low 32 bits.
     */
    private int downloadedBytes;
    /**
     * -1 means not yet known; getTotalSize fills it from the text after the last '/' of the
     * content-range header.
     */
    private int totalSize;
    /**
     * Set to 0 at creation and by cancel(), 1 by start() and restart(), 2 while streaming, 4 after
     * the rename, 5 when retries run out; retry() acts only on 3 or 5.
     */
    private int state;
    /**
     * Counts failures since the last give-up; handleError resets it only when it sets state 5.
     */
    private int retryCount;
    private int maxRetries;
    private String url;
    private String referer;
    private String contentKey;
    private String checksum;
    private int mode;
    private File file;
    private Object tag;
    private DownloadManager manager;
    private ProgressListener listener;
    /**
     * Replaced by a new HttpTransfer on every restart, so a reference taken earlier may point to a
     * closed transfer.
     */
    private Transfer connection;
    private BufferedInputStream inputStream;

    /**
     * Rebuilds a task from stored TaskInfo, keeping its status, progress and checksum. Unlike the
     * public constructor it does not call prepare(), so the connection gets no listener or range
     * header here.
     */
    DownloadTask(Context context, TaskInfo info) {
        maxRetries = 3;
        RequestSpec requestSpec = new RequestSpec(info.url);
        connection = new HttpTransfer(context, requestSpec);
        manager = DownloadManager.getInstance();
        url = info.url;
        file = new File(info.file);
        downloadedBytes = info.downloadedBytes;
        totalSize = info.totalSize;
        state = info.status;
        contentKey = info.contentKey;
        referer = info.referer;
        mode = info.mode;
        checksum = info.checksum;
    }

    /**
     * The connection is built from DownloadManager's context, so the manager must be set up first;
     * prepare() then attaches the listener and range header at once.
     */
    public DownloadTask(String url, File file, int mode) {
        maxRetries = 3;
        this.file = file;
        this.url = url;
        connection = new HttpTransfer(DownloadManager.getInstance().context, new RequestSpec(url));
        totalSize = -1;
        state = 0;
        this.mode = mode;
        prepare();
    }

    private void writeStream(InputStream stream) {
        RandomAccessFile randomAccessFile = null;
        // Captured before copying because handleError may swap connection through restart(); the
        // finally block must close the transfer that produced this stream, not the new one.
        Transfer transfer = connection;
        try {
            File partFile = new File(file.getAbsolutePath() + StringConstants.PARTIAL_FILE_SUFFIX);
            // RandomAccessFile starts at position 0, so without the seek below, resumed bytes
            // would overwrite the start of the partial file.
            randomAccessFile = new RandomAccessFile(partFile, StringConstants.FILE_ACCESS_MODE);
            if (mode == 1) {
                Map<String, Object> headers = connection.getResponseHeaders();
                // Resume is honoured only when ACCEPT_RANGES_HEADER equals RANGE_UNIT. Otherwise
                // the task drops to mode 0 and fails this attempt, so the retry requests the file
                // from 0.
                if (StringConstants.RANGE_UNIT.equalsIgnoreCase((String) headers.get(StringConstants.ACCEPT_RANGES_HEADER))) {
                    String contentRange = (String) connection.getResponseHeaders().get(StringConstants.CONTENT_RANGE_HEADER);
                    if (contentRange != null) {
                        String[] rangeParts = this.parseRange(contentRange);
                        int rangeStart = Integer.parseInt(rangeParts[0]);
                        long fileLength = getFileLength(randomAccessFile);
                        // If the server's start offset differs from the bytes on disk, for example
                        // start 100 with 120 bytes already written, the attempt fails and the
                        // retry re-reads the partial length for its new range.
                        if (rangeStart != fileLength) {
                            // deliberately throws to fall into the error path
                            throw new IllegalStateException();
                        }
                        randomAccessFile.seek(fileLength);
                    }
                } else {
                    this.mode = 0;
                    // deliberately throws to fall into the error path
                    throw new IllegalStateException();
                }
            }
            byte[] buf = new byte[4096];
            int result = 0;
            // The loop checks state before each 4096-byte read, so cancel() or any other state
            // change stops copying after the current chunk; result is then not -1 and the file
            // stays partial.
            while (state == 2) {
                result = stream.read(buf);
                if (result == (-1)) {
                    break;
                }
                randomAccessFile.write(buf, 0, result);
                this.downloadedBytes = (result + this.downloadedBytes);
                if (listener != null) {
                    // The listener gets the size of this chunk, not the running total.
                    this.listener.onProgress(this, (long) result);
                }
            }
            // Only reaching end of stream renames the partial file to the target and sets state 4.
            if (result == -1) {
                partFile.renameTo(this.file);
                setState(4);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handleError(e);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            transfer.setListener(null);
            transfer.close();
        }
    }

    private void handleError(Exception exception) {
        // The post-increment compares the old count. With maxRetries 3, failures one to three each
        // restart, and the fourth sets state 5 and resets the count.
        if (this.retryCount++ < this.maxRetries) {
            restart();
        } else {
            this.retryCount = 0;
            setState(5);
        }
    }

    /**
     * Sets the range header after RANGE_UNIT: mode 1 asks from the partial length onward, for
     * example 2048 bytes on disk gives "=2048-"; other modes ask from "=0-" and zero the progress.
     */
    private void prepare() {
        connection.setListener(this);
        if (mode == 1) {
            long length = getLocalFileLength();
            downloadedBytes = (int) length;
            StringBuilder rangeValue = new StringBuilder().append(StringConstants.RANGE_UNIT).append("=").append(length).append("-");
            connection.getRequest().addHeader(StringConstants.RANGE_HEADER, rangeValue.toString());
        }
        else{
            this.downloadedBytes = 0;
            StringBuilder rangeValue = new StringBuilder().append(StringConstants.RANGE_UNIT).append("=0-");
            connection.getRequest().addHeader(StringConstants.RANGE_HEADER, rangeValue.toString());
        }
        manager = DownloadManager.getInstance();
    }

    /**
     * A new transfer is built because the old one has been closed. The fixed headers are added
     * first, and prepare() then rewrites the range header under the same key and registers the
     * listener. State 1 is set before manager.resume is called.
     */
    private void restart() {
        connection = new HttpTransfer(DownloadManager.getInstance().context, new RequestSpec(this.url));
        setRequestHeaders();
        prepare();
        setState(1);
        manager.resume(this);
    }

    private void setRequestHeaders() {
        if (connection != null) {
            connection.getRequest().addHeader(StringConstants.PRIMARY_HEADER, StringConstants.PRIMARY_HEADER_VALUE);
            connection.getRequest().addHeader(StringConstants.SECONDARY_HEADER, StringConstants.SECONDARY_HEADER_VALUE);
            connection.getRequest().addHeader(StringConstants.CHARSET_HEADER, StringConstants.CHARSET);

            if (mode == 1) {
                long length = getLocalFileLength();
                downloadedBytes = (int) length;
                StringBuilder rangeValue = new StringBuilder().append(StringConstants.RANGE_UNIT).append("=").append(length).append("-");
                connection.getRequest().addHeader(StringConstants.RANGE_HEADER, rangeValue.toString());
            }
            else {
                StringBuilder rangeValue = new StringBuilder().append(StringConstants.RANGE_UNIT).append("=0-");
                connection.getRequest().addHeader(StringConstants.RANGE_HEADER, rangeValue.toString());
                this.downloadedBytes = 0;
            }

            connection.getRequest().addHeader(StringConstants.EXTRA_HEADER, StringConstants.EXTRA_HEADER_VALUE);
            connection.getRequest().addHeader(StringConstants.LAST_HEADER, StringConstants.LAST_HEADER_VALUE);
        }
    }
    public long getFileLength(RandomAccessFile randomAccessFile) throws IOException {
        return randomAccessFile.length();
    }

    public String getChecksum() {
        return checksum;
    }

    /**
     * Repeated values are ignored. Entering 4 while the manager is paused, or 5 while it is
     * running, calls cancel(), which sets 0 and removes the task. The listener then sees 0 and
     * afterwards the requested value, while the field ends at 0. Other changes go to
     * manager.update.
     */
    void setState(int newState) {
        if (newState != this.state) {
            this.state = newState;
            if (((newState == 4) && (this.manager.isPaused())) || ((newState == 5) && (this.manager.isRunning()))) {
                cancel();
            } else {
                manager.update(this);
            }
            if (listener != null){
                listener.onStateChanged(this, newState);
            }
        }
    }

    public void setListener(ProgressListener progressListener) {
        listener = progressListener;
    }

    /**
     * Acts only while the task is in state 1 or 2. Codes -3 and -4 go to handleError with the
     * transfer's stored error, and -2 is ignored. A 200 starts streaming on the thread that runs
     * execute(), so execute() returns only after the copy ends; any other code closes the
     * transfer.
     */
    @Override
    public void onStateChanged(Transfer transfer, int transferState) {
        switch (this.state) {
            case 2:
            case 1:
                switch (transferState) {
                    case -4:
                    case -3:
                        handleError(transfer.getError());
                        break;
                    case -2:
                        return;
                    case 200:
                        setState(2);
                        InputStream responseStream = transfer.getResponseStream();
                        inputStream = new BufferedInputStream(responseStream, 4096);
                        // Reset first because getTotalSize returns a cached value unless the size
                        // is -1.
                        totalSize = -1;
                        totalSize = getTotalSize();
                        writeStream(inputStream);
                        return;
                    default:
                        transfer.close();
                        break;
                }
        }
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Skips the first six characters and splits on '-' or '/': "bytes 100-999/1000" gives
     * ["100","999","1000"].
     */
    public String[] parseRange(String contentRange) {
        return contentRange.substring(6).split("[-/]");
    }

    public Transfer getConnection() {
        return connection;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }
    public File getFile() {
        return file;
    }

    /**
     * If the target file already exists, the task goes straight to state 4. Otherwise only state 0
     * continues: with no equal task in the manager (same URL and file) progress resets and the
     * task is added; with one, it is added only if that task is in state 4 or 5 and file is set.
     */
    public void start() {
        if(fileExists()) {
            setState(4);
        }else {
            switch (this.state) {
                default:
                    return;
                case 0:
                    DownloadTask existingTask = manager.find(this);
                    if (existingTask == null) {
                        downloadedBytes = 0;
                        setState(1);
                        manager.add(this);
                    }
                    else {
                        if (((existingTask.state != 4) && (existingTask.state != 5)) || (file == null)) {
                            return;
                        }
                        setState(1);
                        this.manager.add(this);
                    }
            }
        }
    }

    /**
     * Only states 3 and 5 fall through to restart(), and retryCount is left unchanged.
     */
    public void retry() {
        switch (state) {

            default:
                return;
            case 3:
            case 5:
        }
        restart();
    }

    @Override
    public boolean equals(Object object) {
        // Equality needs both URL and file to match; a task whose url or file is null equals
        // nothing, not even itself.
        if ((object instanceof DownloadTask)) {
            DownloadTask other = (DownloadTask) object;
            if ((url != null) && (file != null))
                if (url.equals(other.getUrl()) && file.equals(other.getFile())) {
                    return true;
                }
        }
        return false;
    }

    /**
     * Setting state 0 first makes writeStream's loop stop at its next check.
     */
    public void cancel() {
        setState(0);
        this.manager.remove(this);
    }

    public int getState() {
        return state;
    }

    /**
     * Reads headers only when the size is still -1 and the transfer is at 200, then caches it; for
     * "bytes 0-999/5000" it stores 5000. Non-numeric text after '/' makes Integer.valueOf throw.
     */
    public int getTotalSize() {
        if (this.connection == null )
            return totalSize;
       if (((this.totalSize != -1) || (this.connection.getState() != 200)))
           return totalSize;
        Map<String, Object> headers = connection.getResponseHeaders();
        if (headers != null) {
            String contentRange = (String) headers.get(StringConstants.CONTENT_RANGE_HEADER);
            if (contentRange != null) {
                this.totalSize = Integer.valueOf(contentRange.substring(1 + contentRange.lastIndexOf("/")).trim());
            }
        }
        return totalSize;
    }

    public int getDownloadedBytes() {
        return downloadedBytes;
    }

    public String getContentKey() {
        // Taken lazily from CONTENT_KEY_HEADER once the connection reaches 200, and stays null
        // until then.
        if (contentKey == null  &&(connection.getState() == 200) ) {
            Map<String, Object> headers = this.connection.getResponseHeaders();
            if (headers != null) {
                contentKey = (String) headers.get(StringConstants.CONTENT_KEY_HEADER);
            }
        }
        return contentKey;
    }

    public String getReferer() {
        return referer;
    }

    public int getMode() {
        return mode;
    }

    public String getUrl() {
        return url;
    }
    public Object getTag() {
        return tag;
    }

    /**
     * Returns 0 when the partial file is missing or is not a regular file.
     */
    public long getLocalFileLength() {
        File partFile = new File(file.getAbsoluteFile() + StringConstants.PARTIAL_FILE_SUFFIX);
        long length;
        if ((partFile.exists()) && (partFile.isFile()))
            length = partFile.length();
        else
            length = 0L;
        return length;
    }

    /**
     * Checks the final target, not the partial file.
     */
    public boolean fileExists() {
        boolean exists;
        if(this.file != null) {
            exists = this.file.exists();
        }else{
            exists =false;
        }
        return exists;
    }

    @Override
    public String toString() {
        return "[" + this.getUrl() + " " + this.file + " " + this.state + " " + this.downloadedBytes + " " + this.totalSize + "]";
    }
}
