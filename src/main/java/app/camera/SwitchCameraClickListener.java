/*
 * Routes one click to a fragment action chosen by kind: reload the AR page's web view, move the
 * schedule back one month, or close the redirect page. The owner is cast on every click, so it
 * must match its kind.
 */
package app.camera;

import android.view.View;

import app.schedule.ui.ScheduleFragment;
import app.webfragment.RedirectWebFragment;
import ui.ar.ArFragment;

/**
 * kind fixes the owner: 2 AR page toolbar action (reload), 3 schedule previous month, 6 redirect
 * page close knob.
 */
public final class SwitchCameraClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public SwitchCameraClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2:
                ((ArFragment) owner).binding.webView.reload();
                return;
            case 3:
                TakeButtonClickListener.shiftMonth((ScheduleFragment) owner, -1);
                return;
            default:
                ((RedirectWebFragment) owner).finishFragment();
        }
    }
}
