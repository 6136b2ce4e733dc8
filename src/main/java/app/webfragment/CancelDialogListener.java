/*
 * Handles dialog clicks according to mode: mode 0 cancels the dialog, and any other mode passes
 * dialog and which to ARMapMarkerlessFragment.cancelAlertDialog.
 */
package app.webfragment;

import android.content.DialogInterface;

import studio.gallatec.kudanar.fragments.markerless.ARMapMarkerlessFragment;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
	/**
	 * Shared stateless instances, one per mode, so callers need not create their own.
	 */
	public static final CancelDialogListener cancelInstance = new CancelDialogListener(0);
	public static final CancelDialogListener arMapInstance = new CancelDialogListener(1);

	public final int mode;

	public CancelDialogListener(final int mode) {
		this.mode = mode;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		switch (this.mode) {
			case 0 -> {
				dialog.cancel();
			}
			default -> {
				ARMapMarkerlessFragment.cancelAlertDialog(dialog, which);
			}
		}
	}
}
