/*
 * Routes a WebView's navigation and load events for a WebFragment. Each navigation goes through
 * handleUrl, which checks in turn for a close marker URL, for marker URLs with a ?url= forward
 * part, for exact marker URLs, for subscribe or restore purchase requests, and for tel, mailto and
 * PDF links. Anything left goes to WebFragment.shouldLaunchExternal, which chooses between an
 * external app and loading in the view. onPageStarted records currentUrl and resets loadSucceeded,
 * the error callbacks clear it only for that URL, and onPageFinished reads it to show or hide the
 * fragment's error view. Most UI and state changes are written straight into the fragment's public
 * fields.
 */
package app.webfragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.twicejapan.sp.R;

import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

import app.content.CommonUtils;
import app.logging.AppLogger;
import app.security.LoginFlow;
import app.session.AppSession;
import config.UrlRules;
import events.EventBus;
import events.WebClosedEvent;
import helper.VersionChecker;
import navigation.FragmentCallback;
import navigation.MainNavigator;
import navigation.NotificationOpener;

public final class TicketWebViewClient extends WebViewClient {
    public final WebFragment fragment;

    /**
     * Reset to true by onPageStarted and set false by handleLoadFailure. onPageFinished reads it
     * to choose between hiding the error view and showing it with a network error dialog.
     */
    public boolean loadSucceeded = true;

    /**
     * URL of the main page load in progress, set in onPageStarted and cleared in onPageFinished.
     * handleLoadFailure compares against it, so errors for any other URL are ignored.
     */
    public String currentUrl = null;

    /**
     * Holds the title TextView that onPageFinished fills in.
     */
    public final ViewGroup rootView;

    /**
     * Logs in the form event=url, writing (null) when no URI is given, as onReceivedLoginRequest
     * does.
     */
    public final void logUrlEvent(String event, Uri uri) {
        String url;
        if (uri == null) {
            url = "(null)";
        }  else {
            url = uri.toString();
        }
        AppLogger.INSTANCE.log(CommonUtils.concatTwo(event, "=").append(url).toString());
    }

    /**
     * Returns the product_id query value, or an empty string when it is absent or when the lookup
     * throws, as it does for a non-hierarchical URI such as mailto:. Callers can therefore test
     * the result with TextUtils.isEmpty alone.
     */
    public final String getProductId(Uri uri) {
        String pid = "";
        try {
            pid = uri.getQueryParameter("product_id");
            if (pid == null) {
                pid = "";
            }
        } catch (Exception e) {}
        return pid;
    }

    /**
     * Compares the whole URL string with currentUrl. A failing image inside a page leaves
     * loadSucceeded true, while a failure of the page itself makes onPageFinished show the error
     * view.
     */
    public final void handleLoadFailure(Uri url) {
        if (url.toString().equals(this.currentUrl)) {
            AppLogger.INSTANCE.log(android.support.v4.media.StringBuilders.of("load page failed : ").append(this.currentUrl).toString());
            this.loadSucceeded = false;
        }
    }

    /**
     * Returns true when the URL is consumed here and the WebView must not load it, and false to
     * let the WebView load it. The checks run in a fixed order and the first one that matches
     * returns, so later rules never see URLs taken by earlier ones.
     */
    public final boolean handleUrl(Uri uri) {
        LoginFlow webViewController;
        boolean isCallback = false;
        logUrlEvent("shouldOverrideUrlLoading", uri);
        if (this.fragment.getActivity() instanceof FragmentCallback) {
            isCallback = true;
        }
        // The close marker is honoured only when the host activity implements FragmentCallback.
        if (isCallback) {
            // Marker URL by which the page asks to close the web view
            if (uri.toString().startsWith("http://artistappwebviewclose")) {
                AppLogger.INSTANCE.log("WebView Close url: " + uri);
                // In the ticket flow with a logged-in session, the view closes itself and posts
                // WebClosedEvent. Otherwise the activity receives the text after the last
                // sns_uid=; for example, ...?sns_uid=abc gives abc.
                if (this.fragment.ticketFlow && AppSession.isLoggedIn()) {
                    this.fragment.closeWebView();
                    EventBus.INSTANCE.post(new WebClosedEvent());
                } else {
                    String url = uri.toString();
                    String uid = "";
                    if (!TextUtils.isEmpty(url) && url.contains("sns_uid=")) {
                        // With limit 0, trailing empty strings are dropped. A URL that ends in
                        // sns_uid= therefore yields one part, and uid stays empty.
                        String[] parts = url.split("sns_uid=", 0);
                        if (1 < parts.length) {
                            uid = parts[parts.length - 1];
                        }
                    }
                    ((FragmentCallback) this.fragment.getActivity()).onWebClosed(uid);
                }
                return true;
            }
        }
        // A URL counts as a forward request when it contains any marker and also has a ?url= part,
        // meaning that splitting on ?url= gives at least two pieces.
        boolean isUrlLoad = false;
        String url = uri.toString();
        if (!TextUtils.isEmpty(url)) {
            String[] markers = UrlRules.markers;
            int length = markers.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                } else if (url.contains(markers[i]) && 1 < url.split("\\?url=", 0).length) {
                    isUrlLoad = true;
                    break;
                } else {
                    i++;
                }
            }
        }
        if (isUrlLoad) {
            // reloadPending starts true and is set again by WebFragment.reload. The first forward
            // request after that opens the login redirect and clears the flag, so later ones take
            // the else-if branch.
            boolean isReload = this.fragment.reloadPending;
            boolean isCallback2 = this.fragment.getActivity() instanceof FragmentCallback;
            if (isReload) {
                if (isCallback2) {
                    this.fragment.reloadPending = false;
                    url = uri.toString();
                    String[] splitUrl = null;
                    // split treats the marker as a regular expression. The text after the first
                    // contained marker is appended to the login deep link; for example, marker M
                    // and URL xM/abc give forwardUrl /abc. When nothing follows the marker, the
                    // bare deep link is used.
                    for (String marker : UrlRules.markers) {
                        if (url.contains(marker)) {
                            splitUrl = url.split(marker);
                            break;
                        }
                    }
                    String forwardUrl = "";
                    if (splitUrl != null && splitUrl.length > 1 && !TextUtils.isEmpty(splitUrl[1])) {
                        forwardUrl = splitUrl[1];
                    }
                    String webLoginUrl = "myapp:///ticketsdk/ipass_login/artist" + forwardUrl;
                    // ticketFlow chooses a modal redirect over a normal one. Both redirects
                    // receive this fragment and return true, so the WebView does not load the URL.
                    if (this.fragment.ticketFlow) {
                        FragmentCallback fragmentCallback = (FragmentCallback) this.fragment.getActivity();
                        WebFragment webFragment = this.fragment;
                        Objects.requireNonNull(webFragment);
                        fragmentCallback.openModalRedirect(webFragment, webLoginUrl);
                    } else {
                        FragmentCallback fragmentCallback2 = (FragmentCallback) this.fragment.getActivity();
                        WebFragment webFragment2 = this.fragment;
                        Objects.requireNonNull(webFragment2);
                        fragmentCallback2.openRedirect(webFragment2, webLoginUrl);
                    }
                    return true;
                }
            } else if (isCallback2) {
                if (this.fragment.ticketFlow && AppSession.isLoggedIn()) {
                    this.fragment.reload();
                    return false;
                } else {
                    ((FragmentCallback) this.fragment.getActivity()).onWebClosed("");
                    return true;
                }
            }
        } else {
            // Only an exact match with a marker counts here, not containment. It replaces the
            // navigation with a fixed top page.
            boolean isCompleted = false;
            String url2 = uri.toString();
            if (!TextUtils.isEmpty(url2)) {
                String[] markers = UrlRules.markers;
                int length = markers.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        break;
                    } else if (url2.equals(markers[i])) {
                        isCompleted = true;
                        break;
                    } else {
                        i++;
                    }
                }
            }
            if (isCompleted) {
                this.fragment.loadUrl("https://portal.example/menu/top");
                return true;
            }
            boolean isSubscribe = false;
            // Purchase requests need a LoginFlow on the fragment and a non-empty product_id. The
            // regex then accepts subscribe=1 anywhere in the URL string, not only as a parameter
            // name.
            if (!TextUtils.isEmpty(uri.toString()) && (webViewController = this.fragment.webViewController) != null && !TextUtils.isEmpty(getProductId(uri))) {
                isSubscribe = Pattern.compile(".*subscribe=1.*").matcher(uri.toString()).matches();
            }
            if (isSubscribe) {
                WebFragment.showProgress(this.fragment);
                String productId = getProductId(uri);
                String afterUrl = "";
                try {
                    afterUrl = uri.getQueryParameter("url_after_registerd");
                    if (afterUrl == null) {
                        afterUrl = "";
                    }
                } catch (Exception e) {
                }
                String siteId = "";
                try {
                    siteId = uri.getQueryParameter("site_id");
                    if (siteId == null) {
                        siteId = "";
                    }
                } catch (Exception e) {
                }
                // Missing query values become empty strings. They are stored on the LoginFlow
                // before its billing client executes the subscribe query.
                LoginFlow webViewController2 = this.fragment.webViewController;
                webViewController2.productId = productId;
                webViewController2.afterRegisterUrl = afterUrl;
                webViewController2.siteId = siteId;
                webViewController2.billingClient.executeRequest(webViewController2.subscribeQuery);
                return true;
            }
            boolean isRestore = false;
            // Restore is checked only when subscribe=1 is absent, so a URL carrying both flags
            // runs the subscribe query.
            if (!TextUtils.isEmpty(uri.toString()) && (webViewController = this.fragment.webViewController) != null && !TextUtils.isEmpty(getProductId(uri))) {
                isRestore = Pattern.compile(".*restore=1.*").matcher(uri.toString()).matches();
            }
            if (isRestore) {
                WebFragment.showProgress(this.fragment);
                LoginFlow webViewController3 = this.fragment.webViewController;
                String productId2 = getProductId(uri);
                String afterUrl2 = "";
                try {
                    afterUrl2 = uri.getQueryParameter("url_after_registerd");
                    if (afterUrl2 == null) {
                        afterUrl2 = "";
                    }
                } catch (Exception e) {
                }
                String siteId2 = "";
                try {
                    siteId2 = uri.getQueryParameter("site_id");
                    if (siteId2 == null) {
                        siteId2 = "";
                    }
                } catch (Exception e) {
                }
                webViewController3.productId = productId2;
                webViewController3.afterRegisterUrl = afterUrl2;
                webViewController3.siteId = siteId2;
                webViewController3.billingClient.executeRequest(webViewController3.restoreQuery);
                return true;
            }
        }
        // Every URL that reaches this point hides the main navigation first, including those the
        // WebView then loads.
        if (this.fragment.getActivity() instanceof MainNavigator) {
            ((MainNavigator) this.fragment.getActivity()).hideNavigation();
        }
        String scheme = uri.getScheme();
        if (scheme.equals("tel")) {
            // substring(4) drops the tel: prefix, so tel:123 gives 123. Without CALL_PHONE, the
            // number is parked in phoneNumber and permission is requested with code 1.
            // WebFragment.onCallPhonePermission later reads and clears that number.
            String number = uri.toString().substring(4);
            if (ContextCompat.checkSelfPermission(this.fragment.getContext(), "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
                WebFragment webFragment = this.fragment;
                webFragment.phoneNumber = number;
                webFragment.requestPermissions(new String[]{"android.permission.CALL_PHONE"}, 1);
            } else {
                VersionChecker.showConfirmDialog(this.fragment.getContext(), number, new OpenUrlDialogListener(this, number));
            }
            return true;
        } else if (scheme.equals("mailto")) {
            Context context = this.fragment.getContext();
            // mailto links are handed to a SENDTO intent and never loaded in the view.
            NotificationOpener.launchIntent(context, new Intent("android.intent.action.SENDTO", uri));
            return true;
        } else if (uri.toString().endsWith(".pdf")) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(uri, "application/pdf");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                this.fragment.startActivity(intent);
            } catch (Exception e) {
            }
            return true;
        } else {
            // The remaining URLs are consumed only when shouldLaunchExternal opened them
            // elsewhere. A false result lets the WebView load them.
            WebFragment webFragment = this.fragment;
            if (WebFragment.shouldLaunchExternal(webFragment.getContext(), this.fragment.whiteList, uri, this.fragment.linkMode)) {
                return true;
            }
            Objects.requireNonNull(this.fragment);
            return false;
        }
    }

    /**
     * Runs after each load. It applies a pending history clear, refreshes the back and forward
     * buttons, sets the title, and then uses loadSucceeded to toggle the error view.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        logUrlEvent("onPageFinished", Uri.parse(url));
        // The flag is consumed once, so the history is cleared only after the load that followed
        // the request, leaving the new page as the only entry.
        if (this.fragment.clearHistoryPending) {
            this.fragment.clearHistoryPending = false;
            this.fragment.webView.clearHistory();
        }
        this.fragment.updateNavButtons();
        String title = view.getTitle();
        if (!TextUtils.isEmpty(title)) {
            // A title equal to the top page URL is shown as MY PAGE. An empty title leaves the
            // previous text in place.
            String value = title.equals("https://portal.example/menu/top") ? "MY PAGE" : title;
            ((TextView) this.rootView.findViewById(R.id.title)).setText(value);
        }
        if (this.loadSucceeded) {
            this.fragment.errorShown = false;
            View errorView = this.fragment.errorView;
            if (errorView != null) {
                errorView.setVisibility(View.GONE);
            }
        } else {
            this.fragment.errorShown = true;
            View errorView = this.fragment.errorView;
            if (errorView != null) {
                errorView.setVisibility(View.VISIBLE);
            }
            this.fragment.showAlertDialog(R.string.dialog_network_error_title, R.string.dialog_network_error_msg, R.string.dialog_error_btn_close, CancelDialogListener.cancelInstance);
        }
        // Clearing currentUrl makes handleLoadFailure ignore errors that arrive after the load has
        // ended.
        this.currentUrl = null;
        Objects.requireNonNull(this.fragment);
        WebFragment.hideProgress(this.fragment);
        Objects.requireNonNull(this.fragment);
    }

    public TicketWebViewClient(WebFragment fragment, ViewGroup rootView) {
        this.fragment = fragment;
        this.rootView = rootView;
    }

    /**
     * Resets the failure flag and remembers the URL, so only errors for this page count. It also
     * shows the progress view, which onPageFinished hides.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap bitmap) {
        logUrlEvent("onPageStarted", Uri.parse(url));
        this.fragment.updateNavButtons();
        this.loadSucceeded = true;
        this.currentUrl = url;
        WebFragment.showProgress(this.fragment);
        Objects.requireNonNull(this.fragment);
    }

    /**
     * Callback used on older APIs; both onReceivedError variants log and route through
     * handleLoadFailure.
     */
    @Override
    @Deprecated
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        logUrlEvent("onReceivedError", Uri.parse(failingUrl));
        handleLoadFailure(Uri.parse(failingUrl));
    }

    /**
     * HTTP error statuses are only logged and do not mark the load as failed, so a page served
     * with an error status still hides the error view.
     */
    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        logUrlEvent("onReceivedHttpError", webResourceRequest.getUrl());
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        logUrlEvent("onReceivedLoginRequest:" + realm, null);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        logUrlEvent("onReceivedError", webResourceRequest.getUrl());
        handleLoadFailure(webResourceRequest.getUrl());
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler httpAuthHandler, String host, String realm) {
        if (!TextUtils.isEmpty(host) && host.contains("staging-sp.example")) {
            httpAuthHandler.proceed("<HTTP_AUTH_USER>", "<HTTP_AUTH_PASSWORD>");
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        if (sslError != null && isStagingHost(sslError.getUrl())) {
            sslErrorHandler.proceed();
        } else {
            sslErrorHandler.cancel();
        }
    }

    /**
     * Null or empty URLs, and URLs without a host, give false. The host is lower-cased with
     * Locale.ROOT and accepted when it is the host itself or any subdomain of it.
     */
    private static boolean isStagingHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("staging-sp.example") || host.endsWith(".staging-sp.example");
    }

    /**
     * Both this request-based callback and the older string-based one go through handleUrl, and
     * its result becomes the override decision.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return handleUrl(webResourceRequest.getUrl());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return handleUrl(Uri.parse(url));
    }
}
