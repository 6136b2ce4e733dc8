/*
 * Handles a dialog click for a SplashFragment, with the int action fixed at construction deciding
 * the response. Action 0 closes the host activity, and any other value logs the tap and opens the
 * store page for the app's own package name.
 */
package splash;

import android.content.DialogInterface;

import navigation.NotificationOpener;
import app.logging.AppLogger;

public final class PlayStoreListener implements DialogInterface.OnClickListener {
    public final int action;
    public final SplashFragment fragment;

    public PlayStoreListener(SplashFragment splashFragment, int action) {
        this.action = action;
        this.fragment = splashFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        SplashFragment splashFragment = this.fragment;
        switch (action) {
            case 0:
                splashFragment.getActivity().finish();
                return;
            default:
                AppLogger.INSTANCE.log("go to play store");
                try {
                    // A NullPointerException, as when the fragment no longer has an activity, or
                    // an IllegalStateException from the call is swallowed, so the tap then does
                    // nothing instead of crashing the splash.
                    NotificationOpener.openPlayStore(splashFragment.getActivity(), splashFragment.getActivity().getPackageName());
                    return;
                } catch (IllegalStateException | NullPointerException unused) {
                    return;
                }
        }
    }
}
