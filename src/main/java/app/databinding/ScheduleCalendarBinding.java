/*
 * Binds a schedule calendar screen that includes a header layout as a nested binding. Mapping
 * fills 18 slots: the included header's binding goes to slot 1 through the include table, and the
 * other views are placed by id at 2 to 17. The outer binding passes invalidation, pending checks,
 * the lifecycle owner and execution on to the header binding. It uses bit 0x2 for its own full
 * invalidation and bit 0x1 for header change notifications.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.twicejapan.sp.R;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public final class ScheduleCalendarBinding extends ScheduleCalendarBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public ScheduleCalendarBinding(DataBindingComponent bindingComponent, View root) {
        // Passing the include table makes mapBindings bind the included header layout and store
        // its binding object in slot 1, not a plain view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private ScheduleCalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RelativeBaseBinding) bindings[1], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[7], (RecyclerView) bindings[17], (Spinner) bindings[4], (SwipeRefreshLayout) bindings[16], (CustomTextView) bindings[6], (CustomTextView) bindings[14], (CustomTextView) bindings[13], (CustomTextView) bindings[10], (CustomTextView) bindings[9]);
        View divider = (View) bindings[15];
        ImageView icArrowDown = (ImageView) bindings[5];
        ImageView imageArrowLeft = (ImageView) bindings[8];
        ImageView imageArrowRight = (ImageView) bindings[12];
        ConstraintLayout layoutSpinner = (ConstraintLayout) bindings[3];
        CustomTextView textSchedule = (CustomTextView) bindings[2];
        // Makes this binding the container of the header binding, so the header's rebind requests
        // pass through this one.
        setContainedBinding(layoutHeaderBack);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation of this binding. The header is invalidated
            // separately just after.
            mDirtyFlags = 0x2L;
        }
        layoutHeaderBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work while the header still has unexecuted bindings, even when this
        // binding's own flags are 0.
        if (layoutHeaderBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on to the included header so both bindings use one lifecycle.
        layoutHeaderBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is routed to the header handler. Any other id returns false and leaves
        // the flags unchanged.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutHeaderBack((RelativeBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeaderBack(RelativeBaseBinding headerBinding, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true so that a rebind is requested. Other field
            // ids are ignored.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Clears this binding's flags first, then runs the header's pending bindings.
        executeBindingsOn(layoutHeaderBack);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Declares one include inside the view at slot 0, the root: the layout named
        // layout_header_back, bound into slot 1 from R.layout.layout_header_back.
        sIncludes.setIncludes(0, new String[]{"layout_header_back"}, new int[]{1}, new int[]{R.layout.layout_header_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_schedule, 2);
        sViewsWithIds.put(R.id.layout_spinner, 3);
        sViewsWithIds.put(R.id.spinner_category, 4);
        sViewsWithIds.put(R.id.ic_arrow_down, 5);
        sViewsWithIds.put(R.id.text_month, 6);
        sViewsWithIds.put(R.id.layout_prev_month, 7);
        sViewsWithIds.put(R.id.image_arrow_left, 8);
        sViewsWithIds.put(R.id.text_prev_year, 9);
        sViewsWithIds.put(R.id.text_prev_month, 10);
        sViewsWithIds.put(R.id.layout_next_month, 11);
        sViewsWithIds.put(R.id.image_arrow_right, 12);
        sViewsWithIds.put(R.id.text_next_year, 13);
        sViewsWithIds.put(R.id.text_next_month, 14);
        sViewsWithIds.put(R.id.divider, 15);
        sViewsWithIds.put(R.id.swipe_refresh, 16);
        sViewsWithIds.put(R.id.recycler_view, 17);
    }
}
