/*
 * Binds a layout of a single plain View. The constructor calls RootViewBinding first, then maps
 * one slot, which is the root, clears its tag and schedules the first rebind. The remaining
 * methods only set, test and clear mDirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class PlaceholderBinding extends RootViewBinding {
  /**
   * Nonzero from the start; the constructor's invalidateAll then sets the single flag it uses.
   */
  public long mDirtyFlags = -1L;

  public PlaceholderBinding(DataBindingComponent bindingComponent, View root) {
  super(bindingComponent, root);
  // The parent takes no views, so mapping can follow super() instead of going through a second
  // constructor.
  final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
  ((View) bindings[0]).setTag(null);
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
  // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
  synchronized(this) {
    mDirtyFlags = 0;
  }
}
}
