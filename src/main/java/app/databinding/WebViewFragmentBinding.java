/*
 * Binds a web-view fragment layout with a FrameLayout root. Mapping fills five slots: the root at
 * 0, then the root_view LinearLayout, the toolbar, the swipe-refresh container and the web view at
 * 1 to 4 by id. The private constructor passes slots 3, 2 and 4 to the web-view base in its
 * swipe-refresh, toolbar, web-view order. The binding has no variables, so rebinding only clears
 * the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.twicejapan.sp.R;

import jp.co.jalmevel.emtgapp.views.custom.CustomWebView;
import jp.co.jalmevel.emtgapp.views.custom.WebViewToolBar;

public final class WebViewFragmentBinding extends BaseWebViewBinding {

    public static final SparseIntArray sViewsWithIds;

    public WebViewFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots cover the root plus the highest registered index, 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private WebViewFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: the swipe-refresh container is slot 3, the
        // toolbar slot 2 and the web view slot 4.
        super(bindingComponent, root, (SwipeRefreshLayout) bindings[3], (WebViewToolBar) bindings[2], (CustomWebView) bindings[4]);
        LinearLayout rootView = (LinearLayout) bindings[1];
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view. invalidateAll then requests a rebind, and the
        // first executeBindings resets the flags to 0.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_view, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.swipe_refresh, 3);
        sViewsWithIds.put(R.id.webview, 4);
    }
}
