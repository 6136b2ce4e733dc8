/*
 * Binds an overlay layout whose root frame holds one wide layer frame. It passes the root frame
 * itself to the pager base class and reads it back through the base field pager to clear its tag.
 * The wide layer is only cast. One dirty flag, set by invalidateAll and cleared by
 * executeBindings, is the binding's only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.twicejapan.sp.R;

public final class WideOverlayBinding extends PagerBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // wide_over_layer fills slot 1; slot 0 is the root frame, giving two slots.
        sViewsWithIds.put(R.id.wide_over_layer, 1);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public WideOverlayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root plus one id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private WideOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the root frame from slot 0, which it stores in the field pager.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[0]);
        // views that are bound by id but kept in no field are only type-checked
        FrameLayout wideOverLayer = (FrameLayout) bindings[1];
        ((FrameLayout) this.pager).setTag(null);
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        // Starts dirty so the first pass runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // A nonzero flag means a rebind is still due.
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so clearing the flag ends the pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observed fields, so no change is reported.
        return false;
    }
}
