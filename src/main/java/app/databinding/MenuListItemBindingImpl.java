/*
 * Binds a menu list card whose six id-bearing inner views are mapped but passed to no field. The
 * constructor maps all seven slots, clears the card root's layout tag, registers itself on the
 * root and marks itself dirty. The binding pass then only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.twicejapan.sp.R;

public final class MenuListItemBindingImpl extends BaseLayoutBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_list_main_item, 1);
        sViewsWithIds.put(R.id.menu_list_main_item_image, 2);
        sViewsWithIds.put(R.id.mask, 3);
        sViewsWithIds.put(R.id.menu_list_main_item_category, 4);
        sViewsWithIds.put(R.id.menu_list_main_item_new_arrivals, 5);
        sViewsWithIds.put(R.id.text_date, 6);
    }

    public MenuListItemBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the card root at 0 and the ids in sViewsWithIds at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private MenuListItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // Only the binding component and the root reach the base class, so this binding offers
        // callers no typed view fields.
        super(bindingComponent, root
        );
        ((CardView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and value without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
