/*
 * Drives MainActivity through the AppHost rule, which starts it against the server and exposes
 * host.controller for lifecycle steps and host.server.requests for what was sent. Tests start cold
 * through host.start with an optional intent, or on the home tab through host.home. The main
 * looper is advanced after taps and clicks because tab changes, menu movement and dialog buttons
 * are posted. runUntil waits for conditions that depend on network replies. Shared process state
 * such as AppSession, NotificationOpener.state and preferences is set directly.
 */
package jp.co.jalmevel.emtgapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppHost.runUntil;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;

import java.lang.reflect.Proxy;
import java.time.Duration;

import app.content.ContentContext;
import app.content.PointVersionConsumer;
import app.model.VersionInfo;
import app.security.AppPreferences;
import app.session.AppSession;
import app.webfragment.ModalWebFragment;

import server.ApiServer;

import jp.co.jalmevel.emtgapp.api.entities.EmtgAddPointResponse;
import jp.co.jalmevel.emtgapp.views.custom.BottomMenu;

import jp.soltara.tixpluslib.api.service.StampTicketApi;

import navigation.MainNavigator;
import navigation.NotificationOpener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import splash.SplashFragment;

import testing.AppHost;

/** Start-up through the splash, walkthrough and home, the version gate, the bottom menu and back. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final AppHost host = new AppHost();

    /** The walkthrough's end through its close link, to home, is MainActivityWebTest's. */
    @Test
    public void firstStartGoesFromSplashToTheWalkthrough() throws InterruptedException {
        MainActivity activity = host.start(null);
        assertTrue(activity.getWideOverlayFragment() instanceof SplashFragment);
        // Mode 0 is the private preference file, where the generated uid is stored under
        // "APP-UID".
        SharedPreferences ids = RuntimeEnvironment.getApplication().getSharedPreferences("EmtgPreferences", 0);
        assertEquals(AppSession.INSTANCE.uid, ids.getString("APP-UID", ""));
        assertEquals(32, AppSession.INSTANCE.uid.length());

        // The walkthrough appears only after start-up network work, so this waits on it instead of
        // idling the looper. By then the session config is set and the whitelist list has been
        // requested.
        runUntil(() -> activity.getWideOverlayFragment() instanceof ModalWebFragment);
        assertTrue(AppSession.INSTANCE.config != null);
        assertTrue(host.server.requests.stream().anyMatch(r -> r.path.equals("/common/v1/whitelist/list")));
    }

    @Test
    public void laterStartOpensTheHeldLinkOnceAndCoachHides() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Marking the first launch as done makes this a later start.
        new AppPreferences(app).putBoolean("first_launch", false);
        Intent link = new Intent(app, MainActivity.class).putExtra("twice_custom_scheme", "myapp:///schedule");
        MainActivity activity = host.start(link);
        runUntil(() -> activity.currentTab == MainNavigator.Tab.SCHEDULE);
        // Once the held link has been used, the activity clears customScheme, so a later resume
        // cannot open it a second time.
        assertNull(activity.customScheme);

        activity.selectTab(MainNavigator.Tab.HOME, false);
        // The coach overlay holds one child on home until its base is tapped.
        assertEquals(1, activity.coachOverLayer.getChildCount());
        activity.coachBaseLayout.performClick();
        assertEquals(0, activity.coachOverLayer.getChildCount());
        // The read defaults to true, so false proves the tap wrote the flag.
        assertFalse(activity.preferences.getBoolean("coach_view_shown", true));
    }

    @Test
    public void resumeWhenLoggedInGrantsPointAndChecksVersion() throws InterruptedException {
        MainActivity activity = host.home();
        // The login flag and user id are set before the resume, which reads them.
        AppSession.setLoggedIn(true);
        activity.getSharedPreferences("EmtgPreferences", 0).edit().putString("emtg_key_user_id", "7").commit();
        // Queues ticket id 101 offline; the stamp-delay POST awaited below must carry that id in
        // its body.
        jp.soltara.tixpluslib.Application.database.consumptionTicketDao().saveConsumptionTicketFor(
                java.util.List.of(101), 9, StampTicketApi.StampOperation.DEVICE, "2026-12-15 10:00:00", null);
        // Clearing the requests here means only what the resume sends is counted.
        host.server.requests.clear();
        host.controller.pause().resume();
        // Both requests must appear, but in either order.
        runUntil(() -> host.server.requests.stream().anyMatch(r -> r.path.equals("/new-app/v1/point/add"))
                && host.server.requests.stream().anyMatch(r -> r.path.equals("/common/v1/client/version-status")));
        // The ticket library sends the stamps queued offline to the stamp-delay setting.
        runUntil(() -> host.server.requests.stream().anyMatch(r -> r.method.equals("POST")
                && r.path.equals("/api/stamp_ticket_delay_for_app/project") && r.body.contains("101")));
        ApiServer.Request point = host.server.requests.stream()
                .filter(r -> r.path.equals("/new-app/v1/point/add")).findFirst().get();
        // The point request carries the session uid and token as its smartphone headers.
        assertEquals(AppSession.INSTANCE.uid, point.header("X_SMARTPHONE_UID"));
        assertEquals(AppSession.getToken(), point.header("X_SMARTPHONE_AID"));
    }

    /** An answer with a failure code is not reported as an added point. */
    @Test
    public void pointIsReportedAddedOnlyOnItsSuccessCode() {
        java.util.List<String> calls = new java.util.ArrayList<>();
        // Both constructor arguments are null, so the accept path used here may reach only
        // context.view.
        ContentContext context = new ContentContext(null, null);
        // The proxy records every method called on the navigator and returns null. This suits void
        // methods, but a method returning a primitive would fail on unboxing.
        context.view = (MainNavigator) Proxy.newProxyInstance(MainNavigator.class.getClassLoader(),
                new Class<?>[] {MainNavigator.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        Gson gson = new Gson();
        new PointVersionConsumer(context, 0).accept(gson.fromJson("{\"return_code\": \"0\"}", EmtgAddPointResponse.class));
        assertTrue(calls.isEmpty());
        // List equality proves exactly one call, onPointAdded, for return code "1", and none for
        // "0".
        new PointVersionConsumer(context, 0).accept(gson.fromJson("{\"return_code\": \"1\"}", EmtgAddPointResponse.class));
        assertEquals(java.util.List.of("onPointAdded"), calls);
    }

    @Test
    public void savedStateEndsThePushLaunch() throws InterruptedException {
        host.home();
        // State 1 is what a push tap sets; saving the instance state moves it to 3, the same end
        // state a push without a URL reaches.
        NotificationOpener.state = 1;
        host.controller.saveInstanceState(new Bundle());
        assertEquals(3, NotificationOpener.state);
    }

    @Test
    public void forcedUpdateOnlyOpensTheStore() throws InterruptedException {
        MainActivity activity = host.home();
        // The first flag marks the update as forced and the second marks that one exists, as the
        // three version tests pair them.
        activity.onVersionInfo(new VersionInfo(true, true));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // With the negative button gone, the forced dialog offers only the store.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's work is posted, so it runs here before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        // The store intent's data names the app's own package.
        assertEquals("market://details?id=com.twicejapan.sp", store.getDataString());
    }

    @Test
    public void updateNoticeCanBeDeclinedAndLatestShowsNothing() throws InterruptedException {
        MainActivity activity = host.home();
        activity.onVersionInfo(new VersionInfo(false, true));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Declining closes the dialog and starts nothing.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The reset clears the latest dialog, so a null below proves no new dialog was shown for
        // an up-to-date version.
        ShadowAlertDialog.reset();
        activity.onVersionInfo(new VersionInfo(false, false));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backClosesMenuThenReturnsToEarlierTabThenFinishes() throws InterruptedException {
        MainActivity activity = host.home();
        // This opens the menu; one second of idling lets its opening finish before menuOpen is
        // read.
        activity.binding.bottomMenu.onClick(activity.binding.bottomMenu.mainButton);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.binding.bottomMenu.menuOpen);
        // The first back closes the open menu instead of changing tab.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(activity.binding.bottomMenu.menuOpen);

        activity.binding.bottomMenu.onClick(activity.binding.bottomMenu.scheduleButton);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainNavigator.Tab.SCHEDULE, activity.currentTab);
        // Back from a selected tab returns to the tab before it, and the activity stays open.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainNavigator.Tab.HOME, activity.currentTab);
        assertFalse(activity.isFinishing());
        // Back on home with no earlier tab finishes at once, with no looper idling needed.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // 24-12: back has emptied the menu's history; a tap on an item still selects its tab.
        activity.binding.bottomMenu.onClick(activity.binding.bottomMenu.scheduleButton);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainNavigator.Tab.SCHEDULE, activity.currentTab);
    }

    /** 24-44: an intent asking for the AR page adds it on the resume that reads it, not on later ones. */
    @Test
    public void arRequestAddsItsPageOnce() throws InterruptedException {
        MainActivity activity = host.home();
        // The new intent is delivered before the resume, which is where the AR flag is read and
        // the page is added.
        host.controller.pause().newIntent(new Intent(activity, MainActivity.class).putExtra("twice_show_ar", true)).resume();
        assertTrue(activity.arHolder != null);
        Object holder = activity.arHolder;
        host.controller.pause().resume();
        // A later resume without the flag keeps the same holder instead of building another.
        assertSame(holder, activity.arHolder);
    }

    /** After a tap on the menu button each item shows inside the window, and a tap on its spot selects its tab. */
    @Test
    public void menuItemsOpenInsideTheWindowAndTheirSpotsSelectTheirTabs() throws InterruptedException {
        MainActivity activity = host.home();
        BottomMenu menu = activity.binding.bottomMenu;
        View window = activity.getWindow().getDecorView();
        // items and tabs pair by index, so items[i] must select tabs[i].
        View[] items = {menu.fcButton, menu.officialButton, menu.scheduleButton, menu.arButton, menu.homeButton,
                menu.ticketButton};
        MainNavigator.Tab[] tabs = {MainNavigator.Tab.FC, MainNavigator.Tab.OFFICIAL, MainNavigator.Tab.SCHEDULE,
                MainNavigator.Tab.AR, MainNavigator.Tab.HOME, MainNavigator.Tab.TICKET};
        for (int i = 0; i < items.length; i++) {
            // The menu is reopened for each item by a real touch, so hit testing at the item's
            // screen spot is what gets exercised, not onClick.
            tap(window, menu.mainButton);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            int[] spot = new int[2];
            items[i].getLocationOnScreen(spot);
            // The item must lie wholly inside the window. For example, an item at x 1000 that is
            // 100 wide fails in a window 1080 wide, because 1100 is greater than 1080.
            assertTrue(spot[0] >= 0 && spot[1] >= 0 && spot[0] + items[i].getWidth() <= window.getWidth()
                    && spot[1] + items[i].getHeight() <= window.getHeight());
            tap(window, items[i]);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(tabs[i], activity.currentTab);
        }
    }

    /** A finger's tap at the middle of the view's spot on screen. */
    private static void tap(View window, View view) {
        int[] spot = new int[2];
        // Screen coordinates are sent to the decor view as its own coordinates, which holds while
        // the decor sits at the screen origin.
        view.getLocationOnScreen(spot);
        // For example, a spot at x 100 with width 60 gives x 130.
        float x = spot[0] + view.getWidth() / 2f;
        float y = spot[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Both events share the down time; the up comes 50 ms later at the same point, so the view
        // sees a tap rather than a move.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The view posts its click on the up event, so idling runs the click handler.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
