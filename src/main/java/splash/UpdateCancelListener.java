/*
 * Handles a dialog click for a SplashFragment. Action 0 finishes the activity, and any other value
 * logs the cancel and runs checkForceUpdate, so declining an optional update still leads on to the
 * splash hand-off.
 */
package splash;

import android.content.DialogInterface;

import app.logging.AppLogger;

public final class UpdateCancelListener implements DialogInterface.OnClickListener {
    public final int action;
    public final SplashFragment fragment;

    public UpdateCancelListener(SplashFragment splashFragment, int action) {
        this.action = action;
        this.fragment = splashFragment;
    }

    @Override
    // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        SplashFragment splashFragment = this.fragment;
        switch (action) {
            case 0:
                splashFragment.getActivity().finish();
                return;
            default:
                AppLogger.INSTANCE.log("update cancel");
                // With config present this schedules the hand-off; with none, it shows loading,
                // fetches the menu and waits for showMenu to repeat the check.
                splashFragment.checkForceUpdate();
                return;
        }
    }
}
