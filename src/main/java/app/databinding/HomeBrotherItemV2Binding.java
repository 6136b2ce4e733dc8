/*
 * Maps the inflated home_brother_item_v2 tree and hands its card views to ArticleCardItemBinding,
 * which holds them as fields. The public constructor maps the tree once through sViewsWithIds, and
 * the private one picks slots by number and passes them in constructor order. No variables are
 * bound, so a rebind only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.twicejapan.sp.R;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;
import jp.co.jalmevel.emtgapp.views.custom.TopCropImageView;

/** Binding for home_brother_item_v2: the same card views as home_brother_item. */
public final class HomeBrotherItemV2Binding extends ArticleCardItemBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.layout_top, 2);
        sViewsWithIds.put(R.id.image_thumbnail, 3);
        sViewsWithIds.put(R.id.text_category, 4);
        sViewsWithIds.put(R.id.text_title, 5);
        sViewsWithIds.put(R.id.text_date, 6);
        sViewsWithIds.put(R.id.new_arrive, 7);
        // Slots 1 to 8 in this table must agree with the indexes read in the private constructor.
        sViewsWithIds.put(R.id.layout_new_flg, 8);
    }

    public HomeBrotherItemV2Binding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the ConstraintLayout root at 0 and the eight ids at 1 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private HomeBrotherItemV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go by slot, not by table order: text_title maps to 5, so bindings[5] is the
        // last argument, and layout_new_flg at 8 comes before new_arrive at 7.
        super(bindingComponent, root, (CardView) bindings[1], (TopCropImageView) bindings[3],
                (ImageView) bindings[8], (RelativeLayout) bindings[7], (CustomTextView) bindings[4],
                (CustomTextView) bindings[6], (CustomTextView) bindings[5]);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears every pending bit, so hasPendingBindings stays false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
