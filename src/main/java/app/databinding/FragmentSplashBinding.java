/*
 * Maps the inflated fragment_splash tree onto a player view and two plain views, loadingView and
 * updateView, with no bound variables. Construction maps the views once; invalidateAll then sets
 * mDirtyFlags and requests a rebind, which executeBindings answers by clearing the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.twicejapan.sp.R;

/** Binding for fragment_splash: the splash clip, its loading and update views. */
public final class FragmentSplashBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds;
    public final StyledPlayerView playerView;
    /**
     * Kept as a plain View, so a view of any type at loading_view passes the cast.
     */
    public final View loadingView;
    public final View updateView;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_view, 1);
        sViewsWithIds.put(R.id.loading_view, 2);
        sViewsWithIds.put(R.id.update_view, 3);
    }

    public FragmentSplashBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the FrameLayout root at 0, then slots 1 to 3 from the table; for example,
        // loading_view maps to 2, so bindings[2] becomes loadingView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentSplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.playerView = (StyledPlayerView) bindings[1];
        this.loadingView = (View) bindings[2];
        this.updateView = (View) bindings[3];
        ((FrameLayout) bindings[0]).setTag(null);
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
        // Returns true for any id though nothing is stored, as the class has no variable fields.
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
}
