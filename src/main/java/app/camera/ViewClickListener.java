/*
 * Routes a back or close click to its owner: kind 3 goes to the AR page's own back handling, and
 * every other kind finishes the owner as a BaseFragment.
 */
package app.camera;

import android.view.View;

import app.list.BaseFragment;
import ui.ar.ArFragment;

/**
 * kind fixes the owner: 3 AR page toolbar back, 4 news list header back, 6 schedule header back,
 * 8 redirect page close.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ViewClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            ((ArFragment) owner).onBackPressed();
        } else {
            ((BaseFragment) owner).finishFragment();
        }
    }
}
