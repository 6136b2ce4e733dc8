/*
 * Binds a filter header layout and exposes only its two outer containers through the base class.
 * mapBindings fills fifteen slots: the root and one more tagged container at 0 and 1, and the
 * id-listed views at 2 to 14. The constructor hands slots 0 and 1 on, clears their layout tags and
 * registers itself on the root. No variables exist, so the binding pass only resets the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.twicejapan.sp.R;

public final class ListFilterHeaderBindingImpl extends SpinnerHeaderBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_header, 2);
        sViewsWithIds.put(R.id.text_title_nf_member, 3);
        sViewsWithIds.put(R.id.layout_spinner, 4);
        sViewsWithIds.put(R.id.icon_bottom, 5);
        sViewsWithIds.put(R.id.spinner_category, 6);
        sViewsWithIds.put(R.id.view_top, 7);
        sViewsWithIds.put(R.id.thumbnail, 8);
        sViewsWithIds.put(R.id.layout_title, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.start_time, 11);
        sViewsWithIds.put(R.id.layout_title_filter, 12);
        sViewsWithIds.put(R.id.start_time_filter, 13);
        sViewsWithIds.put(R.id.title_filter, 14);
    }

    public ListFilterHeaderBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 must be one more than the largest index in sViewsWithIds (14), or mapBindings would
        // write past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ListFilterHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        super(bindingComponent, root, (android.widget.LinearLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[1]
        );
        // Clearing these tags removes the binding markers that mapBindings read, after the views
        // have already been cached in the base class.
        this.linearLayout.setTag(null);
        this.relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 0 schedules one rebind; executeBindings later resets it to 0.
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
