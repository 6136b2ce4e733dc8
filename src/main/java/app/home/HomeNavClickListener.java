/*
 * A click handler for four HomeFragment buttons, chosen by kind. Kind 0 switches the activity's
 * bottom menu to the schedule tab. Kind 1 steps the banner pager back a page, kind 2 steps the
 * brother pager forward, and any other kind steps the brother v2 pager forward.
 */
package app.home;

import android.view.View;

import menu.BottomMenuItem;

import jp.co.jalmevel.emtgapp.activities.MainActivity;

public final class HomeNavClickListener implements View.OnClickListener {

    public final int kind;
    public final HomeFragment owner;

    public HomeNavClickListener(final HomeFragment owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {

        switch (kind) {
            // The host activity must be a MainActivity, since performMenuClick is called on the
            // cast result.
            case 0: {
                ((MainActivity)owner.getActivity()).performMenuClick(BottomMenuItem.SCHEDULE);
                break;
            }
            case 1: {
                final HomeFragment fragment = owner;
                // The indexes are kept current by onPageSelected, so plus or minus one moves
                // relative to the page on screen.
                fragment.binding.bannerPager.setCurrentItem(fragment.bannerIndex - 1);
                break;
            }
            case 2: {
                final HomeFragment fragment = owner;
                fragment.binding.brotherPager.setCurrentItem(fragment.brotherIndex + 1);
                break;
            }
           default: {
               final HomeFragment fragment = owner;
               fragment.binding.brotherV2Pager.setCurrentItem(fragment.brotherV2Index + 1);
               break;
           }
        }

    }

}
