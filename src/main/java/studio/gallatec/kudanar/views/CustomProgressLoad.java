/*
 * A lazily created singleton that holds at most one ProgressDialog. showLoading always dismisses
 * any previous dialog before creating a horizontal bar with a maximum of 100. updateProgress sets
 * that bar, and hideProgress dismisses the dialog and drops it, so later updates are ignored.
 */
package studio.gallatec.kudanar.views;

import android.app.ProgressDialog;
import android.content.Context;

/** The one progress dialog of the AR screens, with the download percentage. */
public class CustomProgressLoad {
    private static CustomProgressLoad instance;
    private ProgressDialog dialog;

    /**
     * synchronized so that two threads cannot each create an instance.
     */
    public static synchronized CustomProgressLoad getInstance() {
        if (instance == null) {
            instance = new CustomProgressLoad();
        }
        return instance;
    }

    public void showLoading(Context context, boolean cancelable) {
        hideProgress();
        dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMax(100);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public void updateProgress(int percent) {
        if (dialog != null) {
            dialog.setProgress(percent);
        }
    }

    public void hideProgress() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
