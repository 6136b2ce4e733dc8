/*
 * Exercises BaseWebFragment pages hosted in WebHost by calling their WebView's client and chrome
 * callbacks directly, the way the WebView would. setUp fixes the device id, a one-host white list
 * and the logged-out state, all of which the pages read from AppSession. show keeps the hosting
 * WebHost, so tests can check the intents it started, its permission requests and whether it is
 * finishing. Robolectric's shadows report what was loaded, the headers, the reloads and the
 * history.
 */
package app.webfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import settings.LogLevel;

import app.databinding.ViewWebFragmentToolBarBinding;
import app.session.AppSession;

import config.AppConfig;

import com.twicejapan.sp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

/** The in-app web pages, driven through the WebView's client callbacks. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    static final String PAGE = "https://sp.fanclub.example/news";
    /**
     * This is the only host the pages treat as listed; links to other hosts go to the browser.
     */
    static final ArrayList<String> LIST = new ArrayList<>(Arrays.asList("sp.fanclub.example"));

    WebHost host;

    @Before
    public void setUp() {
        AppSession.setDeviceId("device-1");
        AppSession.setWhiteList(LIST, false);
        AppSession.setLoggedIn(false);
    }

    <T extends Fragment> T show(T fragment) {
        host = (WebHost) WebHost.show(fragment).requireActivity();
        return fragment;
    }

    static TicketWebViewClient client(WebFragment f) {
        return (TicketWebViewClient) shadowOf(f.webView).getWebViewClient();
    }

    static ViewWebFragmentToolBarBinding toolbar(BaseWebFragment f) {
        return f.binding.toolbar.getViewWebFragmentToolBar();
    }

    Intent nextStarted() {
        // Each call removes the next started intent from the queue, so consecutive calls see
        // successive starts, and null means nothing was started.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void web1_pageLoadsWithAppHeadersUserAgentAndBridge() {
        // Seeds the preferences from which the fragment takes the oem user id and login session
        // headers, before the page is shown.
        RuntimeEnvironment.getApplication().getSharedPreferences("EmtgPreferences", 0).edit()
                .putString("emtg_oem_user_id", "oem-7").putString("emtg_login_session_id", "sess-9").commit();
        BaseWebFragment f = show(BaseWebFragment.newWebInstance(PAGE, LIST, "News"));
        ShadowWebView web = shadowOf(f.webView);
        assertEquals(PAGE, web.getLastLoadedUrl());
        Map<String, String> headers = web.getLastAdditionalHttpHeaders();
        assertEquals("device-1", headers.get("X_SMARTPHONE_AID"));
        assertEquals(AppSession.INSTANCE.uid, headers.get("X_SMARTPHONE_UID"));
        assertEquals("oem-7", headers.get("oemuserid"));
        assertEquals("sess-9", headers.get("loginsessionid"));
        assertEquals("4.5.2", headers.get("X-APP-V"));
        String ua = f.webView.getSettings().getUserAgentString();
        assertTrue(ua.endsWith(AppSession.getUserAgentSuffix()));
        // The part before the suffix must not end with the suffix again, which shows the suffix is
        // appended exactly once.
        assertFalse(ua.substring(0, ua.length() - AppSession.getUserAgentSuffix().length()).endsWith(AppSession.getUserAgentSuffix()));
        // Page scripts reach the fragment itself through the android_side bridge.
        assertSame(f, web.getJavascriptInterface("android_side"));
        assertEquals("News", ((TextView) toolbar(f).toolbarLayout.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void web1_emptyUrlClosesThePage() {
        BaseWebFragment f = show(BaseWebFragment.newWebInstance("", null, null));
        // An empty URL loads nothing and finishes the host instead of showing a blank page.
        assertEquals(null, shadowOf(f.webView).getLastLoadedUrl());
        assertTrue(host.isFinishing());
    }

    @Test
    public void web3_toolbarAndBackKeyFollowTheHistory() {
        BaseWebFragment f = show(BaseWebFragment.newWebInstance(PAGE, null, null));
        assertTrue(toolbar(f).knobView.isShown() && toolbar(f).backButton.isShown() && !toolbar(f).menuButton.isShown());
        shadowOf(f.webView).pushEntryToHistory(PAGE);
        shadowOf(f.webView).pushEntryToHistory("https://sp.fanclub.example/next");
        // With two history entries, back goes to the previous page and is reported as consumed.
        assertTrue(f.onBackPressed());
        assertEquals(PAGE, f.webView.getUrl());
        f.updateNavButtons();
        // updateNavButtons is called by hand to refresh the buttons from the history: at the first
        // entry back is disabled and forward is enabled.
        assertFalse(toolbar(f).backButton.isEnabled());
        assertTrue(toolbar(f).forwardButton.isEnabled());
        toolbar(f).forwardButton.performClick();
        assertEquals("https://sp.fanclub.example/next", f.webView.getUrl());
        toolbar(f).reloadButton.performClick();
        assertEquals(1, shadowOf(f.webView).getReloadInvocations());
        toolbar(f).closeButton.performClick();
        assertTrue(host.isFinishing());
    }

    @Test
    public void web4_offListLinksGoToTheBrowserListedOnesStay() {
        BaseWebFragment f = show(BaseWebFragment.newWebInstance(PAGE, LIST, null));
        assertFalse(client(f).shouldOverrideUrlLoading(f.webView, "https://sp.fanclub.example/other"));
        // A link on the listed host is loaded in place, so nothing is started.
        assertEquals(null, nextStarted());
        assertTrue(client(f).shouldOverrideUrlLoading(f.webView, "https://elsewhere.example/"));
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://elsewhere.example/", browser.getDataString());
    }

    @Test
    public void web5_specialUrls() {
        BaseWebFragment f = show(BaseWebFragment.newWebInstance(PAGE, LIST, null));
        TicketWebViewClient c = client(f);
        assertTrue(c.shouldOverrideUrlLoading(f.webView, "mailto:info@fanclub.example"));
        assertEquals(Intent.ACTION_SENDTO, nextStarted().getAction());
        // A link ending in .pdf is handed to another app with the PDF MIME type rather than loaded
        // in the page.
        assertTrue(c.shouldOverrideUrlLoading(f.webView, "https://sp.fanclub.example/guide.pdf"));
        assertEquals("application/pdf", nextStarted().getType());
    }

    @Test
    public void web5_phoneLinkAsksForCallPermissionThenDials() {
        BaseWebFragment f = show(BaseWebFragment.newWebInstance(PAGE, LIST, null));
        assertTrue(client(f).shouldOverrideUrlLoading(f.webView, "tel:0312345678"));
        // Drops whatever the tel link started, so that the later read returns the call intent.
        nextStarted();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(host).getLastRequestedPermission();
        assertEquals("android.permission.CALL_PHONE", request.requestedPermissions[0]);
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        // Answering the permission request brings up a confirm dialog, and its positive button
        // places the call once the looper runs.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:0312345678", dial.getDataString());
    }

    @Test
    public void web6_purchaseFromAPageIsRequestedAndUnpaidIsHandled() {
        BaseWebFragment f = show(BaseWebFragment.newWebInstance(PAGE, LIST, null));
        assertTrue(client(f).shouldOverrideUrlLoading(f.webView,
                "https://sp.fanclub.example/iap?product_id=fc_monthly&subscribe=1&url_after_registerd=https://sp.fanclub.example/done&site_id=3"));
        // The purchase link's query is parsed into the controller: product_id fc_monthly and
        // site_id 3.
        assertEquals("fc_monthly", f.webViewController.productId);
        assertEquals("3", f.webViewController.siteId);
        assertEquals(View.VISIBLE, f.progressView.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, f.progressView.getVisibility());
        // Progress shows while the purchase is requested and hides once the posted work runs;
        // since no purchase was made, the page stays on its original URL rather than moving to
        // url_after_registerd.
        assertEquals(PAGE, shadowOf(f.webView).getLastLoadedUrl());
        host.getSupportFragmentManager().beginTransaction().remove(f).commit();
        shadowOf(Looper.getMainLooper()).idle();
        // Removing the fragment leaves the billing client in the connection state the assertion
        // names.
        assertEquals(3, f.webViewController.billingClient.connectionState);
    }

    @Test
    public void web7_loadErrorShowsTheErrorViewAndAlert() {
        BaseWebFragment f = show(BaseWebFragment.newWebInstance(PAGE, LIST, null));
        TicketWebViewClient c = client(f);
        c.onPageStarted(f.webView, PAGE, null);
        // An error for another resource, here a script on another host, must not count as a
        // failure of the page.
        c.onReceivedError(f.webView, -2, "host lookup", "https://cdn.example/ad.js");
        c.onPageFinished(f.webView, PAGE);
        assertEquals(View.GONE, f.errorView.getVisibility());
        c.onPageStarted(f.webView, PAGE, null);
        // An error whose URL is the page itself shows the error view, and a network error alert,
        // once the page finishes.
        c.onReceivedError(f.webView, -2, "host lookup", PAGE);
        c.onPageFinished(f.webView, PAGE);
        assertEquals(View.VISIBLE, f.errorView.getVisibility());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(host.getString(R.string.dialog_network_error_msg), shadowOf(alert).getMessage().toString());
    }

    @Test
    public void web8_fullscreenVideoTakesOverAndGivesBack() {
        BaseWebFragment f = show(BaseWebFragment.newWebInstance(PAGE, LIST, null));
        WebChromeClient chrome = shadowOf(f.webView).getWebChromeClient();
        View video = new View(host);
        boolean[] hidden = new boolean[1];
        chrome.onShowCustomView(video, () -> { });
        // The video view is placed in the fragment's container, the WebView is hidden and the
        // requested orientation changes.
        assertSame(f.container, video.getParent());
        assertEquals(View.GONE, f.webView.getVisibility());
        assertEquals(4, host.getRequestedOrientation());
        // A second custom view offered while one is showing is refused at once through its
        // callback.
        chrome.onShowCustomView(new View(host), () -> hidden[0] = true);
        assertTrue(hidden[0]);
        chrome.onHideCustomView();
        // Hiding removes the video, shows the WebView again and restores the requested
        // orientation.
        assertEquals(0, ((FrameLayout) f.container).getChildCount());
        assertEquals(View.VISIBLE, f.webView.getVisibility());
        assertEquals(1, host.getRequestedOrientation());
        // closed after the page has left its activity
        chrome.onShowCustomView(video, () -> { });
        host.getSupportFragmentManager().beginTransaction().remove(f).commit();
        shadowOf(Looper.getMainLooper()).idle();
        // Hiding after the fragment has left its activity still restores the WebView's visibility.
        chrome.onHideCustomView();
        assertEquals(View.VISIBLE, f.webView.getVisibility());
    }

    @Test
    public void web9_pageScriptHtmlIsOnlyLogged() {
        // The log level is set so that showHTML's output reaches the log, and it is reset to null
        // in finally even if the call throws.
        AppConfig.logLevel = LogLevel.DEFAULT;
        BaseWebFragment f = show(BaseWebFragment.newWebInstance(PAGE, LIST, null));
        try {
            ((WebFragment) shadowOf(f.webView).getJavascriptInterface("android_side")).showHTML("<p>hi</p>");
        } finally {
            AppConfig.logLevel = null;
        }
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.endsWith("<p>hi</p>")));
        // The HTML is only logged; the page is not navigated anywhere.
        assertEquals(PAGE, shadowOf(f.webView).getLastLoadedUrl());
    }
}
