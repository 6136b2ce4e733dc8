package jp.co.jalmevel.emtgapp.fcm.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import notification.NotificationOpener;

import of.a_2;

public class NotificationReceiver extends BroadcastReceiver {

    public static final int DEFAULT_CODE = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            a_2.a.b("Intent = null!");
        } else {
            NotificationOpener.openUrl(context, intent.getStringExtra("niotif_url"));
        }
    }

}
