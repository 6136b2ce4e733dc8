/*
 * Binds a linear layout whose only mapped content is one included official-menu item layout. The
 * constructor maps two slots, hands the include's binding to the base class as contentBinding, and
 * registers it as a child. That child receives invalidation, pending checks, execution and the
 * lifecycle owner from this binding. Bit 0x2 of the dirty flags marks a full invalidation, and bit
 * 0x1 marks a change the child reports as local field 0 with field id 0.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.twicejapan.sp.R;

public final class OfficialMenuBinding extends IncludeBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Two slots: slot 0 is the root linear layout and slot 1 the included binding; with no id
        // map, null is passed in its place below.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The include menu_official_item_view sits inside the slot 0 view, and its binding is
        // stored in slot 1.
        sIncludes.setIncludes(
            0, new String[] {"menu_official_item_view"},
            new int[] {1}, new int[] {R.layout.menu_official_item_view});
    }

    public OfficialMenuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private OfficialMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
          // Slot 1 becomes the base field contentBinding, read by every method below.
          super(bindingComponent, root, (BaseLayoutBinding) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Makes this binding the container of the included one.
        setContainedBinding(contentBinding);
        setRootTag(root);
        // Starts dirty so the first pass covers this binding and its child.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; 0x1 is kept for child changes.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so the included layout is refreshed too.
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work also makes this binding pending.
        if (contentBinding.hasPendingBindings()) {
            return true;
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
            mDirtyFlags = 0;
        }
        // Executes the child's pending bindings in the same pass.
        ViewDataBinding.executeBindingsOn(contentBinding);
    }
    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Only local field 0, taken as the content binding, is handled; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeContentBinding((BaseLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentBinding(BaseLayoutBinding ContentBindingObj, int fieldId) {
        // field id 0 stands for a change of any field
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: flags of 0x2 after invalidateAll become 0x3 on a child change and
                    // drop to 0 after executeBindings.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true signals that a rebind is needed.
            return true;
        }
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding shares this binding's lifecycle owner.
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }
}
