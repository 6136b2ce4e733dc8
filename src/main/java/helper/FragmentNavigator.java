/*
 * Pairs a fragment with an exit animation, then plays that animation on the fragment's view when
 * the fragment is cleared. exit must be called before clearFragment, or nothing plays. The map is
 * the only shared state.
 */
package helper;

import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import java.util.WeakHashMap;

import jp.co.jalmevel.emtgapp.activities.MainActivity;

/**
 * Remembers the exit animation of each shown fragment and plays it when the fragment is cleared
 * before a pop.
 */
public final class FragmentNavigator {
    public final MainActivity activity;
    /**
     * Weak keys let a fragment that is never cleared be collected without its entry keeping it
     * alive.
     */
    public final WeakHashMap<Fragment, Integer> exitAnimations = new WeakHashMap<>();

    public FragmentNavigator(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * A second call for the same fragment replaces its recorded animation.
     */
    public void exit(Fragment fragment, int animRes) {
        exitAnimations.put(fragment, animRes);
    }

    /**
     * The animation is loaded with the activity passed here, not the activity field.
     */
    public void clearFragment(MainActivity activity, Fragment fragment) {
        if (fragment == null) {
            return;
        }
        // Removing the entry means each recorded animation plays at most once. The entry is
        // dropped even when the view is null and nothing plays.
        Integer animRes = exitAnimations.remove(fragment);
        View view = fragment.getView();
        if (animRes != null && view != null) {
            view.startAnimation(AnimationUtils.loadAnimation(activity, animRes));
        }
    }
}
