/*
 * Ticket page for the modal: it starts at initial_url_string and hides the bottom tab, and its
 * load and login callbacks do nothing.
 */
package app.webfragment;

import android.net.Uri;

/**
 * The ticket page of TicketModalActivity, opened at its "initial_url_string" argument.
 */
public class TicketFragment extends TicketBaseFragment {

	@Override
	public Uri getStartUri() {
		return Uri.parse(getArguments().getString("initial_url_string", ""));
	}

	/** The modal's page shows no bottom navigation: its items lead to MainActivity's tabs. */
	@Override
	public void prepareArguments() {
		// Runs on each onCreate and refreshPage, so the flag is set again every time.
		getArguments().putBoolean("should_show_bottom_tab", false);
	}

	@Override
	public void onContentLoaded() {
	}

	@Override
	public boolean onBackPressed() {
		// Never consumes the back press.
		return false;
	}

	@Override
	public void onReturnFromLogin() {
	}
}
