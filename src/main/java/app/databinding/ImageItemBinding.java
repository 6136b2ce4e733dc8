/*
 * Binds a layout that is a single ImageView. After BaseImageBinding is constructed, one slot is
 * mapped, the root's tag is cleared and the first rebind is requested. With no variables or
 * observed fields, the other methods only set, test and clear mDirtyFlags.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ImageItemBinding extends BaseImageBinding {
  public long mDirtyFlags = -1L;

  public ImageItemBinding(DataBindingComponent bindingComponent, View root) {
  super(bindingComponent, root);
  // Mapping can follow super() because the parent takes no views. The null tables mean neither
  // includes nor ids are looked up, so the single slot is the root.
  final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
  ((ImageView) bindings[0]).setTag(null);
  setRootTag(root);
  invalidateAll();
}

@Override
public final void invalidateAll() {
  synchronized(this) {
          mDirtyFlags = 0x1L;
  }
  // Schedules executeBindings instead of running it now.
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
    mDirtyFlags = 0;
  }
}
}
