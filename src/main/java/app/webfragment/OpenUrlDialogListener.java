package app.webfragment;

import android.content.DialogInterface;

import app.session.BrowserLauncher;

public final class OpenUrlDialogListener implements DialogInterface.OnClickListener {
	public final TicketWebViewClient owner;
	public final String url;

	public OpenUrlDialogListener(final TicketWebViewClient owner, final String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// Opens the url in an external browser whichever button was pressed, using the fragment
		// context of the owning client.
		BrowserLauncher.open(this.owner.fragment.getContext(), this.url);
	}
}
