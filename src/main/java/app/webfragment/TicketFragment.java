package app.webfragment;

import android.net.Uri;

import com.twicejapan.sp.R;

/**
 * The ticket page of TicketModalActivity, opened at its "initial_url_string" argument.
 */
public class TicketFragment extends TicketBaseFragment {

	@Override
	public Uri getStartUri() {
		return Uri.parse(getArguments().getString("initial_url_string", ""));
	}

	@Override
	public void prepareArguments() {
	}

	@Override
	public String getBaseUrl() {
		return getString(R.string.ticket_base_url);
	}

	@Override
	public void onContentLoaded() {
	}

	@Override
	public boolean onBackPressed() {
		return false;
	}

	@Override
	public void onReturnFromLogin() {
	}
}
