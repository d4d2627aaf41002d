/*
 * Copies a file off the calling thread, starting a new thread with a FileTask for each call and
 * handing it the handler and message.
 */
package com.zaltano.cosmevideo.hd.classes.download;

import android.os.Handler;
import android.os.Message;

public class AsyncFileOperation {
    public void saveInBackground(String source, String destination, Handler handler, Message message){
        FileTask fileTask = new FileTask(this,source,destination,handler,message);
        Thread thread = new Thread(fileTask);
        thread.start();
    }

}
