package studio.gallatec.kudanar.fragments;

import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import studio.gallatec.kudanar.R;
import studio.gallatec.kudanar.adapter.HistoryRecyclerViewAdapter;
import studio.gallatec.kudanar.helper.data.history.HistoryItem;
import studio.gallatec.kudanar.helper.interfaces.ARHistoryFragmentListener;
import studio.gallatec.kudanar.helper.interfaces.HistoryRecyclerViewAdapterListener;
import studio.gallatec.kudanar.helper.management.CMSHistoryManager;

/**
 * The marker history, newest first. A tap opens an entry; in edit mode the checked entries can be
 * removed. Close tells the listener.
 */
public class ARHistoryDialogFragment extends DialogFragment implements HistoryRecyclerViewAdapterListener {

    private ARHistoryFragmentListener mListener;
    private HistoryRecyclerViewAdapter mAdapter;
    private Button mBtnEdit;
    private Button mBtnRemove;
    private TextView mEmptyTextView;

    public static ARHistoryDialogFragment newInstance() {
        return new ARHistoryDialogFragment();
    }

    public void setListener(ARHistoryFragmentListener listener) {
        mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(getActivity());
        Button btnClose = new Button(getActivity());
        btnClose.setText(R.string.close);
        btnClose.setOnClickListener(v -> mListener.onHistoryFragmentDismiss(this));
        mBtnEdit = new Button(getActivity());
        mBtnEdit.setText("Edit");
        mBtnEdit.setOnClickListener(v -> mAdapter.setEditMode(!mAdapter.isEditMode()));
        mBtnRemove = new Button(getActivity());
        mBtnRemove.setText("Remove");
        mBtnRemove.setVisibility(View.GONE);
        mBtnRemove.setEnabled(false);
        mBtnRemove.setOnClickListener(v -> mAdapter.removeFromItemSelect());
        bar.addView(btnClose);
        bar.addView(mBtnEdit);
        bar.addView(mBtnRemove);
        root.addView(bar);

        mEmptyTextView = new TextView(getActivity());
        mEmptyTextView.setText(R.string.history_empty_data);
        mEmptyTextView.setTextColor(Color.BLACK);
        root.addView(mEmptyTextView);

        ArrayList<HistoryItem> items = CMSHistoryManager.getMarkerHistoryItemListByDescendingTimeStamp();
        RecyclerView list = new RecyclerView(getActivity());
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new HistoryRecyclerViewAdapter(this, items, mListener, this);
        list.setAdapter(mAdapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        onHistoryRecyclerViewOnDataUpdate(items);
        return root;
    }

    @Override
    public void onHistoryRecyclerViewOnCheckedChanged() {
        mBtnRemove.setEnabled(mAdapter.isCheckedItemRemove());
    }

    @Override
    public void onHistoryRecyclerViewOnDataUpdate(ArrayList<HistoryItem> historyItems) {
        mEmptyTextView.setVisibility(historyItems.isEmpty() ? View.VISIBLE : View.GONE);
        mBtnEdit.setEnabled(!historyItems.isEmpty());
    }

    @Override
    public void onHistoryRecyclerViewChangeEditModeMode(boolean isEditMode) {
        mBtnRemove.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        mBtnRemove.setEnabled(false);
    }
}
