/*
 * Ticket tab that refreshes its page whenever a LoginChangedEvent is posted on the event bus. It
 * keeps a logged-in flag across state saves under the key isLogin. prepareArguments replaces the
 * argument bundle with an mUri chosen by that flag.
 */
package app.webfragment;

import android.net.Uri;
import android.os.Bundle;

import app.callback.LoginStateView;

import com.twicejapan.sp.R;

import events.EventBus;
import events.LoginChangedEvent;

import io.reactivex.disposables.Disposable;

import navigation.ScheduleFilterView;

public class TicketLoginFragment extends TicketBaseFragment implements LoginStateView, ScheduleFilterView {
	// 　チケットログインパネル
	public boolean isLoggedIn = false;
	/**
	 * A new subscription is made in each onCreate and disposed in onDestroy, so events stop
	 * reaching a destroyed fragment.
	 */
	public Disposable loginChanges;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// ログインしたのかフラグでチェックする
			isLoggedIn = savedInstanceState.getBoolean("isLogin", false);
		}
		// A login change anywhere (a host page, this tab, the ticket modal) opens the tab afresh.
		loginChanges = EventBus.INSTANCE.observe(LoginChangedEvent.class).subscribe(event -> onLoginChanged(true));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		loginChanges.dispose();
	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		// Uses the same key that onCreate reads back.
		outState.putBoolean("isLogin", isLoggedIn);
	}

	@Override
	public void onLoginChanged(final boolean changed) {
		if (changed) {
			refreshPage();
		}
	}

	@Override
	public void onVisibilityChanged(final boolean visible) {
	}

	@Override
	public void onReturnToRoot() {
	}

	@Override
	public Uri getStartUri() {
		return Uri.parse("myapp:///ticketsdk/myticket/artist");
	}

	/**
	 * Replaces the whole argument bundle. isLoggedIn true gives the https feature page; false
	 * gives the ticketsdk start URL that getStartUri also returns.
	 */
	@Override
	public void prepareArguments() {
		final Bundle args = new Bundle();
		final String mUri;
		if (isLoggedIn) {
			mUri = "https://sp.fanclub.example/feature/iap_google_play_fs";
		} else {
			mUri = "myapp:///ticketsdk/myticket/artist";

		}
		args.putString("mUri", mUri);
		setArguments(args);
	}

	@Override
	public String getBaseUrl() {
		return getString(R.string.ticket_base_url);
	}

	@Override
	public void onContentLoaded() {
	}

	@Override
	public boolean onBackPressed() {
		return false;
	}

	@Override
	public void onReturnFromLogin() {
		// Returning from login reloads only when the fragment is already flagged as logged in.
		if (isLoggedIn) {
			reloadWebView();
		}
	}
}
