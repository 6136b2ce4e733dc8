/*
 * Shows markerless AR content as a RecyclerView list, filled by a CMSContentManagement download
 * that starts whenever the fragment becomes visible to the user. The CMSContentManagementInterface
 * callbacks share one progress overlay, an empty-list label and error dialogs. Tapping play first
 * runs an asynchronous member check. Members are sent either to a map fragment or to a playback
 * fragment on the host ARViewActivity. The tapped position is kept so that onResume can refresh
 * that item's area-save history and play window. The host must be an ARViewActivity, because
 * onAttach casts the context to it.
 */
package studio.gallatec.kudanar.fragments.markerless;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;

import studio.gallatec.kudanar.R;
import studio.gallatec.kudanar.activitys.ARViewActivity;
import studio.gallatec.kudanar.adapter.MarkerlessRecyclerViewAdapter;
import studio.gallatec.kudanar.config.EtgmARManagement;
import studio.gallatec.kudanar.fragments.ARAreaGuideDialogFragment;
import studio.gallatec.kudanar.helper.data.artist.Conditions;
import studio.gallatec.kudanar.helper.data.markerless.MarkerlessItem;
import studio.gallatec.kudanar.helper.enums.MemberAuthType;
import studio.gallatec.kudanar.helper.interfaces.ARMarkerlessFragmentListener;
import studio.gallatec.kudanar.helper.interfaces.MarkerlessRecyclerViewAdapterListener;
import studio.gallatec.kudanar.helper.management.CMSContentManagement;
import studio.gallatec.kudanar.helper.management.CMSContentManagementInterface;
import studio.gallatec.kudanar.helper.management.CMSHistoryManager;
import studio.gallatec.kudanar.helper.management.CMSMemberAuthInterface;
import studio.gallatec.kudanar.helper.management.CMSUtilityFunctions;
import studio.gallatec.kudanar.views.CustomProgressLoad;

/**
 * A fragment representing a list of Items.
 */
public class ARMarkerlessListFragment extends Fragment implements MarkerlessRecyclerViewAdapterListener, CMSContentManagementInterface {

    private static final String TAG = "ARMarkerlessListFragment";

    /**
     * Back-stack tag passed to the host activity when the playback fragment is stacked.
     */
    private static final String TAG_MARKERLESS_FRAGMENT = "markerless_fragment";

    /**
     * Back-stack tag passed to the host activity when the map fragment is stacked.
     */
    private static final String TAG_MAP_MARKERLESS_FRAGMENT = "map_markerless_fragment";

    /**
     * Tag under which the area guide dialog is shown.
     */
    private static final String TAG_DIALOG_AREA_GUIDE_FRAGMENT = "area_guide_fragment";

    /**
     * A value of 1 or less gives a vertical list; a larger value gives a grid with that many
     * columns.
     */
    private int mColumnCount = 1;

    /**
     * Handed to the adapter in onCreateView, so setListener must be called before the view is
     * created for the adapter to receive it.
     */
    private ARMarkerlessFragmentListener mListener;

    /**
     * Cleared and refilled in place rather than reassigned, so it stays the same object that was
     * handed to the adapter.
     */
    private ArrayList<MarkerlessItem> mMarkerlessItems = new ArrayList<>();

    private MarkerlessRecyclerViewAdapter mAdapter;

    private RecyclerView mMarkerlessRecyclerView;

    private TextView mEmptyTextView;

    private Context mContext;

    private ARViewActivity mARViewActivity;

    /**
     * Row index of the last item sent to playback, or -1 if none yet; onResume uses it to refresh
     * that row's history state.
     */
    private int mClickPosition = -1;

    private CMSContentManagement mCmsContentManagement;

    /**
     * Set to true each time the fragment becomes visible and starts a download.
     */
    public boolean hasLoadedOnce;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public ARMarkerlessListFragment() {
    }

    public static ARMarkerlessListFragment newInstance() {
        ARMarkerlessListFragment fragment = new ARMarkerlessListFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ar_markerless_list, container, false);

        mMarkerlessRecyclerView = (RecyclerView) view.findViewById(R.id.markerlessList);
        mEmptyTextView = (TextView) view.findViewById(R.id.emptyTextView);

        // Set the adapter
        Context context = view.getContext();
        // Replaces the context stored in onAttach with the inflated view's context, which the
        // dialogs and progress overlay use later.
        mContext = context;

        if (mColumnCount <= 1) {
            mMarkerlessRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        } else {
            mMarkerlessRecyclerView.setLayoutManager(new GridLayoutManager(context, mColumnCount));
        }

        // The fragment passes itself as the adapter's click callback, which receives the play and
        // area buttons below.
        mAdapter = new MarkerlessRecyclerViewAdapter(mMarkerlessItems, mListener, this);
        mMarkerlessRecyclerView.setAdapter(mAdapter);


        return view;
    }

    @Override
    public void onAttach(Context context) {
        // In androidx, super.onAttach(Context) calls onAttach(Activity) when an activity hosts the
        // fragment. Both bodies then run, and the manager built here replaces the one built there.
        super.onAttach(context);
        mContext = context;
        // Throws ClassCastException if the host is not an ARViewActivity.
        mARViewActivity = (ARViewActivity) context;
        mCmsContentManagement = new CMSContentManagement(this, context);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
        mARViewActivity = (ARViewActivity) activity;
        mCmsContentManagement = new CMSContentManagement(this, activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /*
      CMSContentManagementInterface
     */

    @Override
    public void startDownload() {
        // Hides the empty label so it does not show under the progress overlay while a download
        // runs.
        mEmptyTextView.setVisibility(View.GONE);
        CustomProgressLoad.getInstance().showLoading(mContext, false);
    }

    @Override
    public void progressDownload(int progress) {

        CustomProgressLoad.getInstance().updateProgress(progress);
    }

    @Override
    public void setUpMarkerlesses(ArrayList<MarkerlessItem> list) {

        // The list is replaced as a whole, and notifyDataSetChanged redraws every row rather than
        // animating changes.
        mMarkerlessItems.clear();
        mMarkerlessItems.addAll(list);
        mAdapter.notifyDataSetChanged();

        // An empty result shows the label; a non-empty one scrolls back to the first row, because
        // a reload could otherwise leave the view at a stale offset.
        if (mMarkerlessItems.size() != 0) {
            mMarkerlessRecyclerView.scrollToPosition(0);
            mEmptyTextView.setVisibility(View.GONE);
        } else {
            mEmptyTextView.setVisibility(View.VISIBLE);
        }

        CustomProgressLoad.getInstance().hideProgress();
    }

    @Override
    public void cannotConnectedToNetwork() {
        // Hides the overlay before showing the dialog, so the dialog is not covered by it.
        CustomProgressLoad.getInstance().hideProgress();
        displayErrorNetworkDialog();
    }

    @Override
    public void cannotDownload(String errorMessage) {
        CustomProgressLoad.getInstance().hideProgress();
        displayCantDownload(errorMessage);
    }

    /**
     * ダウンロードに失敗しました。
     */
    private void displayCantDownload(String message) {
        alertErrorDialog(message);
    }

    /**
     * AlertDialogでエラーに関する内容を表示
     */
    private void alertErrorDialog(String message) {
        // Not cancelable, so only the close button dismisses it; the message comes from the
        // caller.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
        builder.setTitle(R.string.title_cant_download);
        builder.setMessage(message);

        builder.setPositiveButton(R.string.close, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        Dialog alert = builder.create();

        alert.setCancelable(false);
        alert.show();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every switch to visible, not only the first, so each visit reloads the list from
        // the server.
        if (isVisibleToUser) {
            downloadMarkerless();
            hasLoadedOnce = true;
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        // Refreshes the last played row before the navigation bar is set up for the list screen.
        checkUpdateHistoryData();

        mARViewActivity.showActionBarDrawerToggle();
        mARViewActivity.hideNavigationBarBackButton();
        mARViewActivity.showNavigationBarCloseButton();
        mARViewActivity.setNavigationBarBackButtonImage(R.drawable.btn_back);
    }

    /**
     * 履歴の有無を判定し、有る場合は、ボタンの状態を表示
     */
    private void checkUpdateHistoryData() {

        // Skipped until something has been played.
        if (mClickPosition != -1) {
            MarkerlessItem markerlessItem = mMarkerlessItems.get(mClickPosition);
            // Example: saved history true, saveFlag true, and the current time between the play
            // start and end gives enableAreaFilePlay true. If any of the three fails, the value is
            // false.
            boolean history = CMSHistoryManager.checkMarkerlessAreaSave(markerlessItem.getMarkerlessInfoItem());
            markerlessItem.setAreaSave(history);

            Conditions conditions = markerlessItem.getMarkerlessInfoItem().getConditions();
            boolean isInBetween = false;
            if (history) {
                // 抽出可能状態か判定
                if (markerlessItem.getMarkerlessInfoItem().getContentInfo().getSaveFlag()) {
                    isInBetween = CMSUtilityFunctions.isDateInBetween(conditions.getAreaFilePlayStartTime(), conditions.getAreaFilePlayEndTime(), new Date());
                }
            }

            // 現在日時が保存可能期間中なら抽出可能
            markerlessItem.setEnableAreaFilePlay(isInBetween);

            // 更新
            mAdapter.notifyDataSetChanged();
        }
    }

    /*
      MarkerlessRecyclerViewAdapterListener
     */

    @Override
    public void onPlayMarkerlessButtonClicked(final int position, final MarkerlessItem markerlessItem, final Boolean isOpenFromAreaSave) {
        // Asynchronous check; start shows the overlay, and either onResponse or onFailure hides
        // it.
        mCmsContentManagement.checkMemberAuth(EtgmARManagement.getInstance().getServiceCode(), markerlessItem.getMarkerlessInfoItem(), new CMSMemberAuthInterface() {
            @Override
            public void start() {
                //仮想の処理中 くるくる
                CustomProgressLoad.getInstance().showLoading(mContext, false);
            }

            @Override
            public void onResponse(MemberAuthType memberAuthType) {
                //処理終了
                CustomProgressLoad.getInstance().hideProgress();

                // Stores the auth result on the item's conditions before branching, so later
                // screens can read it.
                markerlessItem.getMarkerlessInfoItem().getConditions().setMemberAuthType(memberAuthType);
                // Only Member plays; any other auth type gets the not-member alert.
                if (memberAuthType == MemberAuthType.Member) {
                    //メンバーのみ再生
                    playContent(position, markerlessItem, isOpenFromAreaSave);
                } else {
                    //非会員のとき
                    alertDisplayNotMember();
                }
            }

            @Override
            public void onFailure(String message) {
                //処理終了
                CustomProgressLoad.getInstance().hideProgress();
                alertErrorDialog(message);
            }
        });
    }


    @Override
    public void onAreaMarkerlessButtonClicked(final MarkerlessItem markerlessItem) {
        ARAreaGuideDialogFragment dialog = ARAreaGuideDialogFragment.newInstance(markerlessItem);
        dialog.setCancelable(false);
        // Uses the activity's platform FragmentManager, not the androidx child manager. It is not
        // cancelable, so the dialog must close itself.
        dialog.show(getActivity().getFragmentManager(), TAG_DIALOG_AREA_GUIDE_FRAGMENT);
    }

    /**
     * Networkエラーの表示
     */
    private void displayErrorNetworkDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
        builder.setTitle(R.string.title_cant_download);
        builder.setMessage(R.string.msg_cant_download);

        builder.setPositiveButton(R.string.close, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                // Unlike the download error dialog, closing this one finishes the whole activity.
                mARViewActivity.finish();
            }
        });

        Dialog alert = builder.create();

        alert.setCancelable(false);
        alert.show();

    }

    private void alertDisplayNotMember() {
        //メンバーのみ再生
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
        builder.setMessage(R.string.msg_alert_not_member);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        Dialog alert = builder.create();
        alert.setCancelable(false);
        alert.show();
    }

    /**
     * Example: areaLimitedFlag true and isOpenFromAreaSave false opens the map fragment. Area
     * limited with the flag true, or any item that is not area limited, opens playback directly.
     * The Boolean is unboxed only when areaLimitedFlag is true, and a null value throws there.
     */
    private void playContent(int position, MarkerlessItem markerlessItem, final Boolean isOpenFromAreaSave) {

        // Recorded before navigating so onResume can find this row on return.
        mClickPosition = position;
        if (markerlessItem.getMarkerlessInfoItem().getConditions().getAreaLimitedFlag() && !isOpenFromAreaSave) {
            // エリア指定型 且つ エリア履歴保存再生フラグがFalseなら移動型へ

            ARMapMarkerlessFragment arMapMarkerlessFragment = ARMapMarkerlessFragment.newInstance(markerlessItem);

            ((ARViewActivity) getActivity()).addStackFragmentViewMapMarkerless(arMapMarkerlessFragment, TAG_MAP_MARKERLESS_FRAGMENT);
        } else {

            // The flag is passed on so that playback knows it was opened from a saved area.
            ARMarkerlessFragment arMarkerlessFragment = ARMarkerlessFragment.newInstance(markerlessItem, isOpenFromAreaSave);

            ((ARViewActivity) getActivity()).addStackFragmentViewMarkerless(arMarkerlessFragment, TAG_MARKERLESS_FRAGMENT);
        }
    }

    public void downloadMarkerless() {
        // Results come back through the interface callbacks above: startDownload,
        // progressDownload, then setUpMarkerlesses or one of the failure handlers.
        mCmsContentManagement.downloadMarkerless();
    }

    public void setListener(ARMarkerlessFragmentListener listener) {
        mListener = listener;
    }
}
