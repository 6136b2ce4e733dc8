/*
 * Acts as the splash player's listener and decides what happens after the video. It shows the
 * update view, then branches on versionInfo: a forced update shows a dialog whose button opens the
 * store, and a new version shows a notice with store and cancel buttons. In every other case,
 * including when no version info has arrived, it goes straight to checkForceUpdate.
 */
package splash;

import android.view.View;

import helper.VersionChecker;

import app.player.PlayerController;

import app.model.VersionInfo;

import app.logging.AppLogger;

public final class UpdateCheckCallback implements PlayerController.Listener {
    public final SplashFragment fragment;

    public UpdateCheckCallback(SplashFragment splashFragment) {
        this.fragment = splashFragment;
    }

    @Override
    public final void onPlaybackEnded() {
        SplashFragment splashFragment = this.fragment;
        splashFragment.binding.updateView.setVisibility(View.VISIBLE);
        VersionInfo versionInfo = splashFragment.versionInfo;
        if (versionInfo != null) {
            if (versionInfo.forceUpdate) {
                AppLogger.INSTANCE.log("needs force update");
                VersionChecker.showForceUpdate(splashFragment.getContext(), new PlayStoreListener(splashFragment, 1));
                // Returning here schedules no dismissal, so the splash stays behind the
                // forced-update dialog.
                return;
            }
            if (versionInfo.newVersionAvailable) {
                AppLogger.INSTANCE.log("notice new version");
                VersionChecker.showUpdateNotice(splashFragment.getContext(), new SplashDialogListener(splashFragment, 1),
                        new UpdateCancelListener(splashFragment, 1));
                return;
            }
            AppLogger.INSTANCE.log("this app is latest");
        }
        splashFragment.checkForceUpdate();
    }
}
