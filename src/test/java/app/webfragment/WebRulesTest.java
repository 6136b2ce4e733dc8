/*
 * Checks the decisions the web pages rest on, mostly through WebFragment.shouldLaunchExternal,
 * which returns true when a URL is sent out of the page and starts that activity from the
 * application. setUp clears the white list in AppSession, and a list passed as null falls back to
 * a bundled one. Later tests cover link modes, app links, the handling of the login marker, and
 * TicketWebViewClient's HTTP auth and SSL handling.
 */
package app.webfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;

import app.session.AppSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the web pages rest on: white list, link modes, app links, login markers, auth and SSL. */
@RunWith(RobolectricTestRunner.class)
public class WebRulesTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppSession.setWhiteList(new ArrayList<>(), false);
    }

    boolean external(List<String> list, String url, int mode) {
        // Returns true when the URL leaves the in-app page; mode is the link mode given to the
        // fragment.
        return WebFragment.shouldLaunchExternal(app, list, Uri.parse(url), mode);
    }

    @Test
    public void whiteListMatchesByRegexOrHostAndWildcardsOnlyForServerLists() {
        List<String> regex = Arrays.asList("https?://sp\\.fanclub\\.example/.*");
        assertFalse(external(regex, "https://sp.fanclub.example/a", 0));
        // A plain host entry matches a URL on that host, while an entry written as a pattern is
        // matched as a regular expression.
        assertFalse(external(Arrays.asList("fanclub.example"), "https://fanclub.example/x", 0));
        List<String> wildcard = Arrays.asList("https://fanclub.example/list?page=.*");
        // The same wildcard entry is not honoured while the list is not flagged as the server's,
        // so the URL opens in the browser.
        assertTrue(external(wildcard, "https://fanclub.example/list?page=2", 0));
        assertEquals("https://fanclub.example/list?page=2", shadowOf(app).getNextStartedActivity().getDataString());
        AppSession.setWhiteList(new ArrayList<>(wildcard), true);
        // Once setWhiteList is called with the server flag, the wildcard entry matches and the
        // link stays in the page.
        assertFalse(external(wildcard, "https://fanclub.example/list?page=2", 0));
    }

    @Test
    public void emptyListFallsBackToTheBundledList() {
        assertFalse(external(null, "https://secure.member.example/fanclub/1/mypage/", 0));
        assertTrue(external(null, "https://unknown.example/", 0));
    }

    @Test
    public void linkModesAndBrowseParameterForceTheBrowser() {
        List<String> list = Arrays.asList("sp.fanclub.example");
        // Mode 3 sends out even a listed https link; mode 2 sends out only the http one; mode 1
        // sends out a listed link that carries _normalbrowse_=1.
        assertTrue(external(list, "https://sp.fanclub.example/a", 3));
        assertTrue(external(list, "http://sp.fanclub.example/a", 2));
        assertFalse(external(list, "https://sp.fanclub.example/a", 2));
        assertTrue(external(list, "https://sp.fanclub.example/a?_normalbrowse_=1", 1));
    }

    @Test
    public void appLinksAndAppSchemesStayInTheApp() {
        assertFalse(external(null, "myapp:///schedule", 0));
        // Any myapp address stays in the app, whether its path is known or not, and starts no
        // activity.
        assertFalse(external(null, "myapp://unknown/page", 0));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void linkModeArgumentReachesThePage() {
        BaseWebFragment f = new BaseWebFragment();
        f.setArguments(WebFragment.createArguments("https://sp.fanclub.example/", new ArrayList<>(Arrays.asList("sp.fanclub.example")), true, 3, null));
        WebHost.show(f);
        assertEquals(3, f.linkMode);
        // createArguments carries the link mode into the fragment, so under mode 3 a link to the
        // listed host is still overridden.
        assertTrue(WebPagesTest.client(f).shouldOverrideUrlLoading(f.webView, "https://sp.fanclub.example/b"));
    }

    @Test
    public void loginMarkerOpensLoginOnceThenClosesAndItsEndGoesToTheTopPage() {
        BaseWebFragment f = WebHost.show(BaseWebFragment.newWebInstance("https://sp.fanclub.example/", null, null));
        WebHost host = (WebHost) f.requireActivity();
        TicketWebViewClient c = WebPagesTest.client(f);
        String login = "https://secure.member.example/login?url=https://sp.fanclub.example/mypage";
        assertTrue(c.shouldOverrideUrlLoading(f.webView, login));
        assertNull(host.closedUid);
        // The first login link is handled without closing the page; a repeat of it closes the page
        // through the host's onWebClosed.
        assertTrue(c.shouldOverrideUrlLoading(f.webView, login));
        assertEquals("", host.closedUid);
        assertTrue(c.shouldOverrideUrlLoading(f.webView, "https://secure.member.example/login"));
        // A login link without a url parameter loads the portal's top page instead.
        assertEquals("https://portal.example/menu/top", shadowOf(f.webView).getLastLoadedUrl());
    }

    @Test
    public void stagingAloneGetsHttpAuthAndSslPass() {
        TicketWebViewClient c = new TicketWebViewClient(null, null);
        String[] auth = new String[1];
        HttpAuthHandler http = new HttpAuthHandler() {
            @Override
            public void proceed(String user, String password) {
                auth[0] = user;
            }
        };
        // Credentials are given only to the staging host; for any other host, proceed is never
        // called.
        c.onReceivedHttpAuthRequest(null, http, "www.example", "realm");
        assertNull(auth[0]);
        c.onReceivedHttpAuthRequest(null, http, "web.staging-sp.example", "realm");
        assertEquals("<HTTP_AUTH_USER>", auth[0]);
        StringBuilder ssl = new StringBuilder();
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                ssl.append("proceed ");
            }

            @Override
            public void cancel() {
                ssl.append("cancel ");
            }
        };
        c.onReceivedSslError(null, handler, new SslError(SslError.SSL_UNTRUSTED, new android.net.http.SslCertificate("a", "b", (java.util.Date) null, null), "https://web.staging-sp.example/"));
        c.onReceivedSslError(null, handler, new SslError(SslError.SSL_UNTRUSTED, new android.net.http.SslCertificate("a", "b", (java.util.Date) null, null), "https://staging-sp.example.evil.example/"));
        // The staging URL proceeds, while a host that merely begins with the staging name is
        // cancelled, so the check covers the whole host.
        assertEquals("proceed cancel ", ssl.toString());
    }
}
