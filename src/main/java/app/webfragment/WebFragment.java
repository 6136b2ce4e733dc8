/*
 * Base fragment hosting a WebView whose navigation is handled by TicketWebViewClient. It loads
 * pages with session headers and owns the back, forward, progress and error views that the client
 * toggles. It also keeps a LoginFlow, created in onCreate, for the purchase requests the client
 * starts; onDestroy ends that flow's billing connection. shouldLaunchExternal is the static rule
 * deciding, from the URL type, a whitelist and the link mode, whether a link leaves the app.
 * Subclasses supply detachWebView, which runs whenever the view closes or Back leaves it.
 */
package app.webfragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.internal.play_billing.zzb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.regex.Pattern;

import app.callback.LoginReloadable;
import app.content.ProviderUtils;
import app.logging.AppLogger;
import app.list.BaseFragment;
import app.list.TabFragmentHolder;
import app.security.ApiCallback;
import app.security.EmtgApiService;
import app.security.LoginFlow;
import app.session.AppLaunchState;
import app.session.AppSession;
import billing.BillingEvents;
import billing.BillingServiceConnection;
import billing.BroadcastManager;
import billing.StoreBillingClient;
import config.UrlRules;
import helper.VersionChecker;
import jp.co.jalmevel.emtgapp.activities.MainActivity;
import navigation.BackHandler;
import navigation.MainNavigator;
import navigation.NotificationOpener;
import navigation.PageHost;
import ui.ar.ArFragment;
import util.IntArrayUtil;

public abstract class WebFragment extends BaseFragment implements BackHandler, PageHost, LoginReloadable {
    /**
     * Fixed at 0 by the static block at the end of the class.
     */
    public static final int INITIAL_STATE;
    public View backButton;
    public View errorView;
    public View reloadButton;
    public View forwardButton;
    /**
     * When true, closeWebView presses Back on the activity; otherwise it finishes the fragment
     * itself.
     */
    public boolean finishOnClose = true;
    /**
     * Passed to shouldLaunchExternal, where a value of 0 skips the mode overrides.
     */
    public int linkMode = 1;
    public boolean autoplay = false;
    /**
     * True between onStart and onStop. onSaveInstanceState saves WebView state only while it is
     * set.
     */
    public boolean resumed = false;
    /**
     * Set by closeWebView and cleared in onStart. While it is set, onBackPressed no longer steps
     * back through page history.
     */
    public boolean finishing = false;
    public String lastUrl = null;
    public String title = null;
    public boolean errorShown = false;
    /**
     * One-shot flag consumed by TicketWebViewClient.onPageFinished, which then clears the WebView
     * history.
     */
    public boolean clearHistoryPending = false;
    /**
     * Starts true. TicketWebViewClient clears it when it opens the login redirect, and reload sets
     * it again.
     */
    public boolean reloadPending = true;
    public boolean ticketFlow;
    /**
     * Number waiting for the CALL_PHONE permission. It is set by the client and read and cleared
     * in onCallPhonePermission.
     */
    public String phoneNumber;
    public View progressView;
    /**
     * Created in onCreate only when an activity is present. The client checks it for null before
     * starting purchase requests.
     */
    public LoginFlow webViewController;

    /**
     * Bundle created on the first onStop and reused on later stops to hold WebView state.
     */
    public Bundle savedState;

    public ViewGroup container;

    public View overlayView;
    /**
     * Rules passed to shouldLaunchExternal; when this is null or empty, that method falls back to
     * the session whitelist.
     */
    public ArrayList whiteList = null;
    public WebView webView;
    public final UiCallback uiCallback = new UiCallback(this);

    /**
     * Forwards API results to the UI thread through the fragment's current activity. When
     * getActivity returns null because the fragment is detached, the result is dropped. Both
     * methods post a CallbackRunnable that carries the activity and the given code.
     */
    public static final class UiCallback implements ApiCallback {
        public final WebFragment webFragment;

        public UiCallback(WebFragment fragment) {
            this.webFragment = fragment;
        }

        public final void postPrimaryOnUi(int i) {
            Activity activity = this.webFragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new CallbackRunnable(this, activity, i));
            }
        }

        public final void postSecondaryOnUi(int i) {
            Activity activity = this.webFragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new CallbackRunnable(this, activity, i));
            }
        }
    }

    /**
     * Packs the load URL and display options into a bundle. transitionMode is stored minus one, so
     * 2 becomes link_transition_mode 1, and white_list and load_title are added only when they are
     * non-null.
     */
    public static Bundle createArguments(String url, ArrayList whiteList, boolean isModal, int transitionMode, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("load_url", url);
        bundle.putBoolean("is_autoplay", false);
        bundle.putBoolean("is_modal", isModal);
        if (transitionMode != 0) {
            bundle.putInt("link_transition_mode", transitionMode - 1);
            bundle.putBoolean("is_show_knob", true);
            if (whiteList != null) {
                bundle.putStringArrayList("white_list", whiteList);
            }
            if (title != null) {
                bundle.putString("load_title", title);
            }
            return bundle;
        }
        throw null;
    }

    /**
     * The first matching rule decides. Ticket and web-view URL types stay in the app, type 6 opens
     * the AR tab, a URL with its custom scheme is kept, and _normalbrowse_=1 asks for a browser.
     * Any other URL leaves the app unless a whitelist rule matches. The link mode may then force a
     * browser, and the method returns true only when an activity was started or an Activity
     * context handled type 6.
     */
    public static boolean shouldLaunchExternal(Context context, List list, Uri uri, int mode) {
        boolean launch;
        String url = uri.toString();
        int tabIndex = NotificationOpener.typeOf(url);
        int urlIndex = NotificationOpener.schemeIndex(url);
        if (tabIndex == 0 || 1 == tabIndex || 2 == tabIndex || 4 == tabIndex || 5 == tabIndex) {
            AppLogger.INSTANCE.log(ProviderUtils.concatStrings("ticket url or webview url. ignored", url));
            launch = false;
        } else if (6 == tabIndex) {
            // For any Activity context, type 6 returns true, but it switches to the AR tab only
            // inside MainActivity.
            if (context instanceof Activity) {
                Activity act = (Activity) context;
                if (act instanceof MainActivity) {
                    MainActivity main = (MainActivity) act;
                    main.popAllBackStack();
                    main.transition(main.arHolder = TabFragmentHolder.newInstance(ArFragment.class), MainNavigator.TransitionType.NONE, true);
                }
                return true;
            }
            launch = false;
        } else if (urlIndex != -1 && url.startsWith(UrlRules.customSchemes.get(urlIndex))) {
            AppLogger.INSTANCE.log(ProviderUtils.concatStrings("invalid csutom scheme. ignored", url));
            launch = false;
        } else if (url.contains("_normalbrowse_=1")) {
            AppLogger.INSTANCE.log(ProviderUtils.concatStrings("launch browser parameter found = ", url));
            launch = true;
        } else {
            AppLogger.INSTANCE.log(android.support.v4.media.StringBuilders.of("other url").append(uri.toString()).toString());
            // With no whitelist given, the launch state is cleared and defaults are loaded before
            // the session whitelist is read.
            if (list == null || list.size() < 1) {
                AppLaunchState.clear(null);
                NotificationOpener.loadDefaults(context);
                list = AppSession.INSTANCE.whiteList;
            }
            String host = uri.getHost();
            boolean found = false;
            Iterator it = list.iterator();
            while (true) {
                if (it.hasNext()) {
                    String rule = (String) it.next();
                    Object[] args = new Object[0];
                    AppLogger.Logger logger = AppLogger.INSTANCE;
                    logger.log(ProviderUtils.concatStrings("url = ", rule), args);
                    // Each rule is first tried as a regex against the full URL. When that fails,
                    // the rule is compared with the host if wildcardMatch is off, or used as a
                    // prefix or suffix if it is on.
                    boolean matchStd = Pattern.compile(rule).matcher(uri.toString()).matches();
                    logger.log(android.support.v4.media.StringBuilders.of("blnMatch = ").append(String.valueOf(matchStd)).toString());
                    if (matchStd) {
                        logger.log("match! found = true");
                        found = true;
                        break;
                    } else if (!AppSession.INSTANCE.wildcardMatch) {
                        if (rule.equals(host)) {
                            found = true;
                            break;
                        }
                    } else {
                        // A rule may carry a ".*" wildcard at its start or end
                        if (rule.endsWith(".*")) {
                            // For a rule X.* the URL must start with X, and for .*X it must end
                            // with X. A rule with neither is treated as a plain prefix.
                            found = url.startsWith(rule.substring(0, rule.length() - 2));
                        } else if (rule.startsWith(".*")) {
                            found = url.endsWith(rule.substring(2));
                        } else {
                            found = url.startsWith(rule);
                        }
                        if (found) {
                            break;
                        }
                    }
                } else {
                    break;
                }
            }
            if (found) {
                launch = false;
            } else {
                AppLogger.INSTANCE.log(ProviderUtils.concatStrings("not found in white list = ", url));
                launch = true;
            }
        }
        // Mode overrides apply after the rules. matches(3, mode) forces the browser, and
        // matches(2, mode) forces it only for http URLs. Neither can turn a launch off.
        if (mode != 0) {
            if (IntArrayUtil.matches(3, mode)) {
                AppLogger.INSTANCE.log("force launch browser : " + uri);
                launch = true;
            } else if (IntArrayUtil.matches(2, mode)) {
                if (uri.getScheme().equals("http")) {
                    AppLogger.INSTANCE.log("found http, launch browser : " + uri);
                    launch = true;
                }
            }
        }
        if (launch) {
            Intent open = new Intent("android.intent.action.VIEW", uri);
            if (!TextUtils.isEmpty(null)) {
                Bundle headers = new Bundle();
                headers.putString("Authorization", null);
                open.putExtra("com.android.browser.headers", headers);
            }
            // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (!(context instanceof Activity)) {
                open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // When launchIntent reports failure, the method falls through to false, so the caller
            // lets the WebView load the URL.
            if (NotificationOpener.launchIntent(context, open)) {
                AppLogger.INSTANCE.log("launch browser : " + uri);
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the WebView's current user agent with the session suffix appended, without changing
     * the settings. appendUserAgent stores that result, so calling it twice appends the suffix
     * twice.
     */
    public static String buildUserAgent(WebView webView) {
        return android.support.v4.media.StringBuilders.of(webView.getSettings().getUserAgentString()).append(AppSession.getUserAgentSuffix()).toString();
    }

    public static void appendUserAgent(WebView webView) {
        String originalUa = webView.getSettings().getUserAgentString();
        webView.getSettings().setUserAgentString(android.support.v4.media.StringBuilders.of(originalUa).append(AppSession.getUserAgentSuffix()).toString());
    }

    /**
     * Sends each load with the session token and uid headers and the app version. The OEM user id
     * and login session id from preferences are added only when both are non-empty. Nothing
     * happens while webView is null.
     */
    public final void loadUrl(String url) {
        if (this.webView != null) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("X_SMARTPHONE_AID", AppSession.getToken());
            headers.put("X_SMARTPHONE_UID", AppSession.INSTANCE.uid);
            String oemUserId = getContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE).getString("emtg_oem_user_id", "");
            String sessionId = getContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
                    .getString("emtg_login_session_id", "");
            if (!oemUserId.isEmpty() && !sessionId.isEmpty()) {
                headers.put("oemuserid", oemUserId);
                headers.put("loginsessionid", sessionId);
            }
            headers.put("X-APP-V", "4.5.2");
            this.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            // The member page itself is never loaded here
            if (!url.equals("https://members.example/site/3/mypage/")) {
                this.webView.loadUrl(url, headers);
            }
        }
    }

    /**
     * Detaches and hides the WebView and sets finishing, so onBackPressed stops navigating page
     * history. It then leaves through the activity's Back or through finishFragment, depending on
     * finishOnClose.
     */
    public final void closeWebView() {
        detachWebView();
        this.webView.setVisibility(View.INVISIBLE);
        this.finishing = true;
        if (this.finishOnClose) {
            getActivity().onBackPressed();
        } else {
            finishFragment();
        }
    }

    /**
     * Sets reloadPending again before reloading, so the next forward marker URL seen by
     * TicketWebViewClient opens the login redirect.
     */
    public final void reload() {
        WebView webView2 = this.webView;
        if (webView2 != null) {
            this.reloadPending = true;
            webView2.reload();
        }
    }

    /** A login opened from this page has finished: the page is loaded again. */
    @Override
    public void reloadAfterLogin() {
        reload();
    }

    /**
     * Needs backButton, forwardButton and webView to be set. The client calls it on every page
     * start and finish.
     */
    public final void updateNavButtons() {
        this.backButton.setEnabled(this.webView.canGoBack());
        this.forwardButton.setEnabled(this.webView.canGoForward());
    }

    /**
     * In the ticket flow, this pops MainActivity's back stack, and nothing happens under any other
     * host. Outside the ticket flow, the fragment finishes itself.
     */
    @Override
    public final void onCloseRequested() {
        FragmentActivity activity = getActivity();
        boolean isMain = activity instanceof MainActivity;
        if (isMain) {
            ((MainActivity) activity).getClass();
        }
        if (this.ticketFlow) {
            if (isMain) {
                MainActivity main = (MainActivity) activity;
                main.getClass();
                if (!TextUtils.isEmpty(null) && main.fragmentManager.getBackStackEntryCount() > 0) {
                    ((FragmentManager.BackStackEntry) main.fragmentManager.mBackStack.get(0)).getName();
                    throw null;
                }
                main.fragmentManager.popBackStack();
            }
        } else {
            finishFragment();
        }
    }

    /**
     * Static so the client can toggle the progress view; a null view is skipped, and the same
     * holds for showProgress.
     */
    public static void hideProgress(WebFragment fragment) {
        View view = fragment.progressView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public static void showProgress(WebFragment fragment) {
        View view = fragment.progressView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true when it stepped back in page history. Otherwise it detaches and hides the
     * WebView and returns false, so the caller handles Back.
     */
    @Override
    public boolean onBackPressed() {
        if (!this.finishing && this.webView.canGoBack()) {
            AppLogger.INSTANCE.log("onBackPressed goBack!");
            this.webView.goBack();
            return true;
        }
        AppLogger.INSTANCE.log("onBackPressed finishWebView!");
        detachWebView();
        this.webView.setVisibility(View.INVISIBLE);
        return false;
    }

    public abstract void detachWebView();

    @Override
    public final void onReady() {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * The LoginFlow receives the application context, the activity, uiCallback and the repository.
     * Without an activity, webViewController stays null.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity mActivity = this.getActivity();
        if (mActivity != null) {
            Context context = mActivity.getApplicationContext();
            EmtgApiService digestFactory = getAppComponent().getRepository();

            this.webViewController = new LoginFlow(context, mActivity, this.uiCallback, digestFactory);
        }
    }

    /**
     * Shuts down the billing client. It logs a billing event, unregisters both broadcast
     * receivers, detaches the service listener, unbinds when bound and stops the executor. Any
     * exception is only logged, and the finally block sets connectionState to 3 in every case.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Ends the billing connection
        StoreBillingClient billingClient = webViewController.billingClient;
        Objects.requireNonNull(billingClient);

        billingClient.logEvent(BillingEvents.create(12));

        try {
            if (billingClient.broadcastManager != null) {
                BroadcastManager connection = billingClient.broadcastManager;
                connection.updatesReceiver.unregister(connection.context);
                connection.purchasesReceiver.unregister(connection.context);
            }
            if (billingClient.serviceConnection != null) {
                BillingServiceConnection connection = billingClient.serviceConnection;
                // listener and disconnected change together under the connection lock, so code
                // synchronizing on that lock never sees one changed without the other.
                synchronized (connection.lock) {
                    connection.listener = null;
                    connection.disconnected = true;
                }
            }
            // Unbinding needs both a connection and a bound service. The connection is nulled
            // afterwards, so a later call cannot unbind it again.
            if (billingClient.serviceConnection != null && billingClient.service != null) {
                zzb.zzj("BillingClient", "Unbinding from service.");
                billingClient.context.unbindService(billingClient.serviceConnection);
                billingClient.serviceConnection = null;
            }
            billingClient.service = null;
            ExecutorService executorService = billingClient.executorService;
            if (executorService != null) {
                executorService.shutdownNow();
                billingClient.executorService = null;
            }
        } catch (Exception e) {
            zzb.zzl("BillingClient", "There was an exception while ending connection!", e);
        } finally {
            billingClient.connectionState = 3;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.reloadPending) {
            this.webView.onResume();
        }
    }

    /**
     * Marks the fragment as resumed for onSaveInstanceState. Clearing finishing lets Back step
     * through page history again after a return.
     */
    @Override
    public final void onStart() {
        super.onStart();
        AppLogger.INSTANCE.log("onStart");
        this.resumed = true;
        this.finishing = false;
    }

    /**
     * Writes WebView state into savedState, creating the bundle on first use. onSaveInstanceState
     * skips saving once resumed is false.
     */
    @Override
    public final void onStop() {
        super.onStop();
        AppLogger.INSTANCE.log("onStop");
        this.resumed = false;
        if (this.savedState == null) {
            this.savedState = new Bundle();
        }
        this.webView.saveState(this.savedState);
    }

    /**
     * Reads and clears the number parked by the client, so a repeated callback finds it empty and
     * only logs a warning. When permission is denied, nothing else happens. When it is granted, a
     * confirm dialog dials the number on click.
     */
    @Override
    public final void onCallPhonePermission(boolean granted) {
        final String phone = this.phoneNumber;
        this.phoneNumber = null;
        if (TextUtils.isEmpty(phone)) {
            AppLogger.INSTANCE.warn("phone number empty?");
        } else if (granted) {
            VersionChecker.showConfirmDialog(getContext(), phone, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    NotificationOpener.dialNumber(WebFragment.this.getContext(), phone);
                }
            });
        }
    }

    /**
     * Saves the WebView into outState only between onStart and onStop. After that, the copy made
     * in onStop lives in savedState.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (this.resumed) {
            WebView webView2 = this.webView;
            if (webView2 != null) {
                webView2.saveState(outState);
            }
        }
    }

    /**
     * Callable from page JavaScript only once this fragment has been added to the WebView as an
     * interface; it only logs the HTML it receives.
     */
    @JavascriptInterface
    public void showHTML(String html) {
        AppLogger.INSTANCE.log(ProviderUtils.concatStrings("onCompleted html =", html));
    }

    static {
        INITIAL_STATE = 0;
    }
}
