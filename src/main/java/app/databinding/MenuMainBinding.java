/*
 * Binds a layout whose root LinearLayout includes menu_main_item_view. The constructor maps two
 * slots, hands the included FrameLayoutBinding to MenuMainItemBinding and links it as contained.
 * Invalidation, pending checks, the lifecycle owner and rebinds also reach the inherited
 * frameLayoutBinding. A change it reports on local field 0 sets bit 0x1 of mDirtyFlags.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.twicejapan.sp.R;

public final class MenuMainBinding extends MenuMainItemBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // Two slots: 0 is the root LinearLayout, which holds the include, and 1 is the included
    // binding.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    // Index 0 means the include is a direct child of the root, and its binding goes to slot 1.
    sIncludes.setIncludes(0, 
            new String[] {"menu_main_item_view"},
            new int[] {1},
            new int[] {R.layout.menu_main_item_view});
  }
  public long mDirtyFlags = -1L;

  public MenuMainBinding(DataBindingComponent bindingComponent, View root) {
  this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
}

// the views are mapped once so the included binding handed to the parent is the contained one
private MenuMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
  // The cast throws ClassCastException if the included layout's binding is of another type.
  super(bindingComponent, root, (FrameLayoutBinding) bindings[1]);
  ((LinearLayout) bindings[0]).setTag(null);
  setContainedBinding(((FrameLayoutBinding) bindings[1]));
  setRootTag(root);
  invalidateAll();
}

@Override
public final void invalidateAll() {
  synchronized(this) {
          // 0x2 is the full-invalidation bit and 0x1 comes from onChangeFrameLayoutBinding; for
          // example, invalidating and then a child change gives 0x3.
          mDirtyFlags = 0x2L;
  }
  // The child is invalidated as well, so both layouts rebind on the next pass.
  frameLayoutBinding.invalidateAll();
  requestRebind();
 }

@Override
public final boolean hasPendingBindings() {
  synchronized(this) {
    if (mDirtyFlags != 0) {
      return true;
    }
  }
  // A pending child rebind keeps this binding pending even when its own flags are 0.
  if (frameLayoutBinding.hasPendingBindings()) {
    return true;
  }
  return false;
}

@Override
public final boolean setVariable(int variableId, Object variable) {
  return true;
}

@Override
public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
  super.setLifecycleOwner(lifecycleOwner);
  // The included binding gets the same owner as this one.
  frameLayoutBinding.setLifecycleOwner(lifecycleOwner);
}

@Override
public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  // Only local field 0 is dispatched; any other id returns false.
  switch (localFieldId) {
    case 0 :
      return onChangeFrameLayoutBinding((FrameLayoutBinding) object, fieldId);
  }
  return false;
}
private boolean onChangeFrameLayoutBinding(FrameLayoutBinding FrameLayoutBinding, int fieldId) {
  // field id 0 stands for any change of the included binding
  if (fieldId == 0) {
    // Returning true asks ViewDataBinding to schedule a rebind; any other field id leaves the
    // flags as they are.
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    return true;
  }
  return false;
}

@Override
public final void executeBindings() {
  synchronized(this) {
    mDirtyFlags = 0;
  }
  // The child's bindings run after this binding's flags are cleared, in the same pass.
  executeBindingsOn(frameLayoutBinding);
}
}
