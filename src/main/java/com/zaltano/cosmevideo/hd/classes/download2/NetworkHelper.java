package com.zaltano.cosmevideo.hd.classes.download2;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class NetworkHelper {

    // progress -1 shows no progress bar
    public static void showNotification(Context context, int icon, String title, int id, int flags, Intent intent, String text, int progress) {
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        if (progress >= 0)
            builder.setProgress(100, progress, false);
        Notification notification = builder.getNotification();
        notification.flags |= flags;
        manager(context).notify(id, notification);
    }

    public static void cancelNotification(Context context, int id) {
        manager(context).cancel(id);
    }

    private static NotificationManager manager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
