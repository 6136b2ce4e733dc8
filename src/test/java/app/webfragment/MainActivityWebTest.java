package app.webfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.session.AppSession;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import jp.co.jalmevel.emtgapp.activities.MainActivity;

import navigation.MainNavigator;
import navigation.NotificationOpener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

/** Web pages as MainActivity hosts them: the walkthrough (WEB-2) and a page's login link (WEB-5, WEB-10). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityWebTest {
    ApiServer server;
    MainActivity activity;
    ModalWebFragment walkthrough;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer(Paths.get("src/test/launch-data"));
        server.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE",
                "android.permission.READ_PHONE_NUMBERS", "android.permission.POST_NOTIFICATIONS");
        NotificationOpener.state = 0;
        AppSession.INSTANCE.uid = "";
        AppSession.INSTANCE.config = null;
        AppSession.setLoggedIn(false);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        runUntil(() -> activity.getWideOverlayFragment() instanceof ModalWebFragment);
        walkthrough = (ModalWebFragment) activity.getWideOverlayFragment();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void runUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void web2_walkthroughEndsThroughItsOwnCloseLink() {
        assertEquals(View.GONE, WebPagesTest.toolbar(walkthrough).toolbarLayout.getVisibility());
        assertTrue(walkthrough.onBackPressed());
        assertFalse(activity.isFinishing());
        assertTrue(activity.preferences.getBoolean("first_launch", true));
        assertTrue(WebPagesTest.client(walkthrough).shouldOverrideUrlLoading(walkthrough.webView, "http://artistappwebviewclose?sns_uid=u1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.preferences.getBoolean("first_launch", true));
        assertEquals(MainNavigator.Tab.HOME, activity.currentTab);
    }

    @Test
    public void web10_loginLinkOpensTheRedirectPageWithThePageAsOpener() {
        assertTrue(WebPagesTest.client(walkthrough).shouldOverrideUrlLoading(walkthrough.webView,
                "https://secure.member.example/login?url=https://sp.fanclub.example/mypage"));
        shadowOf(Looper.getMainLooper()).idle();
        RedirectWebFragment redirect = (RedirectWebFragment) activity.getWideOverlayFragment();
        assertSame(walkthrough, redirect.contentFragment);
        assertEquals("myapp:///ticketsdk/ipass_login/artist?url=https://sp.fanclub.example/mypage",
                shadowOf(TicketPagesTest.libraryPage(redirect.binding.webContainer)).getLastLoadedUrl());
        assertEquals(View.GONE, redirect.binding.toolbar.getViewWebFragmentToolBar().toolbarLayout.getVisibility());
    }
}
