/*
 * Toolbar click handler for a WebFragment: mode 0 closes the web view and any other mode reloads
 * it. BaseWebFragment uses 0 for the close knob and 1 for reload.
 */
package app.webfragment;

import android.view.View;

import app.logging.AppLogger;

public final class WebToolbarClickListener implements View.OnClickListener {
	public final WebFragment fragment;
	public final int mode;

	public WebToolbarClickListener(final WebFragment fragment, final int mode) {
		this.mode = mode;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final View v) {
		switch (this.mode) {
			case 0 -> {
				AppLogger.INSTANCE.info("closeKnob click!");
				fragment.closeWebView();
			}
			default -> {
				AppLogger.INSTANCE.info("btnUpdate click!");
				fragment.reload();
			}
		}
	}
}
