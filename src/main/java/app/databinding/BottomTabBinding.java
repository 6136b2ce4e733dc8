/*
 * Binds a bottom tab bar layout that has no binding variables. The public constructor maps the
 * inflated view tree into an 18-slot array using the id table built in the static block. The
 * private constructor reads the slots, clears the root tag, attaches this binding to the root and
 * marks everything dirty. Rebinding only clears the dirty flags, so the pending state goes from
 * dirty to clean on the first executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.twicejapan.sp.R;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public final class BottomTabBinding extends BottomTabBaseBinding  {

    public static final SparseIntArray sViewsWithIds;

    public BottomTabBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count of 18 is the highest index in sViewsWithIds, 17, plus one. Index 0 is the
        // root RelativeLayout, which has no entry in the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private BottomTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Each index here matches the slot registered for that view's id in the static block, for
        // example R.id.background at 2 and R.id.icon_mypage at 16. A change to the layout's ids
        // has to update both places.
        View background = (View) bindings[2];
        ImageView iconAr = (ImageView) bindings[6];
        ImageView iconMypage = (ImageView) bindings[16];
        ImageView iconPay = (ImageView) bindings[13];
        ImageView iconTicket = (ImageView) bindings[9];
        RelativeLayout itemAr = (RelativeLayout) bindings[5];
        ImageView itemHome = (ImageView) bindings[3];
        RelativeLayout itemMypage = (RelativeLayout) bindings[15];
        RelativeLayout itemPay = (RelativeLayout) bindings[12];
        RelativeLayout itemTicket = (RelativeLayout) bindings[8];
        LinearLayout left = (LinearLayout) bindings[4];
        View lineTop = (View) bindings[1];
        LinearLayout right = (LinearLayout) bindings[11];
        CustomTextView textAr = (CustomTextView) bindings[7];
        CustomTextView textHome = (CustomTextView) bindings[14];
        CustomTextView textMypage = (CustomTextView) bindings[17];
        CustomTextView textTicket = (CustomTextView) bindings[10];
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view. invalidateAll then sets the flags to 0x1 and
        // requests the first rebind.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_top, 1);
        sViewsWithIds.put(R.id.background, 2);
        sViewsWithIds.put(R.id.item_home, 3);
        sViewsWithIds.put(R.id.left, 4);
        sViewsWithIds.put(R.id.item_ar, 5);
        sViewsWithIds.put(R.id.icon_ar, 6);
        sViewsWithIds.put(R.id.text_ar, 7);
        sViewsWithIds.put(R.id.item_ticket, 8);
        sViewsWithIds.put(R.id.icon_ticket, 9);
        sViewsWithIds.put(R.id.text_ticket, 10);
        sViewsWithIds.put(R.id.right, 11);
        sViewsWithIds.put(R.id.item_pay, 12);
        sViewsWithIds.put(R.id.icon_pay, 13);
        sViewsWithIds.put(R.id.text_home, 14);
        sViewsWithIds.put(R.id.item_mypage, 15);
        sViewsWithIds.put(R.id.icon_mypage, 16);
        sViewsWithIds.put(R.id.text_mypage, 17);
    }
}
