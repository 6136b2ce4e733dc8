/*
 * A single shared instance, reachable through INSTANCE because the constructor is private. Its
 * cancel callback runs no code.
 */
package main;

import android.content.DialogInterface;

/**
 * Cancel of the Play-services error dialog: start-up goes on without them.
 */
public final class PlayServicesCancelListener implements DialogInterface.OnCancelListener {
    public static final PlayServicesCancelListener INSTANCE = new PlayServicesCancelListener();

    private PlayServicesCancelListener() {
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
