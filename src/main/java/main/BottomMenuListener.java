/*
 * Bottom-menu listener that holds, in a public final field, the MainActivity passed to its
 * constructor.
 */
package main;

import jp.co.jalmevel.emtgapp.activities.MainActivity;
import jp.co.jalmevel.emtgapp.views.custom.BottomMenu;

/**
 * Joins the bottom menu to the main activity.
 */
public final class BottomMenuListener implements BottomMenu.MenuListener {
    public final MainActivity activity;

    public BottomMenuListener(MainActivity activity) {
        this.activity = activity;
    }
}
