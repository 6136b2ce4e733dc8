package androidx.appcompat.widget;

import app.home.HomeFragment;

/**
 * Home auto-advance step of the second card pager (kind 16, the only kind), posted every 3 s.
 */
public final class d1_2 implements Runnable {
    public final HomeFragment owner;

    public d1_2(HomeFragment owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.binding.brotherV2Pager.setCurrentItem(owner.brotherV2Index + 1);
    }
}
