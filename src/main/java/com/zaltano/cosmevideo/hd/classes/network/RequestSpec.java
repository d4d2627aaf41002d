/*
 * Describes one request: URL, method code, headers and parameters, both kept in insertion order.
 * HttpTransfer uses method 0 for GET and anything else for POST. buildQueryString form-encodes the
 * non-null params with CHARSET, optionally percent-encoding the result again, and toString appends
 * it to the URL after '?' when it is not empty. Only the header methods are synchronized.
 */
package com.zaltano.cosmevideo.hd.classes.network;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

import com.zaltano.cosmevideo.hd.classes.detail.StringConstants;
import com.zaltano.cosmevideo.hd.classes.bitmap.cache.PercentEncoder;

public class RequestSpec {
    private String url;
    private int method;
    private Map headers;
    private Map params;
    private boolean encodeParams;

    public RequestSpec(String url) {
        this.url = url;
        method = 0;
        params = new LinkedHashMap();
    }

    public synchronized Map getHeaders() {
        Map headerMap;
        if(headers == null) {
            headers = new LinkedHashMap();
            headerMap = this.headers;
        }else
        {
            headerMap = this.headers;
        }
        return headerMap;
    }

    /**
     * A repeated name replaces the earlier value but keeps its original position, which lets
     * prepare() rewrite the range header.
     */
    public synchronized void addHeader(String name, Object value) {
        if (headers == null) {
            headers = new LinkedHashMap();
            headers.put(name, value);
        }
        else {
            headers.put(name, value);

        }
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }
    /**
     * Entries with null values are skipped. For params {a:"1", b:null, c:"x y"} it gives
     * "a=1&c=x+y"; with no params it returns "".
     */
    public String buildQueryString() {
        String str1 = "";
        if(!params.isEmpty()) {
            ArrayList <NameValuePair> arrayList = new ArrayList<NameValuePair>();
            Iterator iterator = params.keySet().iterator();
            while (true) {
                if (!iterator.hasNext())
                {
                    str1 = URLEncodedUtils.format(arrayList, StringConstants.CHARSET);
                    if (encodeParams)
                        str1 = PercentEncoder.encode(str1);
                    break;
                }
                String str2 = (String) iterator.next();
                Object value = params.get(str2);
                if (value != null)
                    arrayList.add(new BasicNameValuePair(str2, value.toString()));
            }
        }
        return str1;
    }

    @Override
    public String toString() {
        String str = buildQueryString();
        // With an empty query the bare URL is returned, otherwise "url?a=1".
        return str.equals("") ? url : url + "?" + str;
    }
}
