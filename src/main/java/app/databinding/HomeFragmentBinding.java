/*
 * Binds a home screen whose layout includes home_header_layout. The constructor maps four slots,
 * stores the included HomeHeaderLayoutBinding in PagerBaseBinding's pager field and links it as a
 * contained binding. Invalidation, pending checks, the lifecycle owner and rebinds are all
 * forwarded to that included binding. A change it reports on local field 0 sets bit 0x1 of
 * mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.twicejapan.sp.R;

public final class HomeFragmentBinding extends PagerBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    // Four slots: 0 is the root LinearLayout, 1 is the RelativeLayout that holds the include, 2 is
    // the included binding and 3 is the pager view.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The include sits inside the view at slot 1, and its binding, inflated from
    // R.layout.home_header_layout, is placed in slot 2.
    sIncludes.setIncludes(1, 
            new String[] {"home_header_layout"},
            new int[] {2},
            new int[] {R.layout.home_header_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pager, 3);
  }

  public long mDirtyFlags = -1L;

  public HomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
  this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
}

// the views are mapped once so the included binding handed to the parent is the contained one
private HomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
  // The 1 reserves one observed local field, id 0, for the included binding, and onFieldChange
  // dispatches on that id.
  super(bindingComponent, root, 1, (HomeHeaderLayoutBinding) bindings[2]);
  ViewPager2 viewPager = (ViewPager2) bindings[3];
  ((LinearLayout) bindings[0]).setTag(null);
  ((RelativeLayout) bindings[1]).setTag(null);
  // Links the included binding to this one as its container.
  setContainedBinding(((HomeHeaderLayoutBinding) pager));
  setRootTag(root);
  invalidateAll();
}

@Override
public final void invalidateAll() {
  synchronized(this) {
          // 0x2 marks a full invalidation and bit 0x1 is left for header changes. After
          // invalidateAll followed by a header change the value is 0x3, and executeBindings resets
          // it to 0.
          mDirtyFlags = 0x2L;
  }
  ((HomeHeaderLayoutBinding) pager).invalidateAll();
  requestRebind();
 }

@Override
public final boolean hasPendingBindings() {
  synchronized(this) {
    if (mDirtyFlags != 0) {
      return true;
    }
  }
  // This binding stays pending while the included binding has work, even when its own flags are 0.
  if (((HomeHeaderLayoutBinding) pager).hasPendingBindings()) {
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
  // The same owner is passed to the included binding, so both layouts observe under one owner.
  super.setLifecycleOwner(lifecycleOwner);
  ((HomeHeaderLayoutBinding) pager).setLifecycleOwner(lifecycleOwner);
}

@Override
public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  // Only local field 0, reserved by the count of 1 in the constructor, is dispatched; any other id
  // returns false and schedules nothing.
  switch (localFieldId) {
    case 0 :
      return onChangePager((HomeHeaderLayoutBinding) object, fieldId);
  }
  return false;
}
private boolean onChangePager(HomeHeaderLayoutBinding Pager, int fieldId) {
  // field id 0 stands for any change of the included binding
  if (fieldId == 0) {
    // Returning true asks ViewDataBinding to schedule a rebind; any other field id leaves the
    // flags untouched.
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
  // The header's pending bindings run right after this binding's flags are cleared, in the same
  // pass.
  executeBindingsOn(((HomeHeaderLayoutBinding) pager));
}
}
