/*
 * Dialog click listener that sends the user to the store from the version dialogs.
 */
package dialog;

import android.content.DialogInterface;

import jp.co.jalmevel.emtgapp.activities.MainActivity;

/**
 * The update button of the version dialogs, forced or not: opens the store.
 */
public final class UpdateDialogAction implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public UpdateDialogAction(MainActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Runs for any button it is attached to; the kind given at construction plays no part.
        activity.openPlayStore();
    }
}
