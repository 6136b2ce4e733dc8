/*
 * Binds a region list row. One mapBindings call fills four slots: the RelativeLayout at slot 1 is
 * passed to BaseHeaderBinding, while the name text and the right icon are cast into locals. The
 * row has no variables or observed fields, so invalidation and rebinding only touch mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.twicejapan.sp.R;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public final class RegionItemBinding extends BaseHeaderBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    // item, tv_region_name and icon_right take slots 1, 2 and 3, and slot 0 is the root
    // LinearLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item, 1);
    sViewsWithIds.put(R.id.tv_region_name, 2);
    sViewsWithIds.put(R.id.icon_right, 3);
  }

  public long mDirtyFlags = -1L;

  public RegionItemBinding(DataBindingComponent bindingComponent, View root) {
  this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
}

// the views are mapped once and handed to the parent
private RegionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
  // Only slot 1 (id item) reaches the parent.
  super(bindingComponent, root, (RelativeLayout) bindings[1]);
  // Each cast throws ClassCastException if the view in the layout has another type.
  ImageView iconRight = (ImageView) bindings[3];
  CustomTextView regionName = (CustomTextView) bindings[2];
  ((LinearLayout) bindings[0]).setTag(null);
  setRootTag(root);
  invalidateAll();
}

@Override
public final void invalidateAll() {
  synchronized(this) {
          // Any nonzero value keeps hasPendingBindings true, and executeBindings resets it to 0.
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
    mDirtyFlags = 0;
  }
}
}
