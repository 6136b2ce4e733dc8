/*
 * Does for the sub banner what BannerPageChangeListener does for the main one. Each selected page
 * becomes subBannerIndex, and the pending sub scroll task is removed and posted again 3000 ms
 * later, so the timer restarts after every page change.
 */
package app.menu;

import androidx.viewpager.widget.ViewPager;

public final class SubBannerPageChangeListener implements ViewPager.OnPageChangeListener {

    public final MenuFragment fragment;


    public SubBannerPageChangeListener(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        this.fragment.subBannerIndex = position;
        this.fragment.handler.removeCallbacks(this.fragment.subBannerScrollTask);
        this.fragment.handler.postDelayed(this.fragment.subBannerScrollTask, 3000);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
