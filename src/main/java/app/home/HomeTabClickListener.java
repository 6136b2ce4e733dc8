/*
 * A click handler for HomeFragment buttons. Kind 0 advances the banner pager one page from
 * bannerIndex. Every other kind switches the activity's bottom menu to BottomMenuItem.FC.
 */
package app.home;

import android.view.View;

import menu.BottomMenuItem;

import jp.co.jalmevel.emtgapp.activities.MainActivity;

public final class HomeTabClickListener implements View.OnClickListener {

    public final int kind;
    public final HomeFragment owner;

    public HomeTabClickListener(final HomeFragment owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        // Read before the switch. Only the tab-switching branches use it.
        final BottomMenuItem menu = BottomMenuItem.FC;
        switch (kind) {
            case 0: {
                final HomeFragment fragment = owner;
                fragment.binding.bannerPager.setCurrentItem(fragment.bannerIndex + 1);
                break;
            }
            case 1: {

                ((MainActivity) owner.getActivity()).performMenuClick(menu);
                break;
            }
            default: {
                ((MainActivity)owner.getActivity()).performMenuClick(menu);
                break;
            }
        }
    }
}
