/*
 * Launches PushActivity as a notification tap would, with the URL in
 * "INTENT_EXTRA_NOTIFICATION_URL". It checks what the activity sets in the process-wide
 * NotificationOpener.state and what it forwards to MainActivity under "twice_niotif_url". For the
 * running-app case, a shadow app task reports MainActivity as its base, and the forwarded intent
 * is handed to the live MainActivity through newIntent, which then starts the push viewer. The
 * @After method puts the state back for later tests.
 */
package jp.co.jalmevel.emtgapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.List;

import navigation.MainNavigator;
import navigation.NotificationOpener;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppTask;

import testing.AppHost;

/** A push tap marks the launch state and hands the URL to MainActivity, started afresh or running. */
@RunWith(RobolectricTestRunner.class)
public class PushActivityTest {
    @Rule
    public final AppHost host = new AppHost();

    /**
     * setup runs create, start and resume, so the forward has already happened when the activity
     * is returned.
     */
    private PushActivity tap(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushActivity.class)
                .putExtra("INTENT_EXTRA_NOTIFICATION_URL", url);
        return Robolectric.buildActivity(PushActivity.class, intent).setup().get();
    }

    @Test
    public void urlStartsMainActivityWithIt() {
        PushActivity activity = tap("https://sp.fanclub.example/notice");
        // A real URL leaves the state at 1.
        assertEquals(1, NotificationOpener.state);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://sp.fanclub.example/notice", started.getStringExtra("twice_niotif_url"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void textNullCountsAsNoUrl() {
        // The literal text "null" counts as no URL: the state ends at 3, and the extra is an empty
        // string rather than missing.
        PushActivity activity = tap("null");
        assertEquals(3, NotificationOpener.state);
        assertEquals("", shadowOf(activity).getNextStartedActivity().getStringExtra("twice_niotif_url"));
    }

    /** On a running app: the page opens in the viewer, and once it closes the app is on the tab it was on. */
    @Test
    public void urlWhileRunningOpensTheViewerAndKeepsTheTab() {
        MainActivity main = host.home();
        main.selectTab(MainNavigator.Tab.SCHEDULE, true);
        // A recent task whose base activity is MainActivity, set on the activity manager, stands
        // for the app already running.
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        ActivityManager.RecentTaskInfo info = new ActivityManager.RecentTaskInfo();
        info.baseActivity = main.getComponentName();
        shadowOf(task).setTaskInfo(info);
        shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setAppTasks(List.of(task));

        Intent toMain = shadowOf(tap("https://sp.fanclub.example/notice")).getNextStartedActivity();
        // The forwarded intent goes to the existing MainActivity through its controller, not to a
        // new instance.
        host.controller.pause().stop().restart().newIntent(toMain).resume();
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(ShowPushNotificationActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets the URL unchanged under "intent_extra_url".
        assertEquals("https://sp.fanclub.example/notice", viewer.getStringExtra("intent_extra_url"));

        // A second restart without an intent is the return from the viewer; the tab chosen before
        // and the visible bottom menu must both survive it.
        host.controller.pause().stop().restart().resume();
        assertEquals(MainNavigator.Tab.SCHEDULE, main.currentTab);
        assertEquals(View.VISIBLE, main.binding.bottomMenu.getVisibility());
    }

    /** The launch state is process-wide; later tests start from a plain launch. */
    @After
    public void resetLaunchState() {
        NotificationOpener.state = 0;
    }
}
