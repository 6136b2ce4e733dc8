package dialog;

import android.content.DialogInterface;

import jp.co.jalmevel.emtgapp.activities.MainActivity;

/**
 * The update notice's update button: opens the store.
 */
public final class UpdateDialogAction implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public UpdateDialogAction(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openPlayStore();
    }
}
