/*
 * Binds a web view screen with a toolbar, an update button, a loading overlay and a fullscreen
 * video container. The constructor maps eight slots once and passes seven views to
 * WebViewLayoutBinding, which keeps them as public fields. No variables or observed fields exist,
 * so the remaining methods only set, test and clear mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.twicejapan.sp.R;

import jp.co.jalmevel.emtgapp.views.custom.CustomButton;
import jp.co.jalmevel.emtgapp.views.custom.NestedWebView;
import jp.co.jalmevel.emtgapp.views.custom.WebViewToolBar;

public final class MovieWebViewBinding extends WebViewLayoutBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    // The ids fill slots 1 to 7, and slot 0 is the root FrameLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.movie_fullscreen_view, 1);
    sViewsWithIds.put(R.id.root_view, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.web_view, 4);
    sViewsWithIds.put(R.id.empty, 5);
    sViewsWithIds.put(R.id.updateButton, 6);
    sViewsWithIds.put(R.id.now_loading, 7);
  }

  public long mDirtyFlags = -1L;

  public MovieWebViewBinding(DataBindingComponent bindingComponent, View root) {
  // Eight slots: the root plus the seven ids.
  this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
}

// the views are mapped once and handed to the parent
private MovieWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
  // Slots are reordered to the parent's parameters: scrollView gets slot 5 (id empty), then come
  // slot 1 (movie_fullscreen_view), slot 7 (now_loading), slot 2 (root_view), slot 3 (toolbar),
  // slot 6 (updateButton) and slot 4 (web_view).
  super(bindingComponent, root, (NestedScrollView) bindings[5]
, (FrameLayout) bindings[1]
, (FrameLayout) bindings[7]
, (LinearLayout) bindings[2]
, (WebViewToolBar) bindings[3]
, (CustomButton) bindings[6]
, (NestedWebView) bindings[4]);
  ((FrameLayout) bindings[0]).setTag(null);
  setRootTag(root);
  invalidateAll();
}

@Override
public final void invalidateAll() {
  synchronized(this) {
          // Any nonzero value keeps hasPendingBindings true until the next executeBindings.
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
  // No observed field exists, so every change report returns false.
  return false;
}

@Override
public final void executeBindings() {
  // Clearing the flags is the whole rebind; no view property is set here.
  synchronized(this) {
    mDirtyFlags = 0;
  }
}
}
