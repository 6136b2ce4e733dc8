/*
 * Uses the Robolectric application, which is EMTGApplication because no @Config overrides it. It
 * checks three things: the default time zone set at start, that getRepository hands out one
 * instance built on appComponent.api, and that the lifecycle callbacks count started and stopped
 * activities to move appState.
 */
package jp.co.jalmevel.emtgapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Process start and foreground tracking. */
@RunWith(RobolectricTestRunner.class)
public class EMTGApplicationTest {

    @Test
    public void startSetsTokyoTimeAndOneRepository() {
        EMTGApplication app = (EMTGApplication) RuntimeEnvironment.getApplication();
        // Any default zone ID containing "Tokyo" passes.
        assertTrue(TimeZone.getDefault().getID().contains("Tokyo"));
        assertSame(app.getRepository(), app.getRepository());
        // The repository's service is the component's own api object, not a second one.
        assertSame(app.appComponent.api, app.getRepository().service);
    }

    @Test
    public void lastStopIsBackgroundAndNextStartReturns() {
        EMTGApplication app = (EMTGApplication) RuntimeEnvironment.getApplication();
        // The callbacks are given null activities, so the counting must not touch the activity
        // argument.
        app.lifecycleCallbacks.onActivityStarted(null);
        app.lifecycleCallbacks.onActivityStarted(null);
        assertEquals(EMTGApplication.ForegroundState.FOREGROUND, app.appState);
        app.lifecycleCallbacks.onActivityStopped(null);
        // After one stop of two starts, one activity is still started, so the state stays
        // FOREGROUND.
        assertEquals(EMTGApplication.ForegroundState.FOREGROUND, app.appState);
        app.lifecycleCallbacks.onActivityStopped(null);
        assertEquals(EMTGApplication.ForegroundState.BACKGROUND, app.appState);
        app.lifecycleCallbacks.onActivityStarted(null);
        // A start that follows BACKGROUND gives a state of its own, not plain FOREGROUND.
        assertEquals(EMTGApplication.ForegroundState.RETURNED_TO_FOREGROUND, app.appState);
    }
}
