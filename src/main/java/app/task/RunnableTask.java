/*
 * Runnable whose kind picks the action: 11 pages the FC main banner forward, and any other kind
 * attaches the playback service's player to the movie view.
 */
package app.task;

import app.menu.MenuFragment;
import jp.co.jalmevel.emtgapp.fragments.player.MovieFragment;

/**
 * kind fixes the owner: 11 advances the FC main banner one page, 12 shows the playback service's
 * player in the movie view.
 */
public final class RunnableTask implements Runnable {
    public final int kind;
    public final Object owner;

    public RunnableTask(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        // kind and owner must agree; for example, a kind-11 task with a MovieFragment owner throws
        // ClassCastException.
        if (kind == 11) {
            MenuFragment fragment = (MenuFragment) owner;
            // Moves to the page after mainBannerIndex as it stands when the task runs.
            fragment.binding.mainBannerPager.setCurrentItem(fragment.mainBannerIndex + 1);
        } else {
            MovieFragment fragment = (MovieFragment) owner;
            fragment.binding.playerView.setPlayer(fragment.application.notificationService.getPlayer());
        }
    }
}
