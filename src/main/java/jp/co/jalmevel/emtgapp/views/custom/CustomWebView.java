/*
 * WebView that forwards every scroll change to one listener set at run time. The view's own scroll
 * handling runs first, then the listener sees the same offsets.
 */
package jp.co.jalmevel.emtgapp.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

/** Web view that reports its scrolling to one listener. */
public class CustomWebView extends WebView {

    /**
     * One listener only. Setting another replaces it, and setting null stops the reports.
     */
    private View.OnScrollChangeListener scrollListener;

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollListener(View.OnScrollChangeListener listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Calling super first keeps WebView's own scroll bookkeeping ahead of the listener.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChange(this, l, t, oldl, oldt);
        }
    }
}
