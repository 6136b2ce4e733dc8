/*
 * Handles a dialog click where action decides both how target is cast and what the tap does.
 * Action 0 finishes the SplashFragment's activity, and 1 logs and opens the store page for the
 * app's package. Any other value posts an ActionEvent and then forwards the same click to target
 * as a wrapped listener. Each constructor call must pair a target of the matching type with its
 * action, or the cast throws ClassCastException when the button is tapped.
 */
package splash;

import android.content.DialogInterface;

import events.ActionEvent;
import events.EventBus;
import navigation.NotificationOpener;
import app.logging.AppLogger;

public final class SplashDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    /**
     * Held as Object because its type depends on action: a SplashFragment for 0 and 1, and a
     * DialogInterface.OnClickListener or null for any other value.
     */
    public final Object target;

    public SplashDialogListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0: {
                SplashFragment fragment = (SplashFragment) target;
                fragment.getActivity().finish();
                return;
            }
            case 1: {
                SplashFragment fragment = (SplashFragment) target;
                AppLogger.INSTANCE.log("go to play store");
                try {
                    NotificationOpener.openPlayStore(fragment.getActivity(), fragment.getActivity().getPackageName());
                    return;
                } catch (IllegalStateException | NullPointerException unused) {
                    return;
                }
            }
            default:
                DialogInterface.OnClickListener onClickListener = (DialogInterface.OnClickListener) target;
                // The event is posted before delegating and is posted even when no wrapped
                // listener was given.
                EventBus.INSTANCE.post(new ActionEvent(1));
                if (onClickListener != null) {
                    onClickListener.onClick(dialogInterface, which);
                }
                return;
        }
    }
}
