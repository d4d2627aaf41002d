package com.zaltano.cosmevideo.hd.classes.download3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zaltano.cosmevideo.hd.classes.download2.NetworkHelper;

public class NetworkUtils {

    public static void showNotification(Context context, int icon, String title, int id, int flags, Intent intent, String text, int progress) {
        NetworkHelper.showNotification(context, icon, title, id, flags, intent, text, progress);
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
