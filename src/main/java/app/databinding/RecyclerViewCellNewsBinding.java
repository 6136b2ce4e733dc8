/*
 * Binds an article row: the constructor maps five slots through sViewsWithIds, hands the root to
 * the base class and schedules a bind. There are no variables or observables, so the dirty flag is
 * the only state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears
 * it, all under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.twicejapan.sp.R;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;
import jp.co.jalmevel.emtgapp.views.custom.TopCropImageView;

/**
 * Binding for an article row with a ConstraintLayout root in slot 0. It binds no variables.
 */
public final class RecyclerViewCellNewsBinding extends ArticleItemBaseBinding {

    /**
     * Maps each view id to its slot in the mapBindings array; the static block fills it when the
     * class initializes, before any constructor can read it.
     */
    public static final SparseIntArray sViewsWithIds;

    public RecyclerViewCellNewsBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root plus text_time, text_title, text_category and image_dummy at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private RecyclerViewCellNewsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root. The cast throws ClassCastException if the layout's root is not
        // a ConstraintLayout.
        super(bindingComponent, root, (ConstraintLayout) bindings[0]);
        TopCropImageView imageDummy = (TopCropImageView) bindings[4];
        CustomTextView textCategory = (CustomTextView) bindings[3];
        CustomTextView textTime = (CustomTextView) bindings[1];
        CustomTextView textTitle = (CustomTextView) bindings[2];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the lock that also guards hasPendingBindings and executeBindings.
        synchronized (this) {
            // One bit is enough because nothing else can be dirty; this also replaces the all-ones
            // starting value once the constructor has run.
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock; the library then schedules executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as accepted though nothing is stored, since the row declares no
        // variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags drop to 0 here, so hasPendingBindings reports false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_time, 1);
        sViewsWithIds.put(R.id.text_title, 2);
        sViewsWithIds.put(R.id.text_category, 3);
        sViewsWithIds.put(R.id.image_dummy, 4);
    }
}
