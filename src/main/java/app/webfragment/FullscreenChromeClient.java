package app.webfragment;

import android.view.View;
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
		// overlayView is removed and set to null, so the next onShowCustomView is accepted again.
		this.fragment.container.removeView(this.fragment.overlayView);
		this.fragment.overlayView = null;
		this.webView.setVisibility(View.VISIBLE);
		try {
			// 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, restored after fullscreen.
			this.fragment.requireActivity().setRequestedOrientation(1);
		} catch (IllegalStateException ignored3) {
		}
	}

	@Override
	public final void onShowCustomView(final View view, final WebChromeClient.CustomViewCallback callback) {
		// Only one custom view is allowed at a time. A second request is reported hidden at once,
		// so the page does not wait on it.
		if (this.fragment.overlayView != null) {
			callback.onCustomViewHidden();
		} else {
			try {
				// 4 is SCREEN_ORIENTATION_SENSOR, so fullscreen video can rotate freely.
				this.fragment.requireActivity().setRequestedOrientation(4);
			} catch (IllegalStateException ignored) {
			}
			// MATCH_PARENT in both directions, with gravity 17 meaning Gravity.CENTER.
			view.setLayoutParams(new FrameLayout.LayoutParams(-1, -1, 17));
			this.fragment.overlayView = view;
			this.fragment.container.bringToFront();
			this.webView.setVisibility(View.GONE);
			this.fragment.container.setVisibility(View.VISIBLE);
			this.fragment.container.addView(view);
		}
	}
}
