/*
 * Finds the news card's views in its inflated layout and passes them, typed, to
 * NewsCardItemBinding. mapBindings uses sViewsWithIds to place each id's view in its slot. The
 * constructor reorders those slots into the base class's parameter order, clears the root's layout
 * tag and registers itself on the root. No variables exist, so the binding pass only clears the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.twicejapan.sp.R;

public final class NewsCardItemBindingImpl extends NewsCardItemBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers here must match the casts in the constructor; for example, text_title sits
        // in slot 5 and text_date in slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.layout_top, 2);
        sViewsWithIds.put(R.id.image_thumbnail, 3);
        sViewsWithIds.put(R.id.text_category, 4);
        sViewsWithIds.put(R.id.text_title, 5);
        sViewsWithIds.put(R.id.text_date, 6);
        sViewsWithIds.put(R.id.new_arrive, 7);
        sViewsWithIds.put(R.id.layout_new_flg, 8);
    }

    public NewsCardItemBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private NewsCardItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // Arguments follow the base class's order, not slot order. textCategory takes slot 4,
        // textDate slot 6 and textTitle slot 5; newFlagView takes slot 8 (layout_new_flg) and
        // newArriveLayout takes slot 7 (new_arrive). Slots 0 and 2 are not passed.
        super(bindingComponent, root, (androidx.cardview.widget.CardView) bindings[1]
                , (jp.co.jalmevel.emtgapp.views.custom.TopCropImageView) bindings[3]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.RelativeLayout) bindings[7]
                , (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[4]
                , (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[6]
                , (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[5]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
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
