/*
 * Binds one event list item. The root frame and ten views found by id, such as title, place, the
 * start, end and secondary start times and a thumbnail image, are handed to the base class as its
 * fields. There are no includes or bound variables, so the only state is one dirty flag.
 * invalidateAll sets that flag and schedules a rebind, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.twicejapan.sp.R;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;
import jp.co.jalmevel.emtgapp.views.custom.TopCropImageView;

public final class EventItemBinding extends BaseItemBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the eleven-entry bindings array; slot 0 is the root, which
        // mapBindings fills without an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shows_main_layout, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.place, 3);
        sViewsWithIds.put(R.id.primary_layout, 4);
        sViewsWithIds.put(R.id.event_start_time, 5);
        sViewsWithIds.put(R.id.haihun, 6);
        sViewsWithIds.put(R.id.event_end_time, 7);
        sViewsWithIds.put(R.id.secondary_event_start_time, 8);
        sViewsWithIds.put(R.id.thumbnail_layout, 9);
        sViewsWithIds.put(R.id.news_thumbnail, 10);
    }

    public EventItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the root plus the ten ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private EventItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order; for example, slot 7
        // (event_end_time) is passed before slot 5 (event_start_time), and slot 2 (title) comes
        // last.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[0], (CustomTextView) bindings[7], (CustomTextView) bindings[5],
                (CustomTextView) bindings[6], (TopCropImageView) bindings[10],
                (CustomTextView) bindings[3], (LinearLayout) bindings[4], (CustomTextView) bindings[8],
                (LinearLayout) bindings[1], (LinearLayout) bindings[9], (CustomTextView) bindings[2]);
        // rootLayout is the base-class field set from slot 0; its tag is cleared once mapping is
        // done.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        // Starts dirty so the first pass runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit set here; any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it at once.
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view has a binding expression, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observed fields exist, so no change is reported.
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
