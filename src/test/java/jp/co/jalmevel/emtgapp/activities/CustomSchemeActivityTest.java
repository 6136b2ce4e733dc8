/*
 * Starts CustomSchemeActivity with a VIEW intent, with and without data. It checks that the
 * activity finishes and starts MainActivity, carrying the link unchanged in the
 * "twice_custom_scheme" extra only when there is one.
 */
package jp.co.jalmevel.emtgapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A custom-scheme link goes through NotificationReceiver to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class CustomSchemeActivityTest {

    @Test
    public void linkReachesMainActivity() {
        Application app = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("myapp:///schedule"));
        CustomSchemeActivity activity = Robolectric.buildActivity(CustomSchemeActivity.class, view).setup().get();
        // Work posted to the main looper during setup runs here, so the finish and the forward are
        // checked only after it.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        // The start is read from the application's shadow, which records starts from any context;
        // the second test reads from the activity's own shadow.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("myapp:///schedule", started.getStringExtra("twice_custom_scheme"));
    }

    @Test
    public void noLinkOpensTheAppPlainly() {
        CustomSchemeActivity activity = Robolectric.buildActivity(CustomSchemeActivity.class,
                new Intent(Intent.ACTION_VIEW)).setup().get();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // With no data, the extra is absent and getStringExtra returns null.
        assertEquals(null, started.getStringExtra("twice_custom_scheme"));
    }
}
