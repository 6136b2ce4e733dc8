/*
 * A Runnable posted by HomeFragment. Kind 0 is the banner auto-scroll and advances the banner
 * pager one page. Any other kind reveals the hidden content layout and is used as the start action
 * of each entrance slide.
 */
package app.home;

import android.view.View;

public final class HomeBannerRunnable implements Runnable {

    public final int kind;
    public final HomeFragment owner;

    public HomeBannerRunnable(final HomeFragment owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {

        switch (kind) {
            case 0: {
                final HomeFragment fragment = owner;
                // The banner's onPageSelected reposts this runnable 3 s later, which keeps the
                // banner advancing.
                fragment.binding.bannerPager.setCurrentItem(fragment.bannerIndex + 1);
                break;
            }
            default:
                owner.binding.contentLayout.setVisibility(View.VISIBLE);
        }
    }
}
