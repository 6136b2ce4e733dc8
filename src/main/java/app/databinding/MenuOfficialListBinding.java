/*
 * Binds a linear layout that contains one included official-menu item layout and no other mapped
 * views. The constructor maps two slots, gives the include's binding to the base class as
 * contentBinding, and registers it as a child. Invalidation, pending checks, execution and the
 * lifecycle owner are passed down to that child. In this binding's dirty flags, 0x2 marks a full
 * invalidation and 0x1 records a change the child reports on local field 0 with field id 0.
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

public final class MenuOfficialListBinding extends IncludeBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Two slots: slot 0 is the root linear layout and slot 1 the included binding; no ids are
        // mapped, so mapBindings gets null for that table.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The view in slot 0 contains the include menu_official_item_view, whose binding goes into
        // slot 1.
        sIncludes.setIncludes(
            0, new String[] {"menu_official_item_view"},
            new int[] {1}, new int[] {R.layout.menu_official_item_view});
    }

    public MenuOfficialListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private MenuOfficialListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
          // The base class stores slot 1 as contentBinding, which every later call below uses.
          super(bindingComponent, root, (BaseLayoutBinding) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Links the included binding to this one as its container.
        setContainedBinding(contentBinding);
        setRootTag(root);
        // Starts dirty so the first pass runs for both this binding and the child.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full invalidation, which leaves 0x1 free for child changes.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes the next pass refresh the included layout.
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
        // Pending work in the child counts as pending here.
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
        // Runs the child's pending bindings within this pass.
        ViewDataBinding.executeBindingsOn(contentBinding);
    }
    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local field 0 is handled as the content binding; any other id falls through to false.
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
                    // Example: after invalidateAll the flags are 0x2; a child change makes them
                    // 0x3, and executeBindings resets them to 0.
                    mDirtyFlags |= 0x1L;
            }
            // True tells the caller that this change needs a rebind.
            return true;
        }
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner.
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }
}
