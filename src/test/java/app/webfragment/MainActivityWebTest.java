package app.webfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.twicejapan.sp.R;

import jp.co.jalmevel.emtgapp.activities.MainActivity;

import navigation.MainNavigator;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.AppHost;

/**
 * Web pages as MainActivity hosts them: the walkthrough (WEB-2, its end SH-5) and a page's login link (WEB-5, WEB-10).
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityWebTest {
    @Rule
    public final AppHost host = new AppHost();
    MainActivity activity;
    ModalWebFragment walkthrough;

    @Before
    public void setUp() throws Exception {
        activity = host.start(null);
        AppHost.runUntil(() -> activity.getWideOverlayFragment() instanceof ModalWebFragment);
        walkthrough = (ModalWebFragment) activity.getWideOverlayFragment();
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
        assertEquals(activity.getString(R.string.ticket_base_url) + "/ipass_login/artist?url=https://sp.fanclub.example/mypage",
                shadowOf(TicketPagesTest.libraryPage(redirect.binding.webContainer)).getLastLoadedUrl());
        assertEquals(View.GONE, redirect.binding.toolbar.getViewWebFragmentToolBar().toolbarLayout.getVisibility());
    }
}
