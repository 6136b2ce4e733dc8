package main;

import android.content.DialogInterface;

import jp.co.jalmevel.emtgapp.activities.MainActivity;

/**
 * The forced-update button: opens the store.
 */
public final class VersionCallback implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public VersionCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openPlayStore();
    }
}
