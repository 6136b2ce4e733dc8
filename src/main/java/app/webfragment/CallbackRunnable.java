/*
 * Runnable built for one result code that updates the WebFragment behind a UiCallback once a
 * purchase or restore ends.
 */
package app.webfragment;

import android.app.Activity;
import android.text.TextUtils;

import billing.StoreBillingClient;

/**
 * Tells the page the end of a purchase or restore on the UI thread: the progress goes, and a
 * verified purchase goes on to the page's url_after_registerd (or reloads the page).
 */
public final class CallbackRunnable implements Runnable {
	public final WebFragment.UiCallback callback;
	public final int code;

	public CallbackRunnable(final WebFragment.UiCallback callback, final Activity activity, final int code) {
		this.callback = callback;
		this.code = code;
	}

	@Override
	public void run() {
		final WebFragment fragment = callback.webFragment;
		// The progress is hidden for every code, so a failed or unverified result only ends the
		// wait.
		WebFragment.hideProgress(fragment);
		if (code == StoreBillingClient.OK) {
			final String url = fragment.webViewController.afterRegisterUrl;
			// isEmpty also covers null, so an absent URL reloads the current page as well.
			if (TextUtils.isEmpty(url)) {
				fragment.reload();
			} else {
				fragment.loadUrl(url);
			}
		}
	}
}
