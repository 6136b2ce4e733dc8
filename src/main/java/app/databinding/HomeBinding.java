/*
 * Binds the home screen: a scrolling root holding a top layout, a common my-page button and two
 * matching sections, one suffixed fc and one sp. Each section has a title layout and image, a
 * my-page button, a banner pager with previous and next controls, a recycler view and an
 * other-menu button. The constructor maps twenty-one slots by id and passes fifteen of them to the
 * base class. The top layout, both title layouts and both title images are only cast. With no
 * variables or includes, the only state is the dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.twicejapan.sp.R;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public final class HomeBinding extends BaseHomeBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // The two sections use matching id orders nine slots apart: the fc section takes slots 3
        // to 11 and the sp section slots 12 to 20, so banner_prev_fc is slot 8 and banner_prev_sp
        // is slot 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 1);
        sViewsWithIds.put(R.id.button_mypage_common, 2);
        sViewsWithIds.put(R.id.layout_title_fc, 3);
        sViewsWithIds.put(R.id.image_official_fc, 4);
        sViewsWithIds.put(R.id.button_mypage_fc, 5);
        sViewsWithIds.put(R.id.layout_pager_banner_fc, 6);
        sViewsWithIds.put(R.id.pager_banner_fc, 7);
        sViewsWithIds.put(R.id.banner_prev_fc, 8);
        sViewsWithIds.put(R.id.banner_next_fc, 9);
        sViewsWithIds.put(R.id.recycler_view_fc, 10);
        sViewsWithIds.put(R.id.button_other_menu_fc, 11);
        sViewsWithIds.put(R.id.layout_title_sp, 12);
        sViewsWithIds.put(R.id.image_brothers, 13);
        sViewsWithIds.put(R.id.button_mypage_sp, 14);
        sViewsWithIds.put(R.id.layout_pager_banner_sp, 15);
        sViewsWithIds.put(R.id.pager_banner_sp, 16);
        sViewsWithIds.put(R.id.banner_prev_sp, 17);
        sViewsWithIds.put(R.id.banner_next_sp, 18);
        sViewsWithIds.put(R.id.recycler_view_sp, 19);
        sViewsWithIds.put(R.id.button_other_menu_sp, 20);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public HomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root scroll view in slot 0 plus the twenty ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base arguments come mostly in fc/sp pairs: next controls 9 and 18, previous controls 8
        // and 17, then the common button in slot 2, then the my-page buttons 5 and 14, other-menu
        // buttons 11 and 20, banner layouts 6 and 15, pagers 7 and 16 and recyclers 10 and 19.
        super(bindingComponent, root, (RelativeLayout) bindings[9], (RelativeLayout) bindings[18],
                (RelativeLayout) bindings[8], (RelativeLayout) bindings[17], (CustomTextView) bindings[2],
                (ImageView) bindings[5], (ImageView) bindings[14], (CustomTextView) bindings[11],
                (CustomTextView) bindings[20], (RelativeLayout) bindings[6], (RelativeLayout) bindings[15],
                (ViewPager) bindings[7], (ViewPager) bindings[16],
                (RecyclerView) bindings[10], (RecyclerView) bindings[19]);
        // views that are bound by id but kept in no field are only type-checked
        ImageView imageBrothers = (ImageView) bindings[13];
        ImageView imageOfficialFc = (ImageView) bindings[4];
        RelativeLayout layoutTitleFc = (RelativeLayout) bindings[3];
        RelativeLayout layoutTitleSp = (RelativeLayout) bindings[12];
        LinearLayout layoutTop = (LinearLayout) bindings[1];
        ((NestedScrollView) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Starts dirty so the first pass runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding sets.
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass instead of binding immediately.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means invalidateAll ran after the last pass.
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
            // No view has a binding expression, so resetting the flag completes the pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observed fields exist, so nothing triggers a rebind here.
        return false;
    }
}
