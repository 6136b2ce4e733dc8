// Stands in for ExoPlayer's NotificationUtil.createNotificationChannel.
package com.google.android.exoplayer2.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

public final class NotificationUtil {
    public static void createNotificationChannel(Context context, String id, int nameResourceId, int importance) {
        // Creates the channel at every API level; ExoPlayer's version does nothing below API 26.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(id, context.getString(nameResourceId), importance));
    }
}
