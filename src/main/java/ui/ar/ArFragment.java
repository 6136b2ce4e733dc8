/*
 * Shows the AR feature page in a WebView with pull-to-refresh and a toolbar, and catches a custom
 * scheme URL to launch the AR SDK. onCreateView inflates the binding, wires the refresh listener
 * and ArWebViewClient, then loads the page. A refresh disables the swipe layout until
 * onPageFinished enables it again. A back press removes the host activity's AR holder in a
 * fragment transaction. Event bus subscriptions live from onStart to onStop in disposables, which
 * onDestroy disposes and drops.
 */
package ui.ar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.BackStackRecord;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.BaseWebViewBinding;
import app.databinding.ViewWebFragmentToolBarBinding;
import app.camera.SwitchCameraClickListener;
import app.camera.ViewClickListener;
import app.content.CommonUtils;
import app.list.BaseFragment;
import app.list.FilterDialog;
import app.list.TabFragmentHolder;

import com.twicejapan.sp.R;

import io.reactivex.disposables.CompositeDisposable;

import events.BusEvent;
import events.EventBus;

import jp.co.jalmevel.emtgapp.activities.MainActivity;

import scrolling.ViewOnScrollChangeListener;

import app.session.AppSession;

import navigation.BackHandler;
import navigation.ScheduleFilterView;

import studio.gallatec.kudanar.config.EtgmARSDK;

import util.StringFormatHelper;

@SuppressLint("SetJavaScriptEnabled")
public class ArFragment extends BaseFragment implements ScheduleFilterView, BackHandler {

	public final static int index = 0;

	private static final String BASE_URL = "https://sp.fanclub.example";
	private static final String BASE_URL_AR = BASE_URL + "/feature/ar";
	private static final String APP_PARAM = "app";

	private static final String LOCAL_SCHEME = "examplebrowsingutil";

	/**
	 * Compared with equals, so this must be the whole URL; any query or trailing text after it
	 * does not match.
	 */
	private static final String SCHEME_SHOW_ARSDK = LOCAL_SCHEME + "://showARSDK";

	public BaseWebViewBinding binding;
	public CompositeDisposable disposables = new CompositeDisposable();

	public ArFragment() {
	}

	@Override
	public boolean onBackPressed() {
		FragmentActivity activity = getActivity();
		MainActivity mainActivity = null;
		if (activity instanceof MainActivity) {
			mainActivity = (MainActivity) activity;
		} else {
			return true;
		}
		if (mainActivity.arHolder == null) {
			return true;
		}

		// The activity is told before the holder field is cleared and the removal is queued.
		mainActivity.onHolderClosing();

		// The removed holder is forgotten, so the AR tab adds a new one when it is shown again.
		TabFragmentHolder holder = mainActivity.arHolder;
		mainActivity.arHolder = null;
		FragmentManager manager = mainActivity.fragmentManager;

		BackStackRecord fragmentTransaction = new BackStackRecord(manager);
		fragmentTransaction.remove(holder);
		// commit schedules the removal instead of running it at once.
		fragmentTransaction.commit();

		return true;
	}

	/**
	 * The swipe layout is disabled while loading so a second pull cannot start another load;
	 * onPageFinished enables it again.
	 */
	public SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
		@Override
		public void onRefresh() {
			binding.swipeRefresh.setRefreshing(true);
			binding.swipeRefresh.setEnabled(false);

			// This loads the same starting URL as onCreateView instead of reloading whatever page
			// is currently shown.
			binding.webView.loadUrl(BASE_URL_AR + "?" + APP_PARAM);
		}
	};

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
	                         @Nullable Bundle savedInstanceState) {
		// attachToParent is false because the fragment attaches the returned root itself.
		binding = (BaseWebViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ar, container, false, null);

		final View root = binding.getRoot();

		binding.swipeRefresh.setOnRefreshListener(refreshListener);

		binding.webView.setWebViewClient(new ArWebViewClient());
		binding.webView.getSettings().setJavaScriptEnabled(true);
		binding.webView.setScrollListener(new ViewOnScrollChangeListener(this, 9));

		ViewWebFragmentToolBarBinding viewWebFragmentToolBar = binding.toolbar.getViewWebFragmentToolBar();
		viewWebFragmentToolBar.navigationButton.setVisibility(View.VISIBLE);
		viewWebFragmentToolBar.navigationButton.setOnClickListener(new ViewClickListener(this, 3));
		viewWebFragmentToolBar.actionButton.setOnClickListener(new SwitchCameraClickListener(this, 2));
		viewWebFragmentToolBar.actionButton.setVisibility(View.VISIBLE);
		// The tab's page has no close action, so its toolbar shows no close button.
		viewWebFragmentToolBar.closeButton.setVisibility(View.GONE);
		viewWebFragmentToolBar.menuButton.setVisibility(View.GONE);

		binding.webView.loadUrl(BASE_URL_AR + "?" + APP_PARAM);

		return root;
	}

	public class ArWebViewClient extends WebViewClient {

		// Only the AR scheme is handled; every URL is kept from loading in the WebView
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String urlString) {
			if (urlString.equals(SCHEME_SHOW_ARSDK)) {
				// Opens the AR SDK with uid, aid and status appended to the scheme URL
				String fullUrl = StringFormatHelper.concat(CommonUtils.concatTwo(CommonUtils.concatTwo(urlString, "?uid=")
						.append(AppSession.INSTANCE.uid).toString(), "&aid=")
						.append(AppSession.getToken()).toString(), "&status=", "product");
				EtgmARSDK.startUrl(getActivity(), 1000, fullUrl);
			}

			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// This runs on every page finish, including the first load from onCreateView, which
			// was not started by a pull.
			binding.swipeRefresh.setRefreshing(false);
			binding.swipeRefresh.setEnabled(true);
		}

		@Override
		public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
			// Every HTTP auth challenge gets the same fixed credentials, whatever the host or
			// realm.
			handler.proceed("Appin", "YOUR_HTTP_AUTH_PASSWORD");
		}

	}

	@Override
	public void onStart() {
		super.onStart();

		// Kept in disposables so onStop can dispose the subscription.
		disposables.add(EventBus.INSTANCE.observe(BusEvent.class).subscribe());
	}

	@Override
	public void onStop() {
		super.onStop();
		// clear disposes the current subscriptions but keeps the container usable, so onStart can
		// add a new one after a restart.
		disposables.clear();
	}

	/**
	 * Filter actions and the other callbacks below are accepted but have no effect in this
	 * fragment.
	 */
	@Override
	public void onItemAction(FilterDialog.Item item, @Nullable String artistId, @Nullable String scheduleId) {

	}

	@Override
	public void onReturnToRoot() {

	}

	public void onSessionEnd() {

	}

	@Override
	public void onStateChanged(boolean refreshing) {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Unlike clear, dispose also disposes anything added afterwards; the null check keeps a
		// second call from failing.
		if (disposables != null) {
			disposables.dispose();
			disposables = null;
		}
	}
}
