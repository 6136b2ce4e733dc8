package app.webfragment;

import android.content.DialogInterface;

import navigation.NotificationOpener;

public final class OpenUrlDialogListener implements DialogInterface.OnClickListener {
	public final TicketWebViewClient owner;
	public final String url;

	public OpenUrlDialogListener(final TicketWebViewClient owner, final String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// Dials the number (the url without "tel:"), using the fragment context of the owning client.
		NotificationOpener.dialNumber(this.owner.fragment.getContext(), this.url);
	}
}
