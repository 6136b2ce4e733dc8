/*
 * Lists markerless AR items, each row showing a thumbnail, a name and buttons whose state comes
 * from the item's conditions. Each item's isEnableAreaFilePlay flag picks the row's layout. When
 * it is set, a storage end date and a history button show; otherwise the area button shows. Taps
 * on the area and play buttons go to MarkerlessRecyclerViewAdapterListener.
 */
package studio.gallatec.kudanar.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.LazyHeaders;

import java.util.ArrayList;

import studio.gallatec.kudanar.R;
import studio.gallatec.kudanar.config.Constant;
import studio.gallatec.kudanar.helper.api.BasicAuthorization;
import studio.gallatec.kudanar.helper.data.artist.Conditions;
import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem;
import studio.gallatec.kudanar.helper.data.markerless.MarkerlessItem;
import studio.gallatec.kudanar.helper.interfaces.ARMarkerlessFragmentListener;
import studio.gallatec.kudanar.helper.interfaces.MarkerlessRecyclerViewAdapterListener;
import studio.gallatec.kudanar.helper.management.CMSUtilityFunctions;

public class MarkerlessRecyclerViewAdapter extends RecyclerView.Adapter<MarkerlessRecyclerViewAdapter.ViewHolder> {

    /**
     * Set from the parent in onCreateViewHolder; binding uses it for Glide and for string
     * resources.
     */
    private Context mContext;

    /**
     * The caller's list kept by reference; getItemCount and binding read it directly.
     */
    private final ArrayList<MarkerlessItem> mValues;
    private final ARMarkerlessFragmentListener mFragmentListener;
    private final MarkerlessRecyclerViewAdapterListener mAdapterListener;

    public MarkerlessRecyclerViewAdapter(ArrayList<MarkerlessItem> items, ARMarkerlessFragmentListener dialogFragmentListener,
                                         MarkerlessRecyclerViewAdapterListener adapterListener) {
        mValues = items;
        mFragmentListener = dialogFragmentListener;
        mAdapterListener = adapterListener;
    }

    @Override
    @SuppressLint("CheckResult")
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final MarkerlessItem markerlessItem = mValues.get(position);
        holder.mItem = markerlessItem;

        int artistId = mValues.get(position).getArtistId();
        MarkersInfoItem markerlessInfoItem = mValues.get(position).getMarkerlessInfoItem();

        // region - Glide setting
        LazyHeaders.Builder globalGlideAttributes = new LazyHeaders.Builder();
        globalGlideAttributes.addHeader(new BasicAuthorization(Constant.BASIC_AUTH_USER, Constant.BASIC_AUTH_PASS));
        globalGlideAttributes.build();

        String downloadUrl = markerlessInfoItem.getThumbnailFiledata().getDownloadUrl();
        // The background drawable is set before the load, so a recycled row does not keep showing
        // its previous thumbnail while the new one loads.
        holder.mItemImageThumbnail.setImageResource(R.drawable.item_image_bg);
        Glide.with(mContext)
            .load(downloadUrl)
                .o()
                .placeholder(R.drawable.item_image_bg)
                .diskCacheStrategy(DiskCacheStrategy.a)
                .into(holder.mItemImageThumbnail);
        // endregion -

        Conditions conditions = markerlessInfoItem.getConditions();
        final boolean isEnableAreaFilePlay = markerlessItem.isEnableAreaFilePlay();
        boolean areaLimitedFlag = false;
        boolean memberLimitedFlag = false;
        if ( conditions != null) {
            areaLimitedFlag = conditions.getAreaLimitedFlag();
            memberLimitedFlag = conditions.getMemberLimitedFlag();
        }

        holder.mItemNameTextView.setText(markerlessInfoItem.getName());
        // Example: with isEnableAreaFilePlay true the storage text and history button show and the
        // area button is hidden; with false it is the reverse.
        holder.mItemStorageTextView.setVisibility(isEnableAreaFilePlay ? View.VISIBLE : View.GONE);
        holder.mItemBtnAreaMarkerless.setEnabled(areaLimitedFlag);
        holder.mItemBtnAreaMarkerless.setVisibility(isEnableAreaFilePlay ? View.GONE : View.VISIBLE);
        holder.mItemBtnHistoryMarkerless.setVisibility(isEnableAreaFilePlay ? View.VISIBLE : View.GONE);
        holder.mItemBtnFlagMemberMarkerless.setEnabled(memberLimitedFlag);

        // Play is enabled on every bind, whatever the conditions.
        holder.mItemBtnPlayMarkerless.setEnabled(true);


        if (isEnableAreaFilePlay) {
            // 保存期限
            String endDate = markerlessInfoItem.getConditions().getAreaFilePlayEndTime();
            // The label resource is followed by the end time as formatted by CMSUtilityFunctions.
            String displayText = mContext.getResources().getString(R.string.markerless_play_storage_date) + CMSUtilityFunctions.toStringDateFormat(endDate);
            holder.mItemStorageTextView.setText(displayText);
        }

        //region on_touch
        holder.mItemBtnAreaMarkerless.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapterListener.onAreaMarkerlessButtonClicked(markerlessItem);
            }
        });

        holder.mItemBtnPlayMarkerless.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed is the one captured when this row was bound, along with the
                // item and its area-file-play flag.
                mAdapterListener.onPlayMarkerlessButtonClicked(position, markerlessItem, isEnableAreaFilePlay);
            }
        });

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // endregion -
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_adapter_ar_markerless, parent, false);
        mContext = parent.getContext();
        return new ViewHolder(view);
    }

    @Override public int getItemCount() {
        return mValues.size();
    }

    /**
     * Holds the row's views, looked up once at inflation.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;

        public final ImageView mItemImageThumbnail;
        public final TextView mItemNameTextView;
        public final TextView mItemStorageTextView;
        public final ImageButton mItemBtnAreaMarkerless;
        public final ImageButton mItemBtnHistoryMarkerless;
        public final ImageButton mItemBtnFlagMemberMarkerless;
        public final ImageButton mItemBtnPlayMarkerless;

        public ViewHolder(View v) {
            super(v);
            mView = v;

            mItemImageThumbnail = v.findViewById(R.id.itemImgThumbnail);
            mItemNameTextView = v.findViewById(R.id.itemNameTextView);
            mItemStorageTextView = v.findViewById(R.id.itemStorageTextView);
            mItemBtnAreaMarkerless = v.findViewById(R.id.itemBtnAreaMarkerless);
            mItemBtnHistoryMarkerless = v.findViewById(R.id.itemBtnHistoryMarkerless);
            mItemBtnFlagMemberMarkerless = v.findViewById(R.id.itemBtnFlagMemberMarkerless);
            mItemBtnPlayMarkerless = v.findViewById(R.id.itemBtnPlayMarkerless);
        }

        /**
         * Set on each bind to the item shown in the row.
         */
        public MarkerlessItem mItem;


        @Override
        public String toString() {
            return super.toString() + " '" + mItemNameTextView.getText() + "'";
        }
    }
}
