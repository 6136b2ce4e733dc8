/*
 * Base for ticket pages on RedirectWebFragment: subclasses give the start URI and prepare
 * arguments, and this class turns mUri or the start URI into load_url. onCreate prepares arguments
 * before computing load_url, refreshPage repeats both steps, and reloadWebView replaces the page
 * shown.
 */
package app.webfragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

/**
 * A ticket library page hosted like RedirectWebFragment, with its bottom navigation and its login
 * handling: the "mUri" argument (else the start URI) is opened as the host's load_url.
 */
public abstract class TicketBaseFragment extends RedirectWebFragment {

	public abstract Uri getStartUri();

	public abstract void prepareArguments();

	public abstract void onContentLoaded();

	public abstract void onReturnFromLogin();

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prepareArguments();
		// Runs after prepareArguments, so the subclass's argument changes are already in place;
		// the fragment must have an arguments bundle.
		takeLoadUrl();
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		soltaraHelper.setOnLoadInterface(this::onContentLoaded);
	}

	/** Takes the arguments afresh and opens the page again. */
	public final void refreshPage() {
		prepareArguments();
		reloadWebView();
	}

	/** Opens the page again in place of the one shown. */
	public final void reloadWebView() {
		takeLoadUrl();
		// Removes the container's last child before loadPage; the container must hold at least one
		// child, or this throws.
		webContainer.removeViewAt(webContainer.getChildCount() - 1);
		loadPage();
	}

	private void takeLoadUrl() {
		final String url = getArguments().getString("mUri");
		getArguments().putString("load_url", url != null ? url : getStartUri().toString());
	}
}
