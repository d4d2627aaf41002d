/*
 * Base class for a network request with a small state machine: -1 after construction or abort, -2
 * running, 200 success, -3 failure, -4 no network. Each change is sent to a single
 * TransferListener on the thread that made it. Subclasses implement execute and close and publish
 * headers, stream and error through the protected setters; canStart allows execution from -1, -3
 * or -4.
 */
package com.zaltano.cosmevideo.hd.classes.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.InputStream;
import java.util.Map;

import com.zaltano.cosmevideo.hd.classes.detail.StringConstants;

public abstract class Transfer {
    protected Context context;
    private int state;
    private RequestSpec request;
    private ProxyHost proxy;
    private InputStream responseStream;
    private Map responseHeaders;
    private Exception error;
    private float timeout;
    private TransferListener listener;

    public Transfer(Context context, RequestSpec request) {
        this.context = context;
        this.request = request;
        state = -1;
        // Seconds; HttpTransfer converts it to milliseconds.
        timeout = 30.0F;
    }

    public ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Setting the current value again sends no notification.
     */
    protected void setState(int newState) {
        if (newState != state) {
            state = newState;
            if (listener != null)
                listener.onStateChanged(this, newState);
        }
    }

    public void setListener(TransferListener transferListener) {
        listener = transferListener;
    }

    protected void setResponseStream(InputStream stream) {
        responseStream = stream;
    }

    protected void setError(Exception exception) {
        error = exception;
    }

    protected void setResponseHeaders(Map headers) {
        responseHeaders = headers;
    }

    public abstract boolean execute();

    public abstract void close();

    public boolean canStart() {
        boolean bool;
        switch (state) {
            case -1:
            case -4:
            case -3:
                bool = true;
                break;
            default:
                bool = false;
                break;
        }
        return bool;
    }

    public RequestSpec getRequest() {
        return request;
    }

    /**
     * close() may set -3 and notify the listener; the field is then set back to -1 without
     * notification, which lets a queue worker execute it again.
     */
    public void abort() {
        close();
        state = -1;
    }

    public InputStream getResponseStream() {
        return responseStream;
    }

    public Map getResponseHeaders() {
        return responseHeaders;
    }

    public int getState() {
        return state;
    }

    public Exception getError() {
        return error;
    }

    public float getTimeout() {
        return timeout;
    }

    /**
     * When the active network's extra info matches one of the configured names, a new ProxyHost on
     * port 80 is returned. Otherwise, or if the lookup throws, the proxy field is returned.
     */
    public ProxyHost getProxy() {

        if (proxy == null) {
            try {
                String extraInfo;
                NetworkInfo networkInfo = getConnectivityManager(context).getActiveNetworkInfo();
                if (networkInfo != null) {
                    extraInfo = networkInfo.getExtraInfo();
                    if (StringConstants.DEFAULT_PROXY_APN.equals(extraInfo))
                        return new ProxyHost(StringConstants.DEFAULT_PROXY_HOST, 80);
                    else if (StringConstants.DEFAULT_PROXY_APN_ALT.equals(extraInfo))
                        return new ProxyHost(StringConstants.DEFAULT_PROXY_HOST, 80);
                    else if (StringConstants.DEFAULT_PROXY_APN.equals(extraInfo))
                        return new ProxyHost(StringConstants.DEFAULT_PROXY_HOST, 80);
                    else if (StringConstants.DEFAULT_PROXY_APN_EXTRA.equals(extraInfo))
                        return new ProxyHost(StringConstants.DEFAULT_PROXY_HOST, 80);
                    else if (StringConstants.OTHER_PROXY_APN.equalsIgnoreCase(extraInfo)) {
                        return new ProxyHost(StringConstants.OTHER_PROXY_HOST, 80);
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return proxy;
    }

    /**
     * Returns false only when there is no active network; if the query throws, it reports true.
     */
    public boolean isNetworkAvailable() {
        boolean bool = true;
        try {
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            bool = info != null;
        } catch (Exception ignored) {
        }
        return bool;
    }
}
