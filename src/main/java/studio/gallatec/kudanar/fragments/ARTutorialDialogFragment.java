package studio.gallatec.kudanar.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import studio.gallatec.kudanar.R;
import studio.gallatec.kudanar.helper.interfaces.ARTutorialFragmentListener;

/** The first screen of the AR view; closing it tells the listener. */
public class ARTutorialDialogFragment extends DialogFragment {

    private ARTutorialFragmentListener mListener;

    public static ARTutorialDialogFragment newInstance() {
        return new ARTutorialDialogFragment();
    }

    public void setListener(ARTutorialFragmentListener listener) {
        mListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme)
                .setPositiveButton(R.string.ok, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        mListener.arTutorialViewDismiss();
    }
}
