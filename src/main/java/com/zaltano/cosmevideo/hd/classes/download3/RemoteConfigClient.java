package com.zaltano.cosmevideo.hd.classes.download3;

import android.content.Context;

import com.zaltano.cosmevideo.hd.R;
import com.zaltano.cosmevideo.hd.classes.model2.ResultPair;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONObject;

/**
 * Posts reports to the ad server (the string resource ad_server_url) and reads its answer's code
 */
public class RemoteConfigClient {
    private static RemoteConfigClient instance;
    private final String serverUrl;

    private RemoteConfigClient(Context context) {
        serverUrl = context.getString(R.string.ad_server_url);
    }

    public static synchronized RemoteConfigClient getInstance(Context context) {
        if (instance == null) {
            instance = new RemoteConfigClient(context);
        }
        return instance;
    }

    /**
     * Returns the server's answer, or null when it cannot be reached
     */
    public ResultPair fetchDetail(String report) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(serverUrl).openConnection();
            connection.setConnectTimeout(5000);
            connection.setDoOutput(true);
            OutputStream out = connection.getOutputStream();
            out.write(report.getBytes("utf-8"));
            out.close();
            InputStream in = connection.getInputStream();
            String answer = new Scanner(in, "utf-8").useDelimiter("\\A").next();
            in.close();
            ResultPair result = new ResultPair();
            result.code = new JSONObject(answer).getInt("code");
            return result;
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
