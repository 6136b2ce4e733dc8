/*
 * Binds an article row: the public constructor finds the root ConstraintLayout and three text
 * views with one ViewDataBinding.mapBindings call and passes them to BaseArticleBinding. There is
 * no variable or observed field here, so invalidateAll, hasPendingBindings and executeBindings
 * only set, test and clear mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.twicejapan.sp.R;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public final class ArticleItemBinding extends BaseArticleBinding {
  /**
   * Maps each id to its slot in the mapped array; slot 0 is the root, so text_time, text_title and
   * text_category fill slots 1, 2 and 3.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_time, 1);
    sViewsWithIds.put(R.id.text_title, 2);
    sViewsWithIds.put(R.id.text_category, 3);
  }

  public long mDirtyFlags = -1L;

  public ArticleItemBinding(DataBindingComponent bindingComponent, View root) {
  // The array has four slots: the root plus the three ids. Java allows no statement before
  // this(...), so the lookup runs inside the argument.
  this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
}

// the views are mapped once and handed to the parent
private ArticleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
  // Slots reach the parent in its parameter order: root, then slot 3 (text_category), slot 1
  // (text_time) and slot 2 (text_title).
  super(bindingComponent, root, (ConstraintLayout) bindings[0]
, (CustomTextView) bindings[3]
, (CustomTextView) bindings[1]
, (CustomTextView) bindings[2]);
  ((ConstraintLayout) bindings[0]).setTag(null);
  setRootTag(root);
  invalidateAll();
}

@Override
public final void invalidateAll() {
  synchronized(this) {
          // Any nonzero value keeps hasPendingBindings true until executeBindings resets it to 0.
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
