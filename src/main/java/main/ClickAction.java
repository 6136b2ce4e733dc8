package main;

import android.content.DialogInterface;

/**
 * Cancel of the Play-services error dialog: start-up goes on without them.
 */
public final class ClickAction implements DialogInterface.OnCancelListener {
    public static final ClickAction INSTANCE = new ClickAction();

    private ClickAction() {
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
