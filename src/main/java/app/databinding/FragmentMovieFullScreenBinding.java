/*
 * Maps the inflated fragment_movie_full_screen tree onto a player view and a tool bar, and
 * otherwise only tracks whether a rebind is pending. The public constructor runs mapBindings once
 * and passes the array to the private one, which casts slots 1 and 2. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.twicejapan.sp.R;

import jp.co.jalmevel.emtgapp.views.custom.MovieToolBar;

/** Binding for fragment_movie_full_screen: the player and its tool bar. */
public final class FragmentMovieFullScreenBinding extends ViewDataBinding {
    /**
     * Gives mapBindings the slot for each view id; the static block fills it before any
     * constructor can read it.
     */
    public static final SparseIntArray sViewsWithIds;
    public final StyledPlayerView playerView;
    public final MovieToolBar toolBar;
    /**
     * All bits are set, so the binding reads as stale until the constructor's invalidateAll
     * narrows the flags to 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_view, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
    }

    public FragmentMovieFullScreenBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, player_view at 1 and tool_bar at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentMovieFullScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        this.playerView = (StyledPlayerView) bindings[1];
        this.toolBar = (MovieToolBar) bindings[2];
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentMovieFullScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_movie_full_screen, parent, attachToParent, null);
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
            mDirtyFlags = 0;
        }
    }
}
