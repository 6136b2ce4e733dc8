/*
 * Toolbar click handler for a WebFragment: mode 0 logs and closes the web view, and any other mode
 * moves forward in the WebView's history.
 */
package app.webfragment;

import android.view.View;

import app.logging.AppLogger;

public final class WebNavClickListener implements View.OnClickListener {
	public final WebFragment fragment;
	public final int mode;

	public WebNavClickListener(final WebFragment fragment, final int mode) {
		this.mode = mode;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final View v) {
		switch (this.mode) {
			case 0 -> {
				AppLogger.INSTANCE.info("closeButton click!");
				fragment.closeWebView();
			}
			default -> {
				final AppLogger.Logger logger = AppLogger.INSTANCE;
				logger.info("arrowRedo click!");
				// Does nothing beyond logging when there is no forward entry.
				if (fragment.webView.canGoForward()) {
					logger.info("arrowRedo forward!");
					fragment.webView.goForward();
				}
			}
		}
	}
}
