package jp.co.jalmevel.emtgapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.model.VersionInfo;
import app.security.AppPreferences;
import app.session.AppSession;
import app.webfragment.ModalWebFragment;

import helper.VersionChecker;

import navigation.MainNavigator;
import navigation.NotificationOpener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import server.ApiServer;

import splash.SplashFragment;

/** SH-2 to SH-7: start-up through the splash, walkthrough and home, the version gate and back. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ApiServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer(Paths.get("src/test/launch-data"));
        server.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE",
                "android.permission.READ_PHONE_NUMBERS", "android.permission.POST_NOTIFICATIONS");
        NotificationOpener.state = 0;
        AppSession.INSTANCE.uid = "";
        AppSession.INSTANCE.config = null;
        AppSession.setLoggedIn(false);
        VersionChecker.currentDialog = null;
    }

    @After
    public void tearDown() {
        server.stop();
        VersionChecker.currentDialog = null;
    }

    /** Runs the main looper until the condition holds, letting the Rx threads answer. */
    private static void runUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue(condition.getAsBoolean());
    }

    private ActivityController<MainActivity> controller;

    private MainActivity startToHome() throws InterruptedException {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        runUntil(() -> activity.getWideOverlayFragment() instanceof ModalWebFragment);
        activity.onWebClosed("");
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void firstStartGoesFromSplashThroughWalkthroughToHome() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getWideOverlayFragment() instanceof SplashFragment);
        SharedPreferences ids = app.getSharedPreferences("EmtgPreferences", 0);
        assertEquals(AppSession.INSTANCE.uid, ids.getString("APP-UID", ""));
        assertEquals(32, AppSession.INSTANCE.uid.length());

        runUntil(() -> activity.getWideOverlayFragment() instanceof ModalWebFragment);
        assertTrue(AppSession.INSTANCE.config != null);
        activity.onWebClosed("");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.preferences.getBoolean("first_launch", true));
        assertEquals(MainNavigator.Tab.HOME, activity.currentTab);
        assertTrue(server.requests.stream().anyMatch(r -> r.path.equals("/common/v1/whitelist/list")));
    }

    @Test
    public void laterStartOpensTheHeldLinkOnceAndCoachHides() throws InterruptedException {
        new AppPreferences(app).putBoolean("first_launch", false);
        Intent link = new Intent(app, MainActivity.class).putExtra("twice_custom_scheme", "myapp:///schedule");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        runUntil(() -> activity.currentTab == MainNavigator.Tab.SCHEDULE);
        assertNull(activity.customScheme);

        activity.selectTab(MainNavigator.Tab.HOME, false);
        assertEquals(1, activity.coachOverLayer.getChildCount());
        activity.coachBaseLayout.performClick();
        assertEquals(0, activity.coachOverLayer.getChildCount());
        assertFalse(activity.preferences.getBoolean("coach_view_shown", true));
    }

    @Test
    public void resumeWhenLoggedInGrantsPointAndChecksVersion() throws InterruptedException {
        MainActivity activity = startToHome();
        AppSession.setLoggedIn(true);
        server.requests.clear();
        controller.pause().resume();
        runUntil(() -> server.requests.stream().anyMatch(r -> r.path.equals("/new-app/v1/point/add"))
                && server.requests.stream().anyMatch(r -> r.path.equals("/common/v1/client/version-status")));
        ApiServer.Request point = server.requests.stream()
                .filter(r -> r.path.equals("/new-app/v1/point/add")).findFirst().get();
        assertEquals(AppSession.INSTANCE.uid, point.header("X_SMARTPHONE_UID"));
        assertEquals(AppSession.getToken(), point.header("X_SMARTPHONE_AID"));
    }

    @Test
    public void savedStateEndsThePushLaunch() throws InterruptedException {
        startToHome();
        NotificationOpener.state = 1;
        controller.saveInstanceState(new Bundle());
        assertEquals(3, NotificationOpener.state);
    }

    @Test
    public void forcedUpdateOnlyOpensTheStore() throws InterruptedException {
        MainActivity activity = startToHome();
        activity.onVersionInfo(new VersionInfo(true, true));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.twicejapan.sp", store.getDataString());
    }

    @Test
    public void updateNoticeCanBeDeclinedAndLatestShowsNothing() throws InterruptedException {
        MainActivity activity = startToHome();
        activity.onVersionInfo(new VersionInfo(false, true));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        ShadowAlertDialog.reset();
        activity.onVersionInfo(new VersionInfo(false, false));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backClosesMenuThenReturnsToEarlierTabThenFinishes() throws InterruptedException {
        MainActivity activity = startToHome();
        activity.binding.bottomMenu.onClick(activity.binding.bottomMenu.mainButton);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.binding.bottomMenu.menuOpen);
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(activity.binding.bottomMenu.menuOpen);

        activity.binding.bottomMenu.onClick(activity.binding.bottomMenu.scheduleButton);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainNavigator.Tab.SCHEDULE, activity.currentTab);
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainNavigator.Tab.HOME, activity.currentTab);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
