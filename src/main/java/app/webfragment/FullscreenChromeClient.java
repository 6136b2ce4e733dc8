/*
 * Shows a page's fullscreen view by hiding the WebView and placing that view in the fragment's
 * container, and undoes this on hide. The fragment's overlayView field holds the view currently
 * shown; both callbacks check or clear it.
 */
package app.webfragment;

import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

public final class FullscreenChromeClient extends WebChromeClient {
	public final WebFragment fragment;
	public final WebView webView;

	public FullscreenChromeClient(final WebFragment fragment, final WebView webView) {
		this.fragment = fragment;
		this.webView = webView;
	}

	@Override
	public final void onHideCustomView() {
		super.onHideCustomView();
		this.fragment.container.removeView(this.fragment.overlayView);
		this.fragment.overlayView = null;
		this.webView.setVisibility(View.VISIBLE);
		// requireActivity throws IllegalStateException once the fragment is detached. The
		// orientation request is then skipped, both here and when showing.
		try {
			// Portrait is restored after fullscreen.
			this.fragment.requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} catch (IllegalStateException ignored) {
		}
	}

	@Override
	public final void onShowCustomView(final View view, final WebChromeClient.CustomViewCallback callback) {
		// Only one overlay is shown at a time: a second request is dismissed at once through its
		// callback.
		if (this.fragment.overlayView != null) {
			callback.onCustomViewHidden();
		} else {
			try {
				// The sensor orientation lets fullscreen video rotate freely.
				this.fragment.requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
			} catch (IllegalStateException ignored) {
			}
			view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
			this.fragment.overlayView = view;
			this.fragment.container.bringToFront();
			this.webView.setVisibility(View.GONE);
			this.fragment.container.setVisibility(View.VISIBLE);
			this.fragment.container.addView(view);
		}
	}
}
