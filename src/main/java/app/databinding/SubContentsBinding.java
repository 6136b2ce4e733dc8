/*
 * Binds a layout made of a root FrameLayout with one child FrameLayout, sub_contents. The
 * constructor calls SubContentsBaseBinding, maps two slots, clears the root's tag and schedules
 * the first rebind. With no variables or observed fields, the other methods only set, test and
 * clear mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.twicejapan.sp.R;

public final class SubContentsBinding extends SubContentsBaseBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sub_contents, 1);
  }

  public long mDirtyFlags = -1L;

  public SubContentsBinding(DataBindingComponent bindingComponent, View root) {
  super(bindingComponent, root);
  // Two slots: 0 is the root and 1 is sub_contents from sViewsWithIds.
  final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds);
  // The cast throws ClassCastException if sub_contents is not a FrameLayout.
  FrameLayout subContents = (FrameLayout) bindings[1];
  ((FrameLayout) bindings[0]).setTag(null);
  setRootTag(root);
  invalidateAll();
}

@Override
public final void invalidateAll() {
  synchronized(this) {
          mDirtyFlags = 0x1L;
  }
  // Schedules executeBindings instead of running it immediately.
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
  // Returns false for every field, so no observed change can schedule a rebind.
  return false;
}

@Override
public final void executeBindings() {
  synchronized(this) {
    mDirtyFlags = 0;
  }
}
}
