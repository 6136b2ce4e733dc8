/*
 * Binds a web view screen with a header, a toolbar, pull-to-refresh, a scroll view, an error view
 * with an update button and a loading overlay. One mapBindings call fills ten slots, and the
 * scroll view and content layout are passed to ScrollWebBinding through its NestedScrollView
 * constructor. No variables or observed fields exist, so the other methods only set, test and
 * clear mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.twicejapan.sp.R;

import jp.co.jalmevel.emtgapp.views.custom.CustomButton;
import jp.co.jalmevel.emtgapp.views.custom.WebViewToolBar;

public final class SwipeWebViewBinding extends ScrollWebBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    // The ids fill slots 2 to 9. Slot 0 is the root RelativeLayout, and slot 1 is a LinearLayout
    // that mapBindings finds by its binding tag rather than by an id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.webview_header, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.swipe_refresh, 4);
    sViewsWithIds.put(R.id.scrollview, 5);
    sViewsWithIds.put(R.id.web_view, 6);
    sViewsWithIds.put(R.id.error_view, 7);
    sViewsWithIds.put(R.id.updateButton, 8);
    sViewsWithIds.put(R.id.now_loading, 9);
  }

  public long mDirtyFlags = -1L;

  public SwipeWebViewBinding(DataBindingComponent bindingComponent, View root) {
  // Ten slots: the root, the tagged slot 1 and the eight ids.
  this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
}

// the views are mapped once and handed to the parent
private SwipeWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
  // Slot 5 (id scrollview) becomes container and slot 1 becomes contentView; the NestedScrollView
  // cast selects that overload of the parent constructor.
  super(bindingComponent, root, (NestedScrollView) bindings[5]
, (LinearLayout) bindings[1]);
  // Each cast throws ClassCastException if the layout's view at that slot has another type.
  LinearLayout errorView = (LinearLayout) bindings[7];
  FrameLayout nowLoadingView = (FrameLayout) bindings[9];
  SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) bindings[4];
  WebViewToolBar toolbar = (WebViewToolBar) bindings[3];
  CustomButton updateButton = (CustomButton) bindings[8];
  WebView webView = (WebView) bindings[6];
  View webviewHeader = (View) bindings[2];
  ((RelativeLayout) bindings[0]).setTag(null);
  ((LinearLayout) contentView).setTag(null);
  // contentView is slot 1, which mapBindings found through its tag, so its tag has been cleared as
  // well as the root's.
  setRootTag(root);
  invalidateAll();
}

@Override
public final void invalidateAll() {
  synchronized(this) {
          mDirtyFlags = 0x1L;
  }
  requestRebind();
 }

@Override
public final boolean hasPendingBindings() {
  synchronized(this) {
    if (mDirtyFlags != 0) {
      return true;
    }
  }
  return false;
}


@Override
public final boolean setVariable(int variableId, Object variable) {
  return true;
}

@Override
public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  return false;
}

@Override
public final void executeBindings() {
  synchronized(this) {
    // Clearing the flags is the whole rebind; no view property is set here.
    mDirtyFlags = 0;
  }
}
}
