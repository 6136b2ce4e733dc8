/*
 * Lets the history list adapter report a check change, an updated list of HistoryItem, and
 * entering or leaving edit mode.
 */
package studio.gallatec.kudanar.helper.interfaces;

import java.util.ArrayList;

import studio.gallatec.kudanar.helper.data.history.HistoryItem;

public interface HistoryRecyclerViewAdapterListener {
    void onHistoryRecyclerViewOnCheckedChanged();

    void onHistoryRecyclerViewOnDataUpdate(ArrayList<HistoryItem> historyItems);

    void onHistoryRecyclerViewChangeEditModeMode(boolean isEditMode);
}
