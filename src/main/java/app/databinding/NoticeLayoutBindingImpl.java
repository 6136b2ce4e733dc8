/*
 * Finds the notice layout's views and hands them, typed, to NoticeLayoutBinding. mapBindings fills
 * seven slots, with the scroll-view root at 0 and the id-listed views at 1 to 6. The constructor
 * maps those slots onto the base class's parameter order, clears the root's layout tag and
 * registers itself on the root. No variables exist, so the binding pass only clears the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.twicejapan.sp.R;

public final class NoticeLayoutBindingImpl extends NoticeLayoutBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_notice, 1);
        sViewsWithIds.put(R.id.image_notice, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.image_twitter, 4);
        sViewsWithIds.put(R.id.image_instagram, 5);
        sViewsWithIds.put(R.id.image_line, 6);
    }

    public NoticeLayoutBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private NoticeLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // Slots are reordered to fit the base parameters: image_instagram comes from slot 5,
        // image_line from 6, image_notice from 2, image_twitter from 4, layout_notice from 1 and
        // recycler_view from 3.
        super(bindingComponent, root, (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        ((NestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last, so every cached view is in place before the first rebind is requested.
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
