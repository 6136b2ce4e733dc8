/*
 * A Runnable for HomeFragment. Kind 0 is the brother pager's auto-scroll and advances it one page
 * from brotherIndex. Any other kind is the end action of each entrance slide and calls
 * animateBottomMenu(2) on the MainActivity host.
 */
package app.home;

import jp.co.jalmevel.emtgapp.activities.MainActivity;

public final class HomeScrollRunnable implements Runnable {

    public final int kind;
    public final HomeFragment owner;

    public HomeScrollRunnable(final HomeFragment owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final HomeFragment fragment = owner;
                // The page change fires onPageSelected, which posts brotherScroll again 3 s later
                // and keeps the cycle running.
                fragment.binding.brotherPager.setCurrentItem(fragment.brotherIndex + 1);
                break;
            }
            default: {
                final HomeFragment fragment = owner;
                ((MainActivity) fragment.getActivity()).animateBottomMenu(2);
            }
        }

    }
}
