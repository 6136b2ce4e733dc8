/*
 * Shows a ticket-library page. onCreateView reads the launch arguments and picks the container and
 * bottom navigation. onViewCreated then calls loadPage, which creates the SoltaraHelper once and
 * opens its web view in that container, and afterwards sets up the toolbar. LoginPluginListener
 * and WebLoadListener hold this fragment and share pendingLoginRefresh and contentFragment through
 * it. Most argument reading runs only when there is no saved state and arguments exist.
 */
package app.webfragment;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.camera.SwitchCameraClickListener;
import app.camera.ViewClickListener;
import app.databinding.MainWebBaseBinding;
import app.databinding.ViewWebFragmentToolBarBinding;
import app.dispatch.RendererFactoryProvider;
import app.list.BaseFragment;
import app.logging.AppLogger;

import com.twicejapan.sp.R;

import jp.soltara.tixpluslib.helper.SoltaraHelper;

import navigation.BackHandler;

/**
 * Hosts a SoltaraHelper web view inside the push container or the normal container. The is_push
 * argument picks which one.
 */
public class RedirectWebFragment extends BaseFragment implements BackHandler {
	public MainWebBaseBinding binding;
	/**
	 * Set by LoginPluginListener after a login and cleared by WebLoadListener after the next page
	 * load.
	 */
	public boolean pendingLoginRefresh = false;

	public SoltaraHelper soltaraHelper;
	public Uri loadUri;
	public LinearLayout webContainer = null;
	public boolean isPush = false;
	public boolean suppressTabSelect = false;
	public String loadUrl = "";
	public boolean showBottomTab = false;
	/**
	 * A null value skips both login callbacks in LoginPluginListener.
	 */
	public Fragment contentFragment = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// On recreation the arguments are skipped, so these fields keep this instance's current
		// values, initially isPush false, loadUrl empty and showBottomTab false.
		if (savedInstanceState == null && getArguments() != null) {
			this.isPush = this.getArguments().getBoolean("is_push", false);
			loadUrl = this.getArguments().getString("load_url");
			// Defaults to true here, unlike the field's initial false.
			showBottomTab = this.getArguments().getBoolean("should_show_bottom_tab", true);
		}
		/**
		 * Binding設定
		 */
		binding = MainWebBaseBinding.inflate(inflater, container, false);
		// Pushes the content below the status bar.
		binding.contentLayout.setPadding(0, getStatusBarHeight(), 0, 0);

		if (isPush) {
			binding.webContainer.setVisibility(View.GONE);
			binding.pushWebContainer.setVisibility(View.VISIBLE);
			// loadPage opens the web view into webContainer, so this must be set before
			// onViewCreated calls loadPage.
			webContainer = binding.pushWebContainer;
		} else {
			binding.pushWebContainer.setVisibility(View.GONE);

			binding.webContainer.setVisibility(View.VISIBLE);
			webContainer = binding.webContainer;
		}

		if (savedInstanceState == null && getArguments() != null) {
			String url = loadUrl;
			if (url != null && url.startsWith("myapp:///ticketsdk/")) {
				if (showBottomTab) {
					binding.bottomNavigation.setVisibility(View.VISIBLE);
				} else {
					binding.bottomNavigation.setVisibility(View.GONE);
				}
				applyTypefaceRecursive(getContext(), binding.bottomNavigation);
				// The ticket item is selected before the listener is attached, so this selection
				// does not reach RendererFactoryProvider.
				binding.bottomNavigation.setSelectedItemId(R.id.bottom_nav_ticket);
				binding.bottomNavigation.getMenu();
				binding.bottomNavigation.setOnNavigationItemSelectedListener(new RendererFactoryProvider(this, 10));
			}
		}
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Stays false after recreation, which hides the toolbar layout.
		boolean isModal = false;

		if (savedInstanceState == null && getArguments() != null) {

			if (loadUri == null) {
				final Bundle args = getArguments();
				final String urlStr = args.getString("load_url");
				if (!TextUtils.isEmpty(urlStr)) {
					AppLogger.INSTANCE.info("url = " + urlStr);
					loadUri = Uri.parse(urlStr);
				}
			}

			isModal = getArguments().getBoolean("is_modal", false);
		}

		// loadPage creates soltaraHelper. The setPluginInterface call at the end depends on it
		// being non-null.
		loadPage();

		// The toolbar used must match the container chosen in onCreateView.
		ViewWebFragmentToolBarBinding toolBinding = (isPush ? binding.pushToolbar : binding.toolbar).getViewWebFragmentToolBar();

		if (isModal) {
			// 閉じるボタンを表示
			toolBinding.knobView.setVisibility(View.VISIBLE);
			toolBinding.closeButton.setVisibility(View.VISIBLE);
			toolBinding.headerView.setVisibility(View.GONE);
			toolBinding.closeButton.setOnClickListener(new ViewClickListener(this, 8));
			toolBinding.knobView.setOnClickListener(new SwitchCameraClickListener(this, 6));
		} else {
			toolBinding.toolbarLayout.setVisibility(View.GONE);
		}
		soltaraHelper.setPluginInterface(new LoginPluginListener(this));
	}

	/**
	 * Always requests the bottom tab, then overwrites is_modal. For example, newInstance(u, true,
	 * false) gives is_push true, is_modal false and should_show_bottom_tab true.
	 */
	public static RedirectWebFragment newInstance(String url, boolean isPush, boolean isModal) {
		final RedirectWebFragment fragment = newModalInstance(url, isPush, true);
		fragment.getArguments().putBoolean("is_modal", isModal);
		return fragment;
	}

	public static RedirectWebFragment newModalInstance(String url, boolean isPush, boolean showBottomTab) {
		final RedirectWebFragment fragment = new RedirectWebFragment();
		final Bundle args = new Bundle();
		args.putString("load_url", url);
		args.putBoolean("is_modal", true);
		args.putBoolean("is_push", isPush);
		args.putBoolean("should_show_bottom_tab", showBottomTab);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Walks the view tree depth first. Each call has its own try, so a failure on one TextView,
	 * such as a missing font asset, is swallowed there and the parent loop moves on to the next
	 * child. A new Typeface is created for each TextView.
	 */
	public static void applyTypefaceRecursive(Context context, View v) {
		try {
			if (v instanceof ViewGroup) {
				ViewGroup viewGroup = (ViewGroup) v;
				for (int i = 0; i < viewGroup.getChildCount(); i++)
					applyTypefaceRecursive(context, viewGroup.getChildAt(i));
			} else if (v instanceof TextView)
				((TextView) v).setTypeface(Typeface.createFromAsset(context.getAssets(), "font/Helvetica-Medium.ttf"));
		} catch (Exception e) {
		}
	}

	public final void loadPage() {
		// The helper and its two listeners are created only on the first call; later calls reuse
		// them.
		if (soltaraHelper == null) {
			soltaraHelper = new SoltaraHelper(getFragmentManager(), this.getContext());
			soltaraHelper.setOnLoadInterface(new WebLoadListener(this));
			soltaraHelper.setPluginInterface(new LoginPluginListener(this));
		}
		if (loadUrl != null && loadUrl.startsWith("myapp:///ticketsdk/")) {
			// suppressTabSelect skips one tab selection and then resets, so it affects only the
			// next call. This page's own selection of the ticket item is skipped by the listener.
			if (!suppressTabSelect) {
				suppressTabSelect = true;
				binding.bottomNavigation.setSelectedItemId(R.id.bottom_nav_ticket);
			} else {
				suppressTabSelect = false;
			}
		}
		// The URL comes from the load_url argument rather than the loadUrl field. It becomes an
		// empty string when the argument is missing.
		soltaraHelper.openWebView(webContainer, null,
				Uri.parse(getArguments() != null && getArguments().containsKey("load_url") ? getArguments().getString("load_url") : "").toString(), 1.0f,
				new Point(0, 0), getBaseUrl(), "ja", "4.5.2", "artist");
	}

	/** The ticket server the library's pages are opened against. */
	public String getBaseUrl() {
		return getString(R.string.ticket_base_url);
	}

	/**
	 * Returns false, leaving back handling to the caller.
	 */
	@Override
	public boolean onBackPressed() {
		return false;
	}
}
