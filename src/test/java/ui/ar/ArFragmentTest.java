package ui.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.session.AppSession;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import jp.co.jalmevel.emtgapp.activities.MainActivity;

import menu.BottomMenuItem;

import navigation.MainNavigator;
import navigation.NotificationOpener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import server.ApiServer;

import studio.gallatec.kudanar.activitys.ARViewActivity;

/** AR-1: the AR tab's landing page; its AR link starts the AR screen, other links stay blocked, back closes it. */
@RunWith(RobolectricTestRunner.class)
public class ArFragmentTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.READ_PHONE_NUMBERS",
                "android.permission.POST_NOTIFICATIONS");
        app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit().putBoolean("first_launch", false).commit();
        NotificationOpener.state = 0;
        server = new ApiServer(Paths.get("src/test/launch-data"));
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void runUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void arTabLinkStartsTheArScreenAndBackClosesTheTab() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        runUntil(() -> activity.currentTab == MainNavigator.Tab.HOME);
        activity.performMenuClick(BottomMenuItem.AR);
        runUntil(() -> activity.arHolder != null && activity.arHolder.rootFragment instanceof ArFragment
                && ((ArFragment) activity.arHolder.rootFragment).binding != null);
        WebView page = ((ArFragment) activity.arHolder.rootFragment).binding.webView;
        assertEquals("https://sp.fanclub.example/feature/ar?app", shadowOf(page).getLastLoadedUrl());

        WebViewClient client = shadowOf(page).getWebViewClient();
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(client.shouldOverrideUrlLoading(page, "https://sp.fanclub.example/feature/ar/other"));
        assertTrue(client.shouldOverrideUrlLoading(page, "examplebrowsingutil://showARSDK?x=1"));
        assertNull(shadow.peekNextStartedActivityForResult());

        assertTrue(client.shouldOverrideUrlLoading(page, "examplebrowsingutil://showARSDK"));
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(1000, started.requestCode);
        assertEquals(ARViewActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(32, AppSession.INSTANCE.uid.length());
        assertEquals("examplebrowsingutil://showARSDK?uid=" + AppSession.INSTANCE.uid + "&aid=" + AppSession.getToken()
                + "&status=product", started.intent.getDataString());
        assertNull(started.intent.getExtras());

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.fragmentManager.findFragmentByTag(ArFragment.class.getName()));
    }
}
