/*
 * Moves the owner's brotherV2Pager to the page after brotherV2Index each time it runs; it reads
 * owner.binding, which must already be set.
 */
package app.home;

/**
 * Home auto-advance step of the second card pager (kind 16, the only kind), posted every 3 s.
 */
public final class BrotherV2ScrollRunnable implements Runnable {
    public final HomeFragment owner;

    public BrotherV2ScrollRunnable(HomeFragment owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.binding.brotherV2Pager.setCurrentItem(owner.brotherV2Index + 1);
    }
}
