/*
 * Keeps MenuFragment's main banner index in step with the pager and restarts its scroll timer.
 * Each page selection, whether by swipe or by code, removes the pending main scroll task and posts
 * it again 3000 ms later.
 */
package app.menu;

import androidx.viewpager.widget.ViewPager;

public final class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

    public final MenuFragment fragment;

    public BannerPageChangeListener(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        this.fragment.mainBannerIndex = position;
        this.fragment.handler.removeCallbacks(this.fragment.mainBannerScrollTask);
        this.fragment.handler.postDelayed(this.fragment.mainBannerScrollTask, 3000);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
