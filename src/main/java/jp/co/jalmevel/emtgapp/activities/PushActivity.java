/*
 * Invisible trampoline that reads a notification URL. A missing or empty URL, or the literal
 * "null", counts as none. It sets NotificationOpener.state to 1 when there is a URL and to 3 when
 * there is none. It then either brings an existing MainActivity task to the front and opens the
 * URL there, or launches MainActivity with a notification intent, and finishes either way.
 */
package jp.co.jalmevel.emtgapp.activities;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;

import navigation.NotificationOpener;

import com.twicejapan.sp.R;

import base.BaseActivity;

public class PushActivity extends BaseActivity  {

    public static final int initialFlag = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_push);

        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (IllegalStateException ignored) {
        }

        String notificationUrl = "";
        {
            Intent intent = getIntent();
            String url = intent.getStringExtra("INTENT_EXTRA_NOTIFICATION_URL");

            notificationUrl = url;
            // For example, an absent extra and the string "null" both end as "", so state becomes
            // 3.
            boolean hasNotificationUrl = !TextUtils.isEmpty(notificationUrl) && !notificationUrl.equals("null");

            if (hasNotificationUrl) {
                notificationUrl = url;
            } else {
                notificationUrl = "";
            }
        }

        NotificationOpener.state = notificationUrl.isEmpty() ? 3 : 1;
        String.valueOf(NotificationOpener.state);
        ActivityManager mgr = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        NotificationOpener.TaskInfo mainTaskInfo = NotificationOpener.findTask(this, mgr);  // ここでMainActivityを見つける
        // The found task is reused only when it reports MainActivity as its class name; no task,
        // or any other class, falls through to a fresh launch.
        if (mainTaskInfo != null && mainTaskInfo.className != null && mainTaskInfo.className.equals(MainActivity.class.getName())) {
            mgr.moveTaskToFront(mainTaskInfo.taskId, ActivityManager.MOVE_TASK_WITH_HOME);
            NotificationOpener.openInFront(this, notificationUrl);
        } else {
            Intent intent = MainActivity.newNotificationIntent(this, notificationUrl);
            NotificationOpener.launchIntent(this, intent);
        }

        finish();
    }
}
