/*
 * A single shared click listener, reachable through INSTANCE. Whichever button it is set on, a
 * click dismisses the dialog.
 */
package main;

import android.content.DialogInterface;

/**
 * The update notice's cancel button: closes the notice.
 */
public final class UpdateCallback implements DialogInterface.OnClickListener {
    public static final UpdateCallback INSTANCE = new UpdateCallback();

    private UpdateCallback() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
