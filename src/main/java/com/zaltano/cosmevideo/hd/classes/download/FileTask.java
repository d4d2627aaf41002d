/*
 * Runnable that AsyncFileOperation starts on its own thread. It copies source to target with
 * DensityUtils.copyFile, then sends the prepared message to the handler. The message is what tells
 * the caller the copy is done.
 */
package com.zaltano.cosmevideo.hd.classes.download;

import android.os.Handler;
import android.os.Message;

import com.zaltano.cosmevideo.hd.classes.detail.DensityUtils;

import java.io.IOException;

class FileTask implements Runnable {
    final String source;
    final String target;
    final Handler handler;
    final Message message;
    final AsyncFileOperation operation;

    FileTask(AsyncFileOperation outer, String source, String target, Handler handler, Message message) {
        this.operation = outer;
        this.source = source;
        this.target = target;
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            DensityUtils.copyFile(source, target);
            // The message is sent only when the copy finishes without an IOException; on failure
            // it is printed and nothing is sent.
            handler.sendMessage(message);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
