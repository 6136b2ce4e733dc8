/*
 * Runs a pending post-login reload once a page finishes loading in a RedirectWebFragment.
 */
package app.webfragment;

import app.callback.LoginReloadable;
import jp.soltara.tixpluslib.helper.SoltaraHelperInterface;

public final class WebLoadListener implements SoltaraHelperInterface.OnLoadInterface {

	public final RedirectWebFragment fragment;

	public WebLoadListener(final RedirectWebFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void pageLoaded() {
		if (this.fragment.pendingLoginRefresh) {
			// The flag is set only next to an instanceof LoginReloadable check in
			// LoginPluginListener.
			final LoginReloadable contentFragment = (LoginReloadable) this.fragment.contentFragment;
			contentFragment.reloadAfterLogin();
		}
		// Cleared after every load, whether flagged or not.
		fragment.pendingLoginRefresh = false;
	}
}
