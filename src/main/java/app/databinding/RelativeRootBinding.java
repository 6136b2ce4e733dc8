/*
 * Binds a layout that is a single RelativeLayout. The constructor maps one slot inside its
 * super(...) argument, stores the root in relativeLayout through RelativeBaseBinding, clears its
 * tag and schedules the first rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class RelativeRootBinding extends RelativeBaseBinding {
  public long mDirtyFlags = -1L;

  public RelativeRootBinding(DataBindingComponent bindingComponent, View root) {
  // mapBindings is static, so it may run inside the super(...) argument; with one slot, element 0
  // is the root.
  super(bindingComponent, root, (RelativeLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
  // relativeLayout is the same view as slot 0, so this clears the root's tag.
  relativeLayout.setTag(null);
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
    // Only clears the flags; no view property is set.
    mDirtyFlags = 0;
  }
}
}
