/*
 * Contract MainActivity uses for each tab: back handling, the page currently shown, and visibility
 * changes with a splash flag.
 */
package app.list;

import androidx.fragment.app.Fragment;

/**
 * One bottom-menu tab as MainActivity shows and hides it.
 */
public abstract class TabPage extends BaseFragment {

    /** @return true when the tab consumed the back key */
    public abstract boolean handleBack();

    /** The page the tab shows now. */
    @Override
    public abstract Fragment getFragment();

    public abstract void setPageVisible(boolean visible, boolean splashShown);
}
