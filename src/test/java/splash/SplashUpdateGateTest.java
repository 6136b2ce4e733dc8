/*
 * Checks the splash's version gate under Robolectric. A VersionInfo is placed on the
 * SplashFragment before the video's end is signalled, and it decides the outcome. Start-up either
 * stops at an update dialog whose only button opens the store, or goes on to the web walkthrough.
 * Every permission is granted before setup so no prompt comes before the gate, and process-wide
 * launch state is set before and reset after each test.
 */
package splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import app.model.VersionInfo;
import app.session.AppSession;

import helper.VersionChecker;

import jp.co.jalmevel.emtgapp.activities.MainActivity;

import navigation.NotificationOpener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The version gate at the splash: a forced update holds start-up at the store button; a declined notice goes on. */
@RunWith(RobolectricTestRunner.class)
public class SplashUpdateGateTest {
    private MainActivity activity;
    private SplashFragment splash;

    @Before
    public void start() {
        NotificationOpener.state = 1;
        AppSession.INSTANCE.uid = "";
        VersionChecker.currentDialog = null;
        // With all three permissions granted up front, no permission request runs before the
        // version dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE",
                "android.permission.READ_PHONE_NUMBERS", "android.permission.POST_NOTIFICATIONS");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        splash = activity.splashFragment;
    }

    @Test
    public void forcedUpdateKeepsTheSplash() {
        // With only the first flag set, the dialog has no negative button and the splash stays, as
        // asserted below.
        splash.versionInfo = new VersionInfo(true, false);
        // Calling the player listener directly signals the end of the video, which runs the
        // version gate without any real playback.
        splash.playerController.listener.onPlaybackEnded();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(activity.getWideOverlayFragment() instanceof SplashFragment);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // With the decline button hidden, the store button is the only way on.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button starts a view of the store's details page for the app's package.
        assertEquals("market://details?id=com.twicejapan.sp", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void declinedNoticeGoesOnToTheWalkthrough() {
        // With only the second flag set, the dialog offers a negative button, and declining lets
        // start-up continue.
        splash.versionInfo = new VersionInfo(false, true);
        splash.playerController.listener.onPlaybackEnded();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Five seconds covers the hand-off from the splash to the walkthrough overlay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(activity.getWideOverlayFragment() instanceof app.webfragment.ModalWebFragment);
    }

    /** Launch state and the version dialog are process-wide; later tests start plain. */
    @After
    public void resetLaunchState() {
        NotificationOpener.state = 0;
        VersionChecker.currentDialog = null;
    }
}
