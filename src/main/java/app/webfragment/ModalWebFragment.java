/*
 * While errorShown is set, resuming reloads, pausing stops the VersionChecker check and back
 * finishes the activity. Back returns true in every case.
 */
package app.webfragment;

import helper.VersionChecker;

public class ModalWebFragment extends BaseWebFragment {

	@Override
	public void onResume() {
		super.onResume();
		if (errorShown) {
			reload();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (errorShown) {
			VersionChecker.instance.stopCheck();
		}
	}

	@Override
	public boolean onBackPressed() {
		if (errorShown) {
			getActivity().finish();
		}
		return true;
	}
}
