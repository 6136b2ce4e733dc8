/*
 * Checks the ticket library's pages. The redirect page opens the library against the ticket server
 * setting, a login the library reports finished reaches the page that opened the login, and the
 * ticket modal shows a ticket and closes on back. Helpers take the library's WebView as the
 * container's last child and build a main-frame GET request to feed its client. setUp clears the
 * shared login state, so each test starts logged out.
 */
package app.webfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import app.callback.LoginReloadable;
import app.callback.LoginStateObserver;
import app.security.AppPreferences;
import app.session.AppSession;

import com.twicejapan.sp.R;

import java.util.Map;

import jp.co.jalmevel.emtgapp.activities.TicketModalActivity;
import jp.soltara.tixpluslib.helper.SoltaraHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ticket library's pages in the app, through SoltaraHelper. */
@RunWith(RobolectricTestRunner.class)
public class TicketPagesTest {
    static final String TICKETS = "myapp:///ticketsdk/myticket/artist";

    Application app;

    /** A page that opened a login page. */
    public static class Opener extends Fragment implements LoginStateObserver, LoginReloadable {
        /**
         * Each callback only increments a counter, so tests can see how many times a login reached
         * the opener and whether its reload ran once.
         */
        int loggedIn;
        int updated;
        int reloaded;

        @Override
        public void onLoggedIn() {
            loggedIn++;
        }

        @Override
        public void updateView() {
            updated++;
        }

        @Override
        public void reloadAfterLogin() {
            reloaded++;
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppSession.setLoggedIn(false);
    }

    static WebView libraryPage(ViewGroup container) {
        // Takes the last child, which the tests treat as the current library page; on an empty
        // container getChildAt returns null.
        return (WebView) container.getChildAt(container.getChildCount() - 1);
    }

    static WebResourceRequest request(String url) {
        // Builds a minimal request for the given URL: it is for the main frame, is not a redirect,
        // has a gesture, uses GET and has null headers.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    @Test
    public void web10_redirectPageOpensTheLibraryPageAgainstTheTicketServerSetting() {
        RedirectWebFragment f = WebHost.show(RedirectWebFragment.newInstance(TICKETS, false, true));
        assertEquals(app.getString(R.string.ticket_base_url) + "/myticket/artist", shadowOf(libraryPage(f.binding.webContainer)).getLastLoadedUrl());
        // The library page is loaded with a Japanese Accept-Language header, and SoltaraHelper's
        // base URL is set to the same setting.
        assertEquals("ja", shadowOf(libraryPage(f.binding.webContainer)).getLastAdditionalHttpHeaders().get("Accept-Language"));
        assertEquals(app.getString(R.string.ticket_base_url), SoltaraHelper.Companion.getBaseUrl());
        assertEquals(View.VISIBLE, f.binding.bottomNavigation.getVisibility());
        assertEquals(View.VISIBLE, f.binding.toolbar.getViewWebFragmentToolBar().closeButton.getVisibility());
    }

    @Test
    public void web11_loginFinishedInTheLibraryTellsTheOpener() {
        Opener opener = new Opener();
        RedirectWebFragment f = RedirectWebFragment.newInstance(TICKETS, false, false);
        f.contentFragment = opener;
        WebHost.show(f);
        WebView page = libraryPage(f.binding.webContainer);
        WebViewClient library = shadowOf(page).getWebViewClient();
        // An ordinary https link is left to the WebView, while the login-finished link is consumed
        // even when it carries a query string.
        assertFalse(library.shouldOverrideUrlLoading(page, request("https://example.com/")));
        assertTrue(library.shouldOverrideUrlLoading(page, request("myapp:///ticketsdk/loginFinish?status=ok")));
        assertTrue(AppSession.isLoggedIn());
        // A login also stores a positive image cache signature in the preferences.
        assertTrue(new AppPreferences(app).sharedPreferences.getLong("image_cache_signature", 0) > 0);
        assertEquals(1, opener.loggedIn);
        assertEquals(1, opener.updated);
        // The opener is told of the login at once but is not reloaded; the reload waits for the
        // library page to finish loading.
        assertEquals(0, opener.reloaded);
        library.onPageFinished(page, TICKETS);
        library.onPageFinished(page, TICKETS);
        // Two page-finished calls give a single reload, so only the first page finish after a
        // login triggers it.
        assertEquals(1, opener.reloaded);
    }

    @Test
    public void web13_ticketModalShowsTheTicketPageAndBackCloses() {
        Intent intent = new Intent(app, TicketModalActivity.class).putExtra("intent_extra_url", "myapp:///ticketsdk/ticket/42");
        TicketModalActivity activity = Robolectric.buildActivity(TicketModalActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TicketFragment f = (TicketFragment) activity.fragmentManager.findFragmentById(R.id.base_layout);
        assertEquals(app.getString(R.string.ticket_base_url) + "/ticket/42", shadowOf(libraryPage(f.binding.webContainer)).getLastLoadedUrl());
        // A key-up back event alone is enough to finish the modal.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
