/*
 * Host callbacks of the history dialog, for a chosen HistoryItem and for the dialog closing, each
 * passing the DialogFragment that raised it.
 */
package studio.gallatec.kudanar.helper.interfaces;

import android.app.DialogFragment;

import studio.gallatec.kudanar.helper.data.history.HistoryItem;

public interface ARHistoryFragmentListener {
    void onHistoryListFragmentInteraction(DialogFragment dialogFragment, HistoryItem historyItem);

    void onHistoryFragmentDismiss(DialogFragment dialogFragment);
}
