/*
 * Broadcast receiver that passes the "niotif_url" extra of an incoming intent, with its context,
 * to NotificationOpener.openUrl; a null intent is only logged as an error.
 */
package jp.co.jalmevel.emtgapp.fcm.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import navigation.NotificationOpener;

import app.logging.AppLogger;

public class NotificationReceiver extends BroadcastReceiver {

    public static final int DEFAULT_CODE = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            AppLogger.INSTANCE.error("Intent = null!");
        } else {
            NotificationOpener.openUrl(context, intent.getStringExtra("niotif_url"));
        }
    }

}
