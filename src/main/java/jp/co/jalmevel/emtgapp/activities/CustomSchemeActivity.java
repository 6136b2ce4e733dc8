/*
 * Invisible trampoline for VIEW intents. A non-empty data URI is broadcast to NotificationReceiver
 * under "niotif_url"; otherwise NotificationOpener.openUrl is called with an empty string. Either
 * way the activity finishes within onCreate.
 */
package jp.co.jalmevel.emtgapp.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;

import navigation.NotificationOpener;

import jp.co.jalmevel.emtgapp.fcm.receiver.NotificationReceiver;

import base.BaseActivity;

/**
 * カスタムスキームから起動された場合に
 * そのURLを通知として受け渡すアクティビティ
 */

public class CustomSchemeActivity extends BaseActivity {
    public static final int initialFlag = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 注意: 他のアクティビティと同じく縦画面固定
        try {
            // If the platform rejects the orientation request with IllegalStateException, the
            // exception is ignored so the rest of onCreate still runs.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (IllegalStateException ignored) {
        }


        // ────────────────────────────────────────────────────────────────────────────
        // エフェクト アニメーション非効果
        // ────────────────────────────────────────────────────────────────────────────
        overridePendingTransition(0, 0);


        Intent intent = getIntent();
        String notificationUrl = null;
        // スキームから呼ぶ用のアクティビティ
        int flag = 0;
        // flag stays 0 for any other action or for a missing or empty data URI, which routes to
        // the fallback below; for example, ACTION_MAIN ends in openUrl(this, "").
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            String uri = intent.getData() != null ? intent.getData().toString() : "";
            if (!TextUtils.isEmpty(uri)) {
                notificationUrl = uri;
                Intent i = new Intent(this, NotificationReceiver.class);
                i.putExtra("niotif_url", notificationUrl);
                sendBroadcast(i);
                flag = 1;
            }
        }

        if (flag == 0){
            NotificationOpener.openUrl(this, "");
        }
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Broadcasts again only when the activity is finishing and the notificationUrl field is
        // non-empty.
        if (isFinishing()) {
            if (!TextUtils.isEmpty(notificationUrl)) {
                // アプリが終了している場合、強制的にRecievedに流す
                Intent i = new Intent(this, NotificationReceiver.class);
                i.putExtra("niotif_url", notificationUrl);
                sendBroadcast(i);
            }
        }
    }
    private String notificationUrl = null;
}
