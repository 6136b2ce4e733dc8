/*
 * Lists AR history entries, each row showing a thumbnail, timestamp, marker name and content name,
 * and supports an edit mode for deleting entries. Outside edit mode a row tap opens the entry
 * through ARHistoryFragmentListener. In edit mode, taps and checkboxes set each HistoryItem's
 * select flag. removeFromItemSelect then reads those flags to delete content folders, drop rows
 * and save the remaining list as local history. The adapter changes the caller's list in place and
 * reports selection, edit-mode and data changes through HistoryRecyclerViewAdapterListener.
 */
package studio.gallatec.kudanar.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.LazyHeaders;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import studio.gallatec.kudanar.R;
import studio.gallatec.kudanar.config.Constant;
import studio.gallatec.kudanar.fragments.ARHistoryDialogFragment;
import studio.gallatec.kudanar.helper.api.BasicAuthorization;
import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem;
import studio.gallatec.kudanar.helper.data.history.HistoryData;
import studio.gallatec.kudanar.helper.data.history.HistoryItem;
import studio.gallatec.kudanar.helper.interfaces.ARHistoryFragmentListener;
import studio.gallatec.kudanar.helper.interfaces.HistoryRecyclerViewAdapterListener;
import studio.gallatec.kudanar.helper.management.CMSFileManager;
import studio.gallatec.kudanar.helper.management.CMSHistoryManager;
import studio.gallatec.kudanar.helper.management.CMSUtilityFunctions;

public class HistoryRecyclerViewAdapter
    extends RecyclerView.Adapter<HistoryRecyclerViewAdapter.ViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder, so binding and the success dialog rely on a
     * view holder having been created first.
     */
    private Context mContext;
    private boolean isEditMode;

    private final ARHistoryDialogFragment mARHistoryDialogFragment;
    /**
     * The caller's list by reference, so removals here change the caller's list too.
     */
    private final ArrayList<HistoryItem> mValues;
    private final ARHistoryFragmentListener mFragmentListener;
    private final HistoryRecyclerViewAdapterListener mAdapterListener;

    public HistoryRecyclerViewAdapter(
        ARHistoryDialogFragment arHistoryDialogFragment,
        ArrayList<HistoryItem> items,
        ARHistoryFragmentListener dialogFragmentListener,
        HistoryRecyclerViewAdapterListener adapterListener
    ) {
        mARHistoryDialogFragment = arHistoryDialogFragment;
        mValues = items;
        mFragmentListener = dialogFragmentListener;
        mAdapterListener = adapterListener;
    }

    /**
     * Shows a non-cancelable confirmation, then after 1000 ms dismisses it and leaves edit mode,
     * which clears selections and rebinds all rows. The no-argument Handler posts to the calling
     * thread's looper, so this must run on a thread that has one, such as the main thread.
     */
    private void displayRemoveSuccess() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
        builder.setMessage(R.string.msg_remove_history_success);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                alertDialog.dismiss();
                setEditMode(false);
            }
        }, 1000);

    }

    @Override public int getItemCount() {
        return mValues.size();
    }

    /**
     * True once any item is selected; an empty list gives false.
     */
    public boolean isCheckedItemRemove() {
        for (int i = 0; i < mValues.size(); ++i) {
            if (mValues.get(i).isSelect()) {
                return true;
            }
        }
        return false;
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    @Override
    @SuppressLint("CheckResult")
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final HistoryItem historyItem = mValues.get(position);
        holder.mItem = historyItem;


        final int artistId = historyItem.getArtistId();
        final MarkersInfoItem markersInfo = historyItem.getMarkersInfo();
        final Date timeStamp = historyItem.getTimeStamp();

        // region - Glide setting
        LazyHeaders.Builder globalGlideAttributes = new LazyHeaders.Builder();
        globalGlideAttributes.addHeader(new BasicAuthorization(Constant.BASIC_AUTH_USER, Constant.BASIC_AUTH_PASS));
        globalGlideAttributes.build();

        // Loads the marker's thumbnail into the row, showing item_image_bg until it arrives.
        String downloadUrl = markersInfo.getThumbnailFiledata().getDownloadUrl();
        Glide.with(mContext)
            .load(downloadUrl)
            .diskCacheStrategy(DiskCacheStrategy.a)
            .o()
            .placeholder(R.drawable.item_image_bg)
            .into(holder.mItemImageThumbnail);

        // endregion -

        holder.mItemTimeStamp.setText(CMSUtilityFunctions.toTimeStampStringDate(timeStamp));
        holder.mItemMarkerInfoName.setText(markersInfo.getName());
        holder.mItemContentInfoName.setText(markersInfo.getContentInfo().getContentName());
        // The row's old listener is dropped first, so showing this item's state does not
        // change the item the row showed before.
        holder.mItemCheckboxRemove.setOnCheckedChangeListener(null);
        holder.mItemCheckboxRemove.setChecked(historyItem.isSelect());
        // The checkbox shows only in edit mode, but the row binds its selected state either way.
        holder.mItemCheckboxRemove.setVisibility(isEditMode ? View.VISIBLE : View.GONE);


        // When the user toggles the checkbox, the item's selection is updated and the adapter
        // listener is notified.
        holder.mItemCheckboxRemove.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                historyItem.setSelect(isChecked);
                mAdapterListener.onHistoryRecyclerViewOnCheckedChanged();
            }
        });

        // In edit mode a tap flips the item's selection and mirrors it on the checkbox. Because
        // the checkbox then changes state, its listener also runs and notifies the adapter
        // listener. Outside edit mode the tap hands the item to the fragment listener.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( isEditMode) {
                    boolean isSelected = !historyItem.isSelect();
                    historyItem.setSelect(isSelected);
                    holder.mItemCheckboxRemove.setChecked(isSelected);
                } else {
                    mFragmentListener.onHistoryListFragmentInteraction(mARHistoryDialogFragment, historyItem);
                }
            }
        });
    }

    @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_adapter_ar_history, parent, false);
        mContext = parent.getContext();
        return new ViewHolder(view);
    }

    /**
     * Deletes each selected item's content folder and removes the item from the list. It then
     * saves the list to the local history JSON, passes it to the listener and shows the success
     * dialog. Example: with A and C selected in A, B, C, A is removed at position 0, B moves i to
     * 1, and C, now at position 1, is removed there.
     */
    public void removeFromItemSelect() {
        int i = 0;
        for ( Iterator<HistoryItem> historyItemIterator = mValues.iterator(); historyItemIterator.hasNext(); ) {
            HistoryItem historyItem = historyItemIterator.next();
            if ( historyItem.isSelect() ) {
                // Delete folder
                int artistId = historyItem.getArtistId();
                MarkersInfoItem markersInfoItem = historyItem.getMarkersInfo();
                File contentFolderFromMarkersInfoItem = CMSFileManager.getContentFolderFromMarkersInfoItem(artistId, markersInfoItem);
                CMSFileManager.deleteFileIfExists(contentFolderFromMarkersInfoItem);

                // remove in cell
                historyItemIterator.remove();
                notifyItemRemoved(i);
                notifyItemRangeChanged(i, mValues.size());
            } else {
                // Only kept items advance the adapter position
                ++i;
            }
        }
        // The stored history's marker items are replaced by the remaining list before it is saved.
        HistoryData history = CMSHistoryManager.getHistory();
        history.setMarkerHistoryItems(mValues);
        CMSHistoryManager.saveLocalHistoryJSON(history);
        mAdapterListener.onHistoryRecyclerViewOnDataUpdate(mValues);
        HistoryRecyclerViewAdapter.this.displayRemoveSuccess();
    }

    /**
     * Selections are cleared and the listener is told, then every row is rebound so checkbox
     * visibility matches the new mode.
     */
    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        for (HistoryItem historyItem : mValues) {
            historyItem.setSelect(false);
        }
        mAdapterListener.onHistoryRecyclerViewChangeEditModeMode(editMode);
        notifyDataSetChanged();
    }

    /**
     * Holds the row's views, looked up once when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;

        public final ImageView mItemImageThumbnail;
        public final TextView mItemTimeStamp;
        public final TextView mItemMarkerInfoName;
        public final TextView mItemContentInfoName;
        public final CheckBox mItemCheckboxRemove;

        /**
         * Set on each bind to the item the row currently shows.
         */
        public HistoryItem mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;

            mItemImageThumbnail = view.findViewById(R.id.itemImgThumbnail);
            mItemTimeStamp = view.findViewById(R.id.itemTimeStamp);
            mItemMarkerInfoName = view.findViewById(R.id.itemMarkerInfoName);
            mItemContentInfoName = view.findViewById(R.id.itemContentInfoName);
            mItemCheckboxRemove = view.findViewById(R.id.itemCheckboxRemove);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mItemMarkerInfoName.getText() + "'";
        }
    }
}
