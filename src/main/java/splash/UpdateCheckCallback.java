package splash;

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
    public final void onConfigLoaded() {
        SplashFragment splashFragment = this.fragment;
        splashFragment.binding.updateView.setVisibility(0);
        VersionInfo versionInfo = splashFragment.versionInfo;
        // Without version info the update check is skipped and startup proceeds directly.
        if (versionInfo != null) {
            if (versionInfo.forceUpdate) {
                Object[] objArr = new Object[0];
                AppLogger.INSTANCE.log("needs force update", objArr);
                PlayStoreListener playStoreListener = new PlayStoreListener(splashFragment, 1);
                VersionChecker.showForceUpdate(splashFragment.getContext(), playStoreListener);
                return;
            }
            if (versionInfo.newVersionAvailable) {
                Object[] objArr2 = new Object[0];
                AppLogger.INSTANCE.log("notice new version", objArr2);
                SplashDialogListener splashDialogListener = new SplashDialogListener(splashFragment, 1);
                UpdateCancelListener updateCancelListener = new UpdateCancelListener(splashFragment, 1);
                VersionChecker.showUpdateNotice(splashFragment.getContext(), splashDialogListener, updateCancelListener);
                return;
            }
            Object[] objArr3 = new Object[0];
            AppLogger.INSTANCE.log("this app is latest", objArr3);
        }
        splashFragment.checkForceUpdate();
    }
}
