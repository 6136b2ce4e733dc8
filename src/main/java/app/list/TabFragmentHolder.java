/*
 * Tab host that creates its root page by reflection from the class name stored in its arguments
 * and adds it to a FrameLayout it builds itself. rootFragment is the shared state: onCreateView
 * creates it once, reset swaps in a fresh one, and back handling and visibility go to it.
 */
package app.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import navigation.BackHandler;

/**
 * Holds one tab: creates the tab's root page from the class given to newInstance and shows it.
 */
public class TabFragmentHolder extends TabPage {
    public BaseFragment rootFragment;
    /**
     * Generated per instance, so each holder's container gets its own id.
     */
    private final int containerId = View.generateViewId();

    public static TabFragmentHolder newInstance(Class clazz) {
        TabFragmentHolder holder = new TabFragmentHolder();
        Bundle args = new Bundle();
        args.putString("root_class", clazz.getName());
        holder.setArguments(args);
        return holder;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        layout.setId(containerId);
        // When the view is rebuilt and a root already exists, the root is not added a second time.
        if (rootFragment == null) {
            rootFragment = createRoot();
            getChildFragmentManager().beginTransaction().add(containerId, rootFragment, null).commit();
        }
        return layout;
    }

    private BaseFragment createRoot() {
        try {
            // Needs the arguments set by newInstance and a public no-argument constructor. A class
            // that is not a BaseFragment throws ClassCastException, and reflective failures become
            // IllegalStateException.
            return (BaseFragment) Class.forName(getArguments().getString("root_class")).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Shows a new root page in place of the current one. */
    public void reset() {
        rootFragment = createRoot();
        getChildFragmentManager().beginTransaction().replace(containerId, rootFragment, null).commit();
    }

    @Override
    public boolean handleBack() {
        // The cast runs only after the instanceof check succeeds; any other root returns false,
        // which leaves the back key to the caller.
        return rootFragment instanceof BackHandler && ((BackHandler) rootFragment).onBackPressed();
    }

    @Override
    public Fragment getFragment() {
        return rootFragment;
    }

    /** A root page shown again after the splash starts over (for example the current month). */
    @Override
    public void setPageVisible(boolean visible, boolean splashShown) {
        if (visible && rootFragment != null) {
            rootFragment.onBecomeVisible(splashShown);
        }
    }
}
