/*
 * Builds a web page screen: it binds the layout, copies the launch arguments into inherited
 * fields, configures the WebView, wires the toolbar buttons to listeners, then restores saved
 * history or loads the start URL. Arguments are read only inside onCreateView, so they must be set
 * before the view is created. An empty load_url closes the screen instead of loading a page.
 * FullscreenChromeClient and TicketWebViewClient receive this fragment and work on its fields.
 */
package app.webfragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebBackForwardList;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.camera.TakeButtonClickListener;
import app.databinding.ViewWebFragmentToolBarBinding;
import app.databinding.WebViewLayoutBinding;
import app.logging.AppLogger;
import app.session.AppSession;

import com.twicejapan.sp.R;

import java.util.ArrayList;

import util.IntArrayUtil;

public class BaseWebFragment extends WebFragment {
	/**
	 * Read only at the end of onCreateView, so it must be set before then to hide the toolbar.
	 */
	public boolean showTabBar = true;
	public WebViewLayoutBinding binding;

	public static BaseWebFragment newWebInstance(final String url, final ArrayList<String> whiteList, final String title) {
		final BaseWebFragment fragment = new BaseWebFragment();
		final Bundle args = createArguments(url, whiteList, true, 1, title);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		/*
		 * Binding設定
		 */
		binding = WebViewLayoutBinding.inflate(inflater, container, false);
		progressView = binding.nowLoadingView;
		this.container = binding.movieFullscreenView;
		webView = binding.webView;
		errorView = binding.scrollView;
		final ViewWebFragmentToolBarBinding toolbarBinding = binding.toolbar.getViewWebFragmentToolBar();
		final LinearLayout toolbarView = toolbarBinding.toolbarLayout;
		final View closeButton = toolbarBinding.closeButton;
		backButton = toolbarBinding.backButton;
		forwardButton = toolbarBinding.forwardButton;
		reloadButton = toolbarBinding.reloadButton;
		final View knobView = toolbarBinding.knobView;
		// This page wires the knob (below) and the history buttons, so its toolbar shows them.
		knobView.setVisibility(View.VISIBLE);

		backButton.setEnabled(false);
		forwardButton.setEnabled(false);
		// This is only a fallback; a white_list argument read below replaces it.
		if (whiteList == null) {
			whiteList = AppSession.INSTANCE.whiteList;
		}
		// メニュー処理
		updateNavButtons();

		if (getArguments() != null) {
			final Bundle args = getArguments();
			lastUrl = args.getString("load_url", "");
			finishOnClose = args.getBoolean("is_modal", true);
			autoplay = args.getBoolean("is_autoplay", false);
			final int linkTransitionMode = args.getInt("link_transition_mode", 0);
			// 保存値に一致する遷移モードを探す。なければ1
			int mode = 1;
			// Takes the first IntArrayUtil.values(3) entry whose getValue equals the stored mode.
			// A missing argument reads as 0, and with no match mode stays 1.
			for (final int value : IntArrayUtil.values(3)) {
				if (IntArrayUtil.getValue(value) == linkTransitionMode) {
					mode = value;
					break;
				}
			}
			linkMode = mode;
			ticketFlow = args.getBoolean("is_member_registration", false);

			// is_show_knob defaults to true; false hides the knob and the close button, but their
			// click listeners are still set below.
			if (!args.getBoolean("is_show_knob", true)) {
				knobView.setVisibility(View.GONE);
				closeButton.setVisibility(View.GONE);
			}
			if (args.containsKey("white_list")) {
				whiteList = args.getStringArrayList("white_list");
			}
			if (args.containsKey("load_title")) {
				// The load_title argument is shown as the toolbar title.
				title = args.getString("load_title");
			}
		}
		// is_modal defaults to true, so the toolbar shows unless false was passed.
		if (finishOnClose) {
			toolbarView.setVisibility(View.VISIBLE);
		} else {
			toolbarView.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(title)) {
			((TextView) toolbarView.findViewById(R.id.title)).setText(title);
		}

		// With no URL the WebView is neither configured nor loaded, yet the close, knob and update
		// listeners below are still attached.
		if (TextUtils.isEmpty(lastUrl)) {
			AppLogger.INSTANCE.warn("EXTRA_LOAD_URL null!");
			closeWebView();
		} else {
			// A transparent background lets the page's own background show until the page paints.
			webView.setBackgroundColor(Color.TRANSPARENT);

			// WebViewの設定を行う
			final WebSettings setting = webView.getSettings();
			setting.setJavaScriptEnabled(true);
			setting.setDomStorageEnabled(true);
			if (autoplay) {
				setting.setMediaPlaybackRequiresUserGesture(false);
			}

			webView.addJavascriptInterface(this, "android_side");
			appendUserAgent(webView);

			backButton.setOnClickListener(new TakeButtonClickListener(this, 7));
			forwardButton.setOnClickListener(new WebNavClickListener(this, 1));
			reloadButton.setOnClickListener(new WebToolbarClickListener(this, 1));
			toolbarView.findViewById(R.id.history_buttons).setVisibility(View.VISIBLE);

			webView.setWebChromeClient(new FullscreenChromeClient(this, webView));

			webView.setWebViewClient(new TicketWebViewClient(this, toolbarView));
			// A system bundle replaces savedState; without one, any savedState already on the
			// fragment is used.
			if (savedInstanceState != null) {
				savedState = savedInstanceState;
			}
			boolean restored = savedState != null;
			if (restored) {
				final WebBackForwardList history = webView.restoreState(savedState);
				// A null result means nothing was restored, so the URL loads fresh, after a cache
				// clear in the IntArrayUtil.matches(3, linkMode) case.
				if (history == null) {
					AppLogger.INSTANCE.warn("onCreateView : restore failed!");
					if (IntArrayUtil.matches(3, linkMode)) {
						webView.clearCache(true);
					}
					restored = false;
				} else {
					AppLogger.INSTANCE.warn("onCreateView : restore success, history.getSize() = " + history.getSize());
					if (IntArrayUtil.matches(3, linkMode)) {
						// A restored history of 0 entries clears the cache and falls through to a
						// fresh load. With 1 entry, restored stays true and that page reloads.
						// With 2 or more entries, the history is kept as it is.
						if (history.getSize() == 0) {
							webView.clearCache(true);
							restored = false;
						} else if (history.getSize() == 1) {
							webView.reload();
						}
					}
				}
			}
			if (!restored) {
				loadUrl(lastUrl);
			}
		} // end of else
		// Attached outside the URL check so the screen can still be closed when nothing loaded.
		toolbarBinding.closeButton.setOnClickListener(new WebNavClickListener(this, 0));
		toolbarBinding.closeKnob.setOnClickListener(new WebToolbarClickListener(this, 0));
		binding.updateButton.setOnClickListener(new TakeButtonClickListener(this, 6));
		binding.toolbar.setVisibility((showTabBar ? View.VISIBLE : View.GONE));
		setupToolbarInsets(binding.toolbar, binding.rootView);
		return binding.getRoot();
	}

	@Override
	public void detachWebView() {
	}
}
