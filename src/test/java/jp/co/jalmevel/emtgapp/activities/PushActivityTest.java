package jp.co.jalmevel.emtgapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import navigation.NotificationOpener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SH-8: a push tap marks the launch state and starts MainActivity with the URL. */
@RunWith(RobolectricTestRunner.class)
public class PushActivityTest {

    private PushActivity tap(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushActivity.class)
                .putExtra("INTENT_EXTRA_NOTIFICATION_URL", url);
        return Robolectric.buildActivity(PushActivity.class, intent).setup().get();
    }

    @Test
    public void urlStartsMainActivityWithIt() {
        PushActivity activity = tap("https://sp.fanclub.example/notice");
        assertEquals(1, NotificationOpener.state);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://sp.fanclub.example/notice", started.getStringExtra("twice_niotif_url"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void textNullCountsAsNoUrl() {
        PushActivity activity = tap("null");
        assertEquals(3, NotificationOpener.state);
        assertEquals("", shadowOf(activity).getNextStartedActivity().getStringExtra("twice_niotif_url"));
    }

    /** The launch state is process-wide; later tests start from a plain launch. */
    @After
    public void resetLaunchState() {
        NotificationOpener.state = 0;
    }
}
