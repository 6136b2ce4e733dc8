/*
 * Drives MainActivity's splash under Robolectric through its start-up permission prompts. answer()
 * takes the last permission request, grants it in the shadow application when asked to, and feeds
 * one result per permission back the way the platform would. It then runs the main looper so the
 * activity can post its next prompt or dialog. Process-wide launch state is set before each
 * activity is built and reset after each test, so tests don't leak state into one another.
 */
package splash;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.time.Duration;

import com.google.android.exoplayer2.ExoPlayerImpl;
import app.session.AppSession;
import app.webfragment.ModalWebFragment;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** Permission rules: phone numbers first, then notifications asked once; a flat denial closes the app; a restart after the answers goes on. */
@RunWith(RobolectricTestRunner.class)
public class SplashPermissionTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        // These statics are set before the activity is built, so the start-up path already sees
        // them.
        NotificationOpener.state = 1;
        AppSession.INSTANCE.uid = "";
        VersionChecker.currentDialog = null;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Answers the most recent permission request with the same result for every permission in it.
     * A grant is also recorded in the shadow application, so later permission checks see it. The
     * request is returned so callers can check which permissions were asked.
     */
    private ShadowActivity.PermissionsRequest answer(int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, result);
        // as the platform does before it delivers a result
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // Idling lets the activity post its next request or dialog before the caller inspects
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
        return request;
    }

    @Test
    public void grantedNotificationsAreNotReadAsDenied() {
        ShadowActivity.PermissionsRequest phone = answer(PackageManager.PERMISSION_GRANTED);
        // Phone numbers are asked first, on their own.
        assertArrayEquals(new String[]{"android.permission.READ_PHONE_NUMBERS"}, phone.requestedPermissions);
        ShadowActivity.PermissionsRequest notify = answer(PackageManager.PERMISSION_GRANTED);
        assertArrayEquals(new String[]{"android.permission.POST_NOTIFICATIONS"}, notify.requestedPermissions);
        // After the notification prompt is answered, the preferences record it as checked, so it
        // is asked only once.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("EmtgPreferences", 0)
                .getBoolean("NOTIFICATION-PERMISSION-CHECKED", false));
        assertFalse(activity.isFinishing());
        // One second lets posted splash work run before the restart check begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        restartStillHandsOff();
    }

    @Test
    public void phoneGrantedThenRestartStillHandsOff() {
        // Notifications are granted beforehand, so only the phone prompt is answered here.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        answer(PackageManager.PERMISSION_GRANTED);
        restartStillHandsOff();
    }

    /** The app goes to the background and back before the video ends: the splash still hands off, the old player released. */
    private void restartStillHandsOff() {
        // The first player is kept to check afterwards that the restart released it.
        ExoPlayerImpl first = activity.splashFragment.playerController.player;
        // A full background-and-foreground cycle happens while the splash video is still playing.
        controller.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(activity.getWideOverlayFragment() instanceof ModalWebFragment);
        // State 1 is ExoPlayer's idle state, which a released player reports.
        assertEquals(1, first.getPlaybackState());
    }

    @Test
    public void phoneDeniedWithoutRationaleClosesTheApp() {
        answer(PackageManager.PERMISSION_DENIED);
        // A flat denial shows a dialog whose positive button closes the activity.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /** Launch state and the version dialog are process-wide; later tests start plain. */
    @After
    public void resetLaunchState() {
        NotificationOpener.state = 0;
        VersionChecker.currentDialog = null;
    }
}
