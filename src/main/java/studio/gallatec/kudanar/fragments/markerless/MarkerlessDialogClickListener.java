/*
 * Dialog click listener that forwards the dialog and the pressed button index to one of two
 * fragment handlers, chosen by an action code fixed at construction.
 */
package studio.gallatec.kudanar.fragments.markerless;

import android.content.DialogInterface;

/**
 * Routes a dialog button click to one of two handlers of {@link ARMarkerlessFragment}.
 */
public final class MarkerlessDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final ARMarkerlessFragment fragment;

    public MarkerlessDialogClickListener(ARMarkerlessFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Action 0 goes to the error handler; every other value, negatives included, goes to the
        // network handler.
        switch (action) {
            case 0:
                fragment.onAlertErrorOkClicked(dialog, which);
                return;
            default:
                fragment.onAlertNetworkOkClicked(dialog, which);
                return;
        }
    }
}
