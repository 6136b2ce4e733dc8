// Stands in for androidx.fragment.app.FragmentManager: fragments, back stack, transactions run on the main looper.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.function.Consumer;

public class FragmentManager {
    public interface OnBackStackChangedListener {
        void onBackStackChanged();
    }

    public interface BackStackEntry {
        String getName();
    }

    public ArrayList<OnBackStackChangedListener> mBackStackChangeListeners;   // null until the first is added
    public final ArrayList<BackStackRecord> mBackStack = new ArrayList<>();
    final ArrayList<Fragment> added = new ArrayList<>();
    final ArrayList<Fragment> active = new ArrayList<>();            // added, kept by the back stack, or on the way out
    final ArrayList<FragmentOnAttachListener> attachListeners = new ArrayList<>();
    final ArrayList<Runnable> pending = new ArrayList<>();
    final FragmentActivity host;
    final Fragment parent;
    int state = Fragment.INITIALIZING;
    int nextIndex;
    private Handler handler;
    private boolean executing;

    FragmentManager(FragmentActivity host, Fragment parent) {
        this.host = host;
        this.parent = parent;
    }

    FragmentActivity getHost() {
        return parent != null ? parent.mHost : host;
    }

    public Fragment findFragmentById(int id) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (added.get(i).mFragmentId == id) {
                return added.get(i);
            }
        }
        for (Fragment f : active) {
            if (f.mFragmentId == id) {
                return f;
            }
        }
        return null;
    }

    public Fragment findFragmentByTag(String tag) {
        for (int i = added.size() - 1; tag != null && i >= 0; i--) {
            if (tag.equals(added.get(i).mTag)) {
                return added.get(i);
            }
        }
        for (Fragment f : active) {
            if (tag != null && tag.equals(f.mTag)) {
                return f;
            }
        }
        return null;
    }

    public int getBackStackEntryCount() {
        return mBackStack.size();
    }

    /** Queues a pop of the top back-stack entry. */
    public void popBackStack() {
        enqueue(() -> {
            if (!mBackStack.isEmpty()) {
                mBackStack.remove(mBackStack.size() - 1).executePopOps();
                moveAll();
                backStackChanged();
            }
        });
    }

    public FragmentTransaction beginTransaction() {
        return new BackStackRecord(this);
    }

    public void addFragmentOnAttachListener(FragmentOnAttachListener listener) {
        attachListeners.add(listener);
    }

    public void removeOnBackStackChangedListener(OnBackStackChangedListener listener) {
        if (mBackStackChangeListeners != null) {
            mBackStackChangeListeners.remove(listener);
        }
    }

    void enqueue(Runnable action) {
        pending.add(action);
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(this::execPendingActions);
    }

    /** Runs queued work in commit order, each bringing its fragments to this manager's state before the next. */
    void execPendingActions() {
        if (executing) {
            return;
        }
        executing = true;
        try {
            while (!pending.isEmpty()) {
                pending.remove(0).run();
            }
        } finally {
            executing = false;
        }
    }

    void execute(BackStackRecord record) {
        record.executeOps();
        if (record.addToBackStack) {
            mBackStack.add(record);
        }
        moveAll();
        if (record.addToBackStack) {
            backStackChanged();
        }
    }

    void addFragment(Fragment f) {
        f.mFragmentManager = this;
        if (!added.contains(f)) {
            added.add(f);
        }
        if (!active.contains(f)) {
            active.add(f);
        }
    }

    void removeFragment(Fragment f) {
        added.remove(f);
    }

    /** The host moved (or a parent fragment did): bring every fragment along, then run what was queued meanwhile. */
    void dispatch(int newState) {
        state = newState;
        moveAll();
        execPendingActions();
    }

    /** Removed fragments go down first (kept created while the back stack holds them), then added ones go up in order. */
    void moveAll() {
        for (Fragment f : new ArrayList<>(active)) {
            if (!added.contains(f)) {
                f.moveTo(inBackStack(f) ? Math.min(state, Fragment.CREATED) : Fragment.INITIALIZING);
                if (f.mState == Fragment.INITIALIZING && !added.contains(f)) {
                    active.remove(f);
                    f.mFragmentManager = null;
                }
            }
        }
        for (Fragment f : new ArrayList<>(added)) {
            if (added.contains(f)) {
                f.moveTo(state);
            }
        }
    }

    private boolean inBackStack(Fragment f) {
        for (BackStackRecord r : mBackStack) {
            for (FragmentTransaction.Op op : r.ops) {
                if (op.fragment == f || op.removed.contains(f)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void backStackChanged() {
        if (mBackStackChangeListeners != null) {
            for (OnBackStackChangedListener listener : new ArrayList<>(mBackStackChangeListeners)) {
                listener.onBackStackChanged();
            }
        }
    }

    void dispatchOnAttachFragment(Fragment f) {
        for (FragmentOnAttachListener listener : new ArrayList<>(attachListeners)) {
            listener.onAttachFragment(this, f);
        }
    }

    /** The container is looked up in the activity, or in the parent fragment's view for a child manager. */
    ViewGroup findContainer(int id, Fragment f) {
        View view = parent == null ? getHost().findViewById(id) : parent.mView != null ? parent.mView.findViewById(id) : null;
        if (!(view instanceof ViewGroup)) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(id) + " for fragment " + f);
        }
        return (ViewGroup) view;
    }

    /** Calls action on every created fragment, children included. */
    void forEachFragment(Consumer<Fragment> action) {
        for (Fragment f : new ArrayList<>(active)) {
            if (f.mState >= Fragment.CREATED) {
                action.accept(f);
                if (f.mChildFragmentManager != null) {
                    f.mChildFragmentManager.forEachFragment(action);
                }
            }
        }
    }
}
