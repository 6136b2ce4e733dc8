package studio.gallatec.kudanar.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import studio.gallatec.kudanar.R;
import studio.gallatec.kudanar.helper.data.markerless.MarkerlessItem;

/** Shows a markerless item's area guide text. */
public class ARAreaGuideDialogFragment extends DialogFragment {
    private static final String ARG_MARKERLESS_ITEM = "markerless_item";

    public static ARAreaGuideDialogFragment newInstance(MarkerlessItem markerlessItem) {
        ARAreaGuideDialogFragment fragment = new ARAreaGuideDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_MARKERLESS_ITEM, markerlessItem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MarkerlessItem item = (MarkerlessItem) getArguments().getSerializable(ARG_MARKERLESS_ITEM);
        return new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme)
                .setMessage(item.getMarkerlessInfoItem().getConditions().getAreaGuide())
                .setPositiveButton(R.string.close, null)
                .create();
    }
}
