/*
 * Runs a Transfer's request with Apache HttpClient on the calling thread and reports through the
 * inherited state: -4 with no network, -2 while running, 200 for any 2xx status, and -3 for other
 * statuses or exceptions. Each setState notifies the listener synchronously, so a listener
 * reacting to 200 finishes before execute() returns. Response headers are flattened into a map and
 * the entity stream is handed over unread; close() shuts the client down.
 */
package com.zaltano.cosmevideo.hd.classes.network;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;

public class HttpTransfer extends Transfer {
    private HttpClient client;

    public HttpTransfer(Context context, RequestSpec requestSpec) {
       super(context, requestSpec);
    }

    public void setPostEntity(HttpPost post, HttpEntity entity) {
        post.setEntity(entity);
    }

    @Override
    public boolean execute() {
        if (canStart()) {
            if (!isNetworkAvailable()) {
                setState(-4);
                return false;
            }
            setError(null);
            setState(-2);
            client = new DefaultHttpClient();
            // The timeout is in seconds and applies to both the socket and the connect timeouts in
            // milliseconds; the default 30 gives 30000.
            float timeout = getTimeout();
            if (timeout > 0.0F) {
                client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, (int) (timeout * 1000.0F));
                client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, (int) (timeout * 1000.0F));
            }
            ProxyHost proxyHost = getProxy();
            if (proxyHost != null) {
                HttpHost httpHost = new HttpHost(proxyHost.getHost(), proxyHost.getPort(), "http");
                client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, httpHost);
            }

            try {
                RequestSpec requestSpec = getRequest();
                HttpUriRequest request;
                // Method 0 builds a GET whose URL carries the query string via
                // RequestSpec.toString(); any other value builds a POST with the form-encoded
                // params as its body.
                if (requestSpec.getMethod() == 0) {
                    request = new HttpGet(requestSpec.toString());
                } else {
                    HttpPost post = new HttpPost(requestSpec.getUrl());
                    try {
                        String str = requestSpec.buildQueryString();
                        StringEntity entity = new StringEntity(str);
                        setPostEntity(post, entity);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    request = post;
                }

                for (Object item : requestSpec.getHeaders().entrySet()) {
                    Map.Entry entry = (Map.Entry) item;
                    request.addHeader(entry.getKey().toString(), entry.getValue().toString());
                }

                HttpResponse response = client.execute(request);
                int statusCode = response.getStatusLine().getStatusCode();
                // Keyed by header name, so for repeated names only the last value survives.
                HashMap<String, Object> headers = new HashMap<String, Object>();
                Header[] responseHeaders = response.getAllHeaders();
                int j = responseHeaders.length;
                for (int k = 0; k < j; k++) {
                    Header header = responseHeaders[k];
                    headers.put(header.getName(), header.getValue());
                }
                setResponseHeaders(headers);
                HttpEntity entity = response.getEntity();
                setResponseStream(entity == null ? null : entity.getContent());
                // Only the leading digit is checked, so 206 counts as success.
                if (("" + statusCode).startsWith("2")) {
                    setState(200);
                    return true;
                }
                setState(-3);
            } catch (Exception e) {
                setError(e);
                setState(-3);
            }
        }
        return false;
    }

    @Override
    public void close() {
        if (client != null){
            client.getConnectionManager().shutdown();
        }
        if (canStart())
            return;
        setResponseHeaders(null);
        setResponseStream(null);
        setError(null);
        setState(-3);
    }
}
