/*
 * Sends a queued report of advert events in the background and keeps it queued when sending fails.
 * buildReport joins any pending report text with the new "advertId,event" pair and passes it to
 * RemoteConfigClient.fetchDetail. handleReport then saves that same text back as pending when the
 * result is null or carries a nonzero code. The buffer field carries the text from the background
 * step to the result step.
 */
package com.zaltano.cosmevideo.hd.classes.download3;

import android.content.Context;
import android.os.AsyncTask;

import com.zaltano.cosmevideo.hd.classes.model2.ResultPair;
import com.zaltano.cosmevideo.hd.classes.strings.AppUtils;
import com.zaltano.cosmevideo.hd.classes.strings.Logger;

class ReportTask extends AsyncTask {
    private Context context;
    private int advertId;
    private int event;
    private StringBuffer buffer;
    final TaskLauncher manager;

    public ReportTask(TaskLauncher manager, Context context, int advertId, int event) {
        this.manager = manager;
        this.context = context;
        this.advertId = advertId;
        this.event = event;
    }

    protected ResultPair buildReport(Void... unused) {
        RemoteConfigClient client = RemoteConfigClient
                .getInstance(context);
        buffer = new StringBuffer();

        String existing = AppUtils.getPendingReport(context);
        // -1001 means no new event, so only the pending text is resent. Otherwise entries are
        // joined with ";": pending "5,1" plus advert 7, event 2 gives "5,1;7,2".
        if (advertId != -1001) {
            if (!"".equals(existing)) {
                buffer.append(existing).append(";");
            }
            buffer.append(advertId).append(",").append(event);
        } else {
            buffer.append(existing);
        }

        Logger.logMessage(buffer.toString());
        return client.fetchDetail(buffer
                .toString());
    }

    protected void handleReport(ResultPair result) {
        super.onPostExecute(result);
        // A null result and a nonzero code both keep the text pending, so it goes out again with
        // the next report. Code 0 leaves the stored pending value as it is.
        if (result != null) {
            if (result.code != 0) {
                AppUtils.savePendingReport(context, buffer == null ? null : buffer
                        .toString());
            }
        } else {
            AppUtils.savePendingReport(context, buffer == null ? null : buffer
                    .toString());
        }
    }

    /**
     * The raw-type AsyncTask hooks only cast their arguments and forward them to buildReport and
     * handleReport.
     */
    @Override
    protected Object doInBackground(Object[] unused) {
        return buildReport((Void[])unused);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleReport((ResultPair)result);
    }
}
