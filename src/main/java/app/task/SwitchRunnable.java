/*
 * Runnable that pages the FC sub banner forward; the kind argument is ignored.
 */
package app.task;

import app.menu.MenuFragment;

/**
 * Advances the FC sub banner one page (kind 9, the only kind).
 */
public final class SwitchRunnable implements Runnable {
    public final MenuFragment owner;

    public SwitchRunnable(MenuFragment owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Targets the page after subBannerIndex as read at run time.
        owner.binding.subBannerPager.setCurrentItem(owner.subBannerIndex + 1);
    }
}
