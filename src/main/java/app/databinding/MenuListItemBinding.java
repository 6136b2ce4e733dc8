/*
 * Binds a menu list row. One mapBindings call fills six slots; the root FrameLayout goes to
 * FrameLayoutBinding's frameLayout field, and the image, mask, category, new-arrivals icon and
 * date views are cast into locals. No variables or observed fields exist, so the other methods
 * only set, test and clear mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.twicejapan.sp.R;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;
import jp.co.jalmevel.emtgapp.views.custom.TopCropImageView;

public final class MenuListItemBinding extends FrameLayoutBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The ids fill slots 1 to 5 in this order, and slot 0 is the root.
    sViewsWithIds.put(R.id.menu_list_main_item_image, 1);
    sViewsWithIds.put(R.id.mask, 2);
    sViewsWithIds.put(R.id.menu_list_main_item_category, 3);
    sViewsWithIds.put(R.id.menu_list_main_item_new_arrivals, 4);
    sViewsWithIds.put(R.id.text_date, 5);
  }

  public long mDirtyFlags = -1L;

  public MenuListItemBinding(DataBindingComponent bindingComponent, View root) {
  // Six slots: the root plus the five ids.
  this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
}

// the views are mapped once and handed to the parent
private MenuListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
  // Each cast throws ClassCastException if the mapped view at that slot has another type.
  super(bindingComponent, root, (FrameLayout) bindings[0]);
  View mask = (View) bindings[2];
  CustomTextView category = (CustomTextView) bindings[3];
  TopCropImageView image = (TopCropImageView) bindings[1];
  ImageView newArrivals = (ImageView) bindings[4];
  CustomTextView date = (CustomTextView) bindings[5];
  // frameLayout holds slot 0, so this clears the root's tag after the parent has stored it.
  frameLayout.setTag(null);
  setRootTag(root);
  invalidateAll();
}

@Override
public final void invalidateAll() {
  synchronized(this) {
          // 0x1 is the only flag this binding uses.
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
