/*
 * Base for web-view screens that keeps the swipe-refresh container, the toolbar and the web view
 * as final fields. Subclasses map these views once in their constructor, and callers then reach
 * them directly.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.jalmevel.emtgapp.views.custom.CustomWebView;
import jp.co.jalmevel.emtgapp.views.custom.WebViewToolBar;

public abstract class BaseWebViewBinding extends ViewDataBinding {

    public static final int ZERO;
    public final SwipeRefreshLayout swipeRefresh;
    public final WebViewToolBar toolbar;
    public final CustomWebView webView;

    static {
        ZERO = 0;
    }

    public BaseWebViewBinding(Object bindingComponent, View root, SwipeRefreshLayout swipeRefresh, WebViewToolBar toolbar, CustomWebView webView) {
        super(bindingComponent, root, 0);
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
