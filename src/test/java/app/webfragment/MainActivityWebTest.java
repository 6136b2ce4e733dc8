/*
 * Drives MainActivity under Robolectric through the AppHost rule and checks its web overlays: the
 * first-launch walkthrough, the redirect page a login link opens, the ticket tab and the ticket
 * modal. Helpers start the activity and wait for the overlay to appear. They also act as the
 * ticket library finishing a login, by handing its client the login-finished link, and they count
 * the menu requests the rule's server has seen. Much of the app's reaction runs later on the main
 * looper, so tests idle the looper or poll with runUntil before they assert.
 */
package app.webfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.databinding.ViewWebFragmentToolBarBinding;
import app.home.HomeFragment;
import app.session.AppSession;

import com.twicejapan.sp.R;

import jp.co.jalmevel.emtgapp.activities.MainActivity;
import jp.co.jalmevel.emtgapp.activities.TicketModalActivity;

import navigation.MainNavigator;
import navigation.NotificationOpener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.AppHost;

/**
 * Web pages as MainActivity hosts them: the walkthrough and its end, a page's login link and its end, the ticket tab
 * and the ticket modal.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityWebTest {
    @Rule
    public final AppHost host = new AppHost();
    MainActivity activity;

    ModalWebFragment walkthrough() throws Exception {
        activity = host.start(null);
        // The walkthrough overlay is not there as soon as start returns, so this polls until it is
        // a ModalWebFragment before casting.
        AppHost.runUntil(() -> activity.getWideOverlayFragment() instanceof ModalWebFragment);
        return (ModalWebFragment) activity.getWideOverlayFragment();
    }

    /** The library page follows its login-finished link, as the library does at the end of a login. */
    static void finishLogin(ViewGroup container) {
        WebView page = TicketPagesTest.libraryPage(container);
        // The library page is the container's last child, and the assertion also proves that the
        // client consumed the link instead of loading it.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, TicketPagesTest.request("myapp:///ticketsdk/loginFinish")));
    }

    long menuLoads() {
        // Counts requests to the menu endpoint; the tests read how many refreshes a login caused
        // from this count rising.
        return host.server.requests.stream().filter(r -> r.path.endsWith("v4/menu/index")).count();
    }

    @Test
    public void web2_walkthroughEndsThroughItsOwnCloseLink() throws Exception {
        ModalWebFragment walkthrough = walkthrough();
        ViewWebFragmentToolBarBinding toolbar = WebPagesTest.toolbar(walkthrough);
        assertEquals(View.GONE, toolbar.toolbarLayout.getVisibility());
        assertFalse(toolbar.knobView.isShown() || toolbar.menuButton.isShown() || toolbar.backButton.isShown());
        // Back is consumed by the walkthrough, but it neither finishes the activity nor marks the
        // first launch as done; only the close link below does that.
        assertTrue(walkthrough.onBackPressed());
        assertFalse(activity.isFinishing());
        assertTrue(activity.preferences.getBoolean("first_launch", true));
        assertTrue(WebPagesTest.client(walkthrough).shouldOverrideUrlLoading(walkthrough.webView, "http://artistappwebviewclose?sns_uid=u1"));
        // The first-launch flag and the tab switch are applied by posted work, so the looper must
        // be idled before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.preferences.getBoolean("first_launch", true));
        assertEquals(MainNavigator.Tab.HOME, activity.currentTab);
    }

    @Test
    public void web10_web11_loginLinkOpensTheRedirectPageWhoseFinishedLoginReloadsThePage() throws Exception {
        ModalWebFragment walkthrough = walkthrough();
        assertTrue(WebPagesTest.client(walkthrough).shouldOverrideUrlLoading(walkthrough.webView,
                "https://secure.member.example/login?url=https://sp.fanclub.example/mypage"));
        shadowOf(Looper.getMainLooper()).idle();
        RedirectWebFragment redirect = (RedirectWebFragment) activity.getWideOverlayFragment();
        assertSame(walkthrough, redirect.contentFragment);
        ViewWebFragmentToolBarBinding toolbar = redirect.binding.toolbar.getViewWebFragmentToolBar();
        assertEquals(View.GONE, toolbar.toolbarLayout.getVisibility());
        assertFalse(toolbar.knobView.isShown() || toolbar.backButton.isShown());
        assertEquals(PixelFormat.OPAQUE, redirect.getView().getBackground().getOpacity());

        finishLogin(redirect.binding.webContainer);
        // Finishing the login alone does not reload the walkthrough; the reload waits until the
        // library page reports its page finished, and then it happens once.
        assertEquals(0, shadowOf(walkthrough.webView).getReloadInvocations());
        WebView page = TicketPagesTest.libraryPage(redirect.binding.webContainer);
        shadowOf(page).getWebViewClient().onPageFinished(page, "");
        assertEquals(1, shadowOf(walkthrough.webView).getReloadInvocations());
    }

    @Test
    public void web12_web13_ticketTabLeadsHomeAndALoginInTabOrModalRefreshesMenuAndTabOnce() throws Exception {
        activity = host.home();
        AppHost.runUntil(() -> activity.homeHolder.rootFragment instanceof HomeFragment
                && ((HomeFragment) activity.homeHolder.rootFragment).listAdapter != null);
        activity.selectTab(MainNavigator.Tab.FC, true);
        activity.selectTab(MainNavigator.Tab.TICKET, true);
        // Opening the ticket tab causes the first menu load, and waiting for it makes the later
        // counts start from one.
        AppHost.runUntil(() -> menuLoads() == 1);
        TicketLoginFragment tab = (TicketLoginFragment) activity.ticketHolder.rootFragment;
        assertTrue(tab.binding.bottomNavigation.isShown());

        WebView first = TicketPagesTest.libraryPage(tab.binding.webContainer);
        finishLogin(tab.binding.webContainer);
        assertTrue(AppSession.isLoggedIn());
        // A login in the tab replaces the library page with a new WebView rather than reusing it,
        // and it brings the menu count to two.
        assertNotSame(first, TicketPagesTest.libraryPage(tab.binding.webContainer));
        AppHost.runUntil(() -> menuLoads() == 2);

        AppSession.setLoggedIn(false);
        NotificationOpener.open(activity, "myapp:///ticketsdk/ticket/42");
        // NotificationOpener only starts the modal, so the test builds TicketModalActivity itself
        // from the intent that was started.
        TicketModalActivity modal = Robolectric.buildActivity(TicketModalActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TicketFragment page = (TicketFragment) modal.fragmentManager.findFragmentById(R.id.base_layout);
        assertFalse(page.binding.bottomNavigation.isShown());
        finishLogin(page.binding.webContainer);
        assertTrue(AppSession.isLoggedIn());
        // The login in the modal raises the menu count from two to four, and the tab's container
        // then holds two WebViews.
        AppHost.runUntil(() -> menuLoads() == 4);
        assertEquals(2, tab.binding.webContainer.getChildCount());

        tab.binding.bottomNavigation.getChildAt(0).performClick();
        assertEquals(MainNavigator.Tab.HOME, activity.currentTab);
        // Going home through the tab's bottom navigation adds no further menu load.
        assertEquals(4, menuLoads());
    }
}
