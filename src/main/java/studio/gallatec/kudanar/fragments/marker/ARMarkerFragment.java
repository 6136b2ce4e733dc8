/*
 * Runs the marker side of an AR view. It fetches marker data, loads each marker image into the
 * host activity's augmented-image database, and reacts to tracked images by checking membership
 * and downloading content. It then shows that content as a looping video on the tracked image, as
 * a link prompt, or as a sticker overlay. Tracking events come in through ArCoreTrackingListener
 * callbacks from ARViewActivity, and download results come back through
 * CMSContentManagementInterface callbacks such as setUpTrackers and setUpContent. The fields
 * mCurrentMarkerMode, isLoading and mCurrentOpenContentInfoType decide which callbacks act, and
 * much of the shared state lives on the activity: the tracker database, media player, anchor and
 * fullscreen nodes. onBackToScanView undoes the content display and returns to scanning.
 */
package studio.gallatec.kudanar.fragments.marker;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.PixelCopy;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.ar.core.AugmentedImage;
import com.google.ar.core.AugmentedImageDatabase;
import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.collision.Ray;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.ExternalTexture;
import com.google.ar.sceneform.rendering.Material;
import com.google.ar.sceneform.rendering.RenderableInstance;
import com.google.ar.sceneform.ux.ArFragment;
import com.google.ar.sceneform.ux.BaseArFragment;
import com.google.ar.sceneform.ux.TransformableNode;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import util.StringFormatHelper;

import androidx.core.app.ActivityOptionsCompat;

import studio.gallatec.kudanar.R;
import studio.gallatec.kudanar.activitys.ARCoreViewActivity;
import studio.gallatec.kudanar.activitys.ARViewActivity;
import studio.gallatec.kudanar.activitys.PreviewImageDialogActivity;
import studio.gallatec.kudanar.config.EtgmARManagement;
import studio.gallatec.kudanar.helper.AnalyticsHelper;
import studio.gallatec.kudanar.helper.PreferencesHelper;
import studio.gallatec.kudanar.helper.UtilHelper;
import studio.gallatec.kudanar.helper.data.artist.ArtistDataItem;
import studio.gallatec.kudanar.helper.data.artist.ContentFileData;
import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem;
import studio.gallatec.kudanar.helper.data.artist.UnitSize;
import studio.gallatec.kudanar.helper.data.history.HistoryItem;
import studio.gallatec.kudanar.helper.enums.ContentInfoType;
import studio.gallatec.kudanar.helper.enums.MarkerContentType;
import studio.gallatec.kudanar.helper.enums.MarkerMode;
import studio.gallatec.kudanar.helper.enums.MarkerType;
import studio.gallatec.kudanar.helper.enums.MemberAuthType;
import studio.gallatec.kudanar.helper.interfaces.ARControlFragmentListener;
import studio.gallatec.kudanar.helper.interfaces.ArCoreTrackingListener;
import studio.gallatec.kudanar.helper.management.CMSContentManagement;
import studio.gallatec.kudanar.helper.management.CMSContentManagementInterface;
import studio.gallatec.kudanar.helper.management.CMSFileManager;
import studio.gallatec.kudanar.helper.management.CMSHistoryManager;
import studio.gallatec.kudanar.helper.management.CMSMemberAuthInterface;
import studio.gallatec.kudanar.helper.management.CMSUtilityFunctions;
import studio.gallatec.kudanar.helper.management.ConnectionType;
import studio.gallatec.kudanar.views.CustomProgressLoad;
import studio.gallatec.kudanar.views.sticker.Sticker;

public class ARMarkerFragment extends Fragment implements CMSContentManagementInterface, ARControlFragmentListener, ArCoreTrackingListener {

    private static final String TAG = ARMarkerFragment.class.getSimpleName();
    /**
     * Tag under which removeARFragment looks for the AR fragment in the manager that holds this
     * fragment, not in the child manager.
     */
    private static final String TAG_AR_FRAGMENT = "ar_fragment";
    /**
     * The control and sticker fragments are looked up by these tags before being created, so a
     * fragment that the child manager restored is reused rather than added twice.
     */
    private static final String TAG_AR_CONTROL_FRAGMENT = "ar_control_fragment";
    private static final String TAG_AR_STICKER_FRAGMENT = "ar_sticker_fragment";
    private Context mContext;
    private View mRootView;
    private View mViewCenter;

    /**
     * The host activity, cast from the attached context. It owns the tracker database, media
     * player and scene nodes that this fragment reads and writes.
     */
    private ARViewActivity mARViewActivity;
    /**
     * Set by setUpTrackers and null until the marker download finishes. checkDetectImageMarker
     * reads only its first element, while setUpKARMarkerTrackables starts one thread per element.
     */
    private ArrayList<ArtistDataItem> mArtistDataItems;
    private CMSContentManagement mCmsContentManagement;
    private ARControlFragment mARControlFragment;
    /**
     * Set when stamp content is shown; takeARPhoto reads its stickers to draw them into the photo.
     */
    public  ARStickerFragment mARStickerFragment;

    /**
     * Decides which paths act. Scan lets detections start downloads, ShowContent enables camera
     * switching, ShowPreviewImage makes onResumeARView pause the video, and None follows
     * stopScanARView.
     */
    public MarkerMode mCurrentMarkerMode = MarkerMode.Scan;
    /**
     * Non-null while the mobile-data warning is open; checkDetectImageMarker checks it so repeated
     * detections do not stack more dialogs.
     */
    private AlertDialog mDownloadFromMobileDataAlertDialog;
    /**
     * Kind of content now shown. pauseContent and onBackToScanView branch on it, and
     * onBackToScanView resets it to None.
     */
    private ContentInfoType mCurrentOpenContentInfoType = ContentInfoType.None;
    /**
     * True from the start of a marker or content download until it finishes or fails; while it is
     * set, checkDetectImageMarker ignores tracked images.
     */
    public boolean isLoading;

    /**
     * The image whose measured width sizes the video in showContentModel. It is set when
     * membership is confirmed or when content opens from history.
     */
    private AugmentedImage mCurrentARImageTrackable;

    /**
     * Artist and marker of the content last set up. Photo taking reads the marker's type, and
     * onBackToScanView uses both to delete the content folder before clearing them.
     */
    public int mCurrentTrackingArtistId;
    public MarkersInfoItem mCurrentTrackingMarkersInfoItem;

    /**
     * Set only by startShowHistoryContent and cleared again in setUpContent once the content is
     * shown.
     */
    public boolean isOpenFromHistory;

    // scan img database
    public AugmentedImageDatabase trackerDatabase;
    /**
     * The activity's AR fragment, fetched in getARView during onCreateView; pixel copies and node
     * placement use its scene view.
     */
    private ArFragment mARFragment;
    /**
     * Width over height of the shown half of the video, computed in showContentModel.
     */
    private float mCurrentVideoAspect;

    /**
     * Node carrying the video renderable. It moves between the tracked anchor and the fullscreen
     * node and is detached in onBackToScanView.
     */
    private TransformableNode videoNode;

    public boolean hasLoadedOnce;
    private float mVideoPositionX = 0f;
    /**
     * Scale given to the anchor for the current video, or width 1 with a matching height when no
     * anchor exists; showFullScreen reads its x to y ratio.
     */
    public Vector3 mCurrentAnchorScale;

    public static ARMarkerFragment newInstance() {
        return new ARMarkerFragment();
    }

    /**
     * Both attach overloads do the same work. They keep the context, cast it to ARViewActivity (a
     * ClassCastException for any other host), and create the content manager that reports back
     * through this fragment's callbacks.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        mARViewActivity = (ARViewActivity) mContext;
        mCmsContentManagement = new CMSContentManagement(this, mContext);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mContext = activity;
        mARViewActivity = (ARViewActivity) mContext;
        mCmsContentManagement = new CMSContentManagement(this, mContext);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for tracking callbacks from the activity. The visible hint then starts the
        // marker download at once through downloadMarker.
        mARViewActivity.setArTrackingListener(this);
        setUserVisibleHint(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mRootView = inflater.inflate(R.layout.fragment_ar_marker, container, false);
        mViewCenter = mRootView.findViewById(R.id.viewCenter);

        // Besides returning the view, this stores the activity's AR fragment in mARFragment, which
        // photo taking and content display later rely on.
        View view = getARView();
        // Blackens the window's root view behind the camera feed.
        view.getRootView().setBackgroundColor(Color.BLACK);

        addARControlViewFragment();
        return mRootView;
    }

    /**
     * Hands the screen height in pixels to a newly created control fragment. When the child
     * manager already holds one under the tag, that one is kept and setListener is not called
     * again here.
     */
    public void addARControlViewFragment() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;

        FragmentManager childFragmentManager = getChildFragmentManager();
        mARControlFragment = (ARControlFragment) childFragmentManager.findFragmentByTag(TAG_AR_CONTROL_FRAGMENT);
        if (mARControlFragment == null) {
            mARControlFragment = ARControlFragment.newInstance(screenHeight);
            mARControlFragment.setListener(this);

            androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(childFragmentManager);
            // The transaction is built on BackStackRecord directly; doAddOp places the fragment in
            // the container under the tag.
            transaction.doAddOp(R.id.controlContentContainer, mARControlFragment, TAG_AR_CONTROL_FRAGMENT, 1);
            transaction.commit();
        }
    }

    /**
     * Adds the sticker overlay for stamp content, pointed at the marker's unzipped stamp folder.
     * Nothing is added when a sticker fragment is already present or when the folder does not
     * exist.
     */
    public void addARStickerFragment(int artistId, MarkersInfoItem markersInfoItem){
        File stampFolder = CMSFileManager.getContentStampUnZipFolderFromMarkersInfoItem(artistId, markersInfoItem);
        FragmentManager childFragmentManager = getChildFragmentManager();
        mARStickerFragment = (ARStickerFragment)childFragmentManager.findFragmentByTag(TAG_AR_STICKER_FRAGMENT);
        if (mARStickerFragment == null && stampFolder.exists()){
            mARStickerFragment = ARStickerFragment.newInstance(stampFolder.getAbsolutePath());

            androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(childFragmentManager);
            transaction.doAddOp(R.id.stickerContentContainer, mARStickerFragment, TAG_AR_STICKER_FRAGMENT, 1);
            transaction.commit();
        }
    }

    /**
     * Searches the manager that holds this fragment rather than the child manager, since the AR
     * fragment is not a child of this one.
     */
    public void removeARFragment() {
        FragmentManager fragmentManager = getFragmentManager();
        ArFragment arFragment = (ArFragment) fragmentManager.findFragmentByTag(TAG_AR_FRAGMENT);
        if (arFragment != null) {
            androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
            transaction.remove(arFragment);
            transaction.commit();
        }
    }

    public void removeARStickerFragment() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        // Re-reads the fragment by tag before removing it. The field still holds the removed
        // instance afterwards, but addARStickerFragment looks it up by tag again.
        mARStickerFragment = (ARStickerFragment)childFragmentManager.findFragmentByTag(TAG_AR_STICKER_FRAGMENT);
        if (mARStickerFragment != null){
            androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(childFragmentManager);
            transaction.remove(mARStickerFragment);
            transaction.commit();
        }
    }

    public class ARVideoTexture{

    }

    public void createContentModelFullScreen(int artistId, MarkersInfoItem markersInfoItem, ARMarkerFragment.ARVideoTexture arVideoTexture) {
        UnitSize unitSize = CMSFileManager.getContentFileData3DModelFromMarkersInfoItem(markersInfoItem).getUnitSize();
        unitSize.getX();
        unitSize.getY();
        unitSize.getZ();
    }

    @Override
    public void onResume(){
        super.onResume();

    }

    @Override
    public void onPause(){
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The video is paused and the controls are disabled before the copy. The controls come back in
     * onActivityResult after the preview returns, or at once when no preview opens.
     */
    private void takeARPhoto(String contentType) {
        // The pause is undone by onActivityResult, which restarts the player.
        if (mARViewActivity.mCurrentMediaPlayer != null){
            mARViewActivity.mCurrentMediaPlayer.pause();
        }

        mARControlFragment.setEnableSwitchCamera(false);
        mARControlFragment.setEnableBarBackButton(false);
        mARControlFragment.setVisibleCameraButton(false, false);
        mARControlFragment.setVisibleSwitchCamera(false);

        mARViewActivity.hideUiBeforeTakePicture();

        // mARFragment must already have been set by getARView.
        ArSceneView arSceneView = mARFragment.arSceneView;

        // The bitmap matches the scene view's current size, so the copy captures the rendered
        // camera and AR frame at full resolution.
        final Bitmap bitmap = Bitmap.createBitmap(arSceneView.getWidth(), arSceneView.getHeight(), Bitmap.Config.ARGB_8888);
        // A dedicated thread receives the PixelCopy callback, so sticker drawing and JPEG encoding
        // run off the UI thread.
        final HandlerThread handlerThread = new HandlerThread("PixelCopier");
        handlerThread.start();
        // The callback runs on the handler thread. On a failed copy or save no preview opens, so
        // the controls come back as on the preview's return.
        PixelCopy.request(arSceneView, bitmap, (copyResult) -> {
            if (copyResult == PixelCopy.SUCCESS){
                try {
                    // For stamp content, the sticker fragment's stickers are drawn onto the copied
                    // frame so the saved photo shows them. This requires mARStickerFragment to be
                    // set.
                    if (contentType.equals(MarkerContentType.stamp.getValue())){
                        List<Sticker>stickers = mARStickerFragment.getStickers();
                        Canvas canvas = new Canvas(bitmap);
                        for (int i = 0; i < stickers.size(); i++){
                            Sticker sticker = stickers.get(i);
                            if (sticker != null){
                                sticker.draw(canvas);
                            }
                        }
                    }
                    // On success the preview opens from saveBitmapToDisk and onActivityResult
                    // restores the controls later, so the return skips the fallback below.
                    saveBitmapToDisk(bitmap);
                    handlerThread.quitSafely();
                    return;
                }catch (IOException e){
                    Toast.makeText(mARViewActivity, e.toString(), Toast.LENGTH_LONG).show();
                }
            }
            // Posted to the UI thread because onActivityResult touches views and this callback
            // runs on the handler thread.
            mARViewActivity.runOnUiThread(() -> onActivityResult(ARViewActivity.REQUEST_CODE_PREVIEW_IMAGE, Activity.RESULT_CANCELED, null));
            handlerThread.quitSafely();
        }, new Handler(handlerThread.getLooper()));
    }

    /**
     * Inserts a new image row in MediaStore, named from the current local time, and writes the
     * bitmap as JPEG at quality 70. It then opens the preview with the file path looked up from
     * the new row. For example, a capture at 14:05:09 gets a name ending in 14.05.09.jpeg.
     */
    public void saveBitmapToDisk(Bitmap bitmap) throws IOException {
        String root = Environment.getExternalStorageDirectory().toString();

        Calendar c = Calendar.getInstance();
        // Dots rather than colons separate the time parts in the file name.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH.mm.ss");
        String format = df.format(c.getTime());

        String filename = StringFormatHelper.concat("ArPic-", format, ".jpeg");

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, filename);
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH puts the file in the shared Pictures folder; this column exists only from
        // API level 29.
        values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

        Uri uri = mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        // try-with-resources closes the stream once more after the explicit close. The preview
        // opens only after the data has been written and flushed.
        try (OutputStream out = mContext.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);

            out.flush();
            out.close();
            // The preview receives a file system path from the DATA column, not the content URI.
            showPreviewImage(getFilePathFromUri(mContext, uri));
        }catch (IOException e){
            throw e;
        }
    }

    /**
     * Modal notice for a non-member. It cannot be cancelled, so OK is the only way out; it clears
     * isLoading and returns to scanning.
     */
    private void alertDisplayNotMember() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
        builder.setMessage(R.string.msg_alert_not_member);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                isLoading = false;
                onBackToScanView();
            }
        });
        Dialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Shows an error that the user only dismisses. Unlike displayErrorDialog, it leaves the
     * activity open and does not touch isLoading.
     */
    private void alertErrorDialog(String error) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
        builder.setTitle(R.string.title_cant_download);
        builder.setMessage(error);
        builder.setPositiveButton(R.string.close, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        Dialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Used when content cannot be downloaded; closing it clears isLoading and ends the whole AR
     * activity.
     */
    private void displayErrorDialog(String error) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
        builder.setTitle(R.string.title_cant_download);
        builder.setMessage(error);
        builder.setPositiveButton(R.string.close, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                isLoading = false;
                mARViewActivity.finish();
            }
        });
        Dialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Behaves like displayErrorDialog but shows a fixed message for a failed connection.
     */
    private void displayErrorNetworkDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
        builder.setTitle(R.string.title_cant_download);
        builder.setMessage(R.string.msg_cant_download);
        builder.setPositiveButton(R.string.close, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                isLoading = false;
                mARViewActivity.finish();
            }
        });
        Dialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Turns a tracked image into a content download after several gates, in order: not loading,
     * Scan mode, the image name matches a marker, the scan view is showing, and the marker is not
     * expired. On mobile data with the warning preference on, the request goes through the size
     * check in displayDownloadFromMobileData; otherwise it goes straight to the membership check.
     */
    public void checkDetectImageMarker(AugmentedImage shownImage) {
        if (!isLoading) {
            if (mCurrentMarkerMode == MarkerMode.Scan) {
                ArtistDataItem artistDataItem;

                // Only the first artist's markers are checked
                Iterator ArtistDataItemsIterator = mArtistDataItems.iterator();
                if (ArtistDataItemsIterator.hasNext()) {
                    artistDataItem = (ArtistDataItem) ArtistDataItemsIterator.next();
                    // Markers are matched by the name the image was registered under, which
                    // setUpKARMarkerTrackables takes from the marker code.
                    MarkersInfoItem markersInfoItem = CMSUtilityFunctions.getMarkerInfoFromName(artistDataItem, shownImage.getName());
                    if (markersInfoItem == null) {
                        return;
                    }

                    if (!mARControlFragment.isScanViewShow) {
                        return;
                    }

                    // When expiryDate reports true for the marker's end value, the detection is
                    // dropped with no message and scanning continues.
                    if (CMSUtilityFunctions.expiryDate(markersInfoItem.getEnd())) {
                        return;
                    }

                    if (CMSUtilityFunctions.getConnectionType(mContext) == ConnectionType.mobile && PreferencesHelper.getInstance(mContext).isOpenWarningEnableMobileDataUsed()) {
                        // Tracking fires repeatedly while the image stays in view, so an open
                        // warning blocks further prompts.
                        if (mDownloadFromMobileDataAlertDialog != null) {
                            return;
                        }
                        displayDownloadFromMobileData(shownImage, artistDataItem.getArtistId(), markersInfoItem);
                        return;
                    }
                    checkDownloadContent(shownImage, artistDataItem.getArtistId(), markersInfoItem);
                }
            }
        }
    }

    /**
     * Asks the content manager to check membership for the marker under the service code; start
     * sets isLoading so further detections are ignored while the check runs. A Member result
     * records the trackable and starts the download. Any other result shows the not-member dialog,
     * whose OK button clears isLoading.
     */
    public void checkDownloadContent(AugmentedImage shownImage, int artistId, MarkersInfoItem markersInfoItem) {
        mCmsContentManagement.checkMemberAuth(EtgmARManagement.getInstance().getServiceCode(), markersInfoItem, new CMSMemberAuthInterface() {
            @Override
            public void start() {
                isLoading = true;
            }

            @Override
            public void onResponse(MemberAuthType type) {
                markersInfoItem.getConditions().setMemberAuthType(type);
                if (type == MemberAuthType.Member) {
                    setCurrentARImageTrackable(shownImage);
                    downloadContent(artistId, markersInfoItem);
                }else {
                    showNotMemberDialog();
                }
            }

            @Override
            public void onFailure(String error) {
                // On failure the progress is hidden and isLoading is cleared, so a later detection
                // can try again.
                CustomProgressLoad.getInstance().hideProgress();
                showErrorAlert(error);
                isLoading = false;
            }
        });
    }

    private void setCurrentARImageTrackable(AugmentedImage currentARImageTrackable) {
        mCurrentARImageTrackable = currentARImageTrackable;
    }

    private void clearDownloadFromMobileDataAlertDialog() {
        mDownloadFromMobileDataAlertDialog = null;
    }

    private void showNotMemberDialog() {
        alertDisplayNotMember();
    }

    private void showErrorAlert(String error) {
        alertErrorDialog(error);
    }

    /**
     * Sums the byte sizes of all content files; a total below 102400000 starts the membership
     * check without asking. For example, files of 40000000 and 50000000 bytes total 90000000, so
     * the check runs at once. Adding a third file of 20000000 gives 110000000, and the dialog
     * shows the formatted size instead.
     */
    private void displayDownloadFromMobileData(AugmentedImage shownImage, int artistId, MarkersInfoItem markersInfoItem) {
        if (mDownloadFromMobileDataAlertDialog == null) {
            long size = 0;
            for (ContentFileData contentFileData : markersInfoItem.getContentInfo().getContentFileDatas()) {
                size += contentFileData.getFileBytes();
            }
            if (size < 102400000L) {
                checkDownloadContent(shownImage, artistId, markersInfoItem);
                return;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
            builder.setMessage(CMSUtilityFunctions.getFileSize(size) + getString(R.string.msg_download_mobile_data));
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Clearing the field after starting lets a later large download prompt again.
                    if (markersInfoItem != null) {
                        checkDownloadContent(shownImage, artistId, markersInfoItem);
                        clearDownloadFromMobileDataAlertDialog();
                    }
                }
            });
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    clearDownloadFromMobileDataAlertDialog();
                    dialog.cancel();
                }
            });

            // Kept in the field until a button is pressed. isLoading was never set on this path,
            // so cancelling leaves detections active.
            mDownloadFromMobileDataAlertDialog = builder.create();
            mDownloadFromMobileDataAlertDialog.setCancelable(false);
            mDownloadFromMobileDataAlertDialog.show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Called when the AR view resumes. In None or Scan mode scanning restarts; while a preview is
     * open the content is paused; ShowContent is left as it is.
     */
    public void onResumeARView() {
        if (mCurrentMarkerMode == MarkerMode.None || mCurrentMarkerMode == MarkerMode.Scan) {
            startScanARView();
        } else if (mCurrentMarkerMode == MarkerMode.ShowPreviewImage){
            pauseContent();
        }
    }

    /**
     * The width and height are scaled independently, so the caller must pass a size that keeps the
     * aspect. The input bitmap is recycled unless it comes back as the result; only the result may be
     * used afterwards.
     */
    public Bitmap getResizedBitmap(Bitmap image, int newWidth, int newHeight) {
        int width = image.getWidth();
        int height = image.getHeight();

        // Example: a 600x400 image resized to 300x200 gives scales of 0.5 on both axes.
        float widthScale = ((float) newWidth) / width;
        float heightScale = ((float) newHeight) / height;

        Matrix matrix = new Matrix();
        matrix.postScale(widthScale, heightScale);
        // Passing false as the filter flag gives unfiltered sampling.
        Bitmap resizedBitmap = Bitmap.createBitmap(image, 0, 0, width, height, matrix, false);
        // An unchanged immutable image comes back as the same bitmap, which stays in use.
        if (resizedBitmap != image) {
            image.recycle();
        }
        return resizedBitmap;
    }

    /**
     * Does nothing while the activity has no tracker database.
     */
    public void setUpKARMarkerTrackables() {
        if (mARViewActivity.trackerDatabase != null) {

            // For each artist add marker into scan img database.
            // Each artist will each have a new thread for parsing markers.
            for (final ArtistDataItem artist : mArtistDataItems) {
                // All threads add images to the same activity database, and each one calls
                // initTracking when its own artist is done, so with several artists initTracking
                // runs once per artist.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        for (MarkersInfoItem markerInfoItem : artist.getMarkersInfo()) {
                            try {
                                String markerName = markerInfoItem.getCode();
                                String imageName = markerInfoItem.getMarkerFiledata().getFileName();
                                
                                // Marker images are read from the marker's content folder under
                                // their file name. A missing or undecodable file gives null, and
                                // that marker is skipped.
                                String pathName = CMSFileManager.getContentFolderFromMarkersInfoItem(artist.getArtistId(), markerInfoItem).getAbsolutePath();
                                String localFilePath  = pathName + File.separator + imageName;

                                Bitmap markerBitmap = loadFromFile(localFilePath);
                                if (markerBitmap == null){
                                    continue;
                                }

                                // Resize if necessary
                                int width = markerBitmap.getWidth();
                                int height = markerBitmap.getHeight();

                                float aspectRatio = ((float)width) / ((float)height);
                                // Any width over 150 is rescaled to width 300, which also enlarges
                                // images between 151 and 299 pixels wide. For example, 1200x800
                                // has aspect 1.5 and becomes 300x200, while a 100x80 image is
                                // added unchanged.
                                if (width > 150){
                                    // Resize image to 300 by x, where x = the output aspect ratio height
                                    markerBitmap = getResizedBitmap(markerBitmap, 300,(int)(300.0/aspectRatio));
                                }

                                // Registers the image under the marker code; addImage's third
                                // argument is the physical width in meters, here 1.
                                getARViewActivity(ARMarkerFragment.this).trackerDatabase.addImage(markerName, markerBitmap, 1);

                            } catch (Exception e) {
                                markerInfoItem.getName();
                            }
                        }

                        // After it has finished adding the database it will initTracking()
                        getARViewActivity(ARMarkerFragment.this).initTracking();
                    }
                }).start();
            }
        }
    }

    @Override
    public void onTrackMarker(AugmentedImage shownImage) {
        // Each tracking update for an image is passed through the detection gates.
        checkDetectImageMarker(shownImage);
    }

    @Override
    public void onDetectMarker(AugmentedImage trackable) {
        // When a model video is showing and its image comes back into view, the video moves from
        // fullscreen back onto the anchor.
        if (mCurrentTrackingMarkersInfoItem != null && mCurrentTrackingMarkersInfoItem.getContentInfo().getType().equals(MarkerContentType.model.getValue())) {
            hideFullScreen();
        }
    }

    @Override
    public void onUpdateMarker(AugmentedImage augmentedImage) {

    }

    @Override
    public boolean onLoseMarker(AugmentedImage trackable) {
        // Losing the image of a model video that still has an anchor moves the video to fullscreen
        // in front of the camera. True tells the caller this happened; every other case returns
        // false.
        if (mCurrentTrackingMarkersInfoItem != null) {
            if (mCurrentTrackingMarkersInfoItem.getContentInfo().getType().equals(MarkerContentType.model.getValue())) {
                if (mARViewActivity.mCurrentTrackingAnchorNode != null) {
                    showFullScreen();
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        // Becoming visible starts the marker download, which ends in setUpTrackers; becoming
        // hidden stops scanning.
        super.setUserVisibleHint(visible);
        if (visible) {
            downloadMarker();
        } else {
            stopScanARView();
        }
    }

    public void startScanARView() {
        // Scanning uses the back camera, so a front-facing camera is switched first.
        if (!mARViewActivity.isCameraBackFacing()){
            mARViewActivity.switchCamera();
        }
        // Refreshes the local trackerDatabase from the activity. While the activity has none, the
        // mode and layout stay unchanged.
        if ((trackerDatabase = mARViewActivity.trackerDatabase) != null) {
            mCurrentMarkerMode = MarkerMode.Scan;

            mARControlFragment.setVisibleSwitchCamera(false);
            mARControlFragment.startLayoutScan(true);
            mARViewActivity.enableTracking();
        }
    }

    /**
     * Opens saved content without a scan. It stops tracking, looks up the trackable by the marker
     * code, and runs the same membership and download path as a live detection, while the history
     * flag stops setUpContent from adding a second history entry.
     */
    public void startShowHistoryContent(HistoryItem historyItem) {
        mARControlFragment.startLayoutShowContent(historyItem.getMarkersInfo());
        isOpenFromHistory = true;
        // stopScanARView also refreshes the local trackerDatabase from the activity, which the
        // lookup two lines below needs.
        stopScanARView();
        MarkersInfoItem markersInfoItem = historyItem.getMarkersInfo();
        mCurrentARImageTrackable = CMSFileManager.getARImageTrackableFromARImageTrackableName(trackerDatabase, markersInfoItem.getCode());
        checkDownloadContent(mCurrentARImageTrackable, historyItem.getArtistId(), markersInfoItem);
    }

    public void stopScanARView() {
        if ((trackerDatabase = mARViewActivity.trackerDatabase) != null) {
            // The mode becomes None only when a database exists; otherwise nothing changes.
            mCurrentMarkerMode = MarkerMode.None;

            mARControlFragment.stopLaserAnimation();
            mARViewActivity.disableTracking();
        }
    }

    private void pauseContent() {
        // Only model content has playback to pause; other types do nothing.
        switch (mCurrentOpenContentInfoType) {
            case Model:
                MediaPlayer mediaPlayer = mARViewActivity.mCurrentMediaPlayer;
                if (mediaPlayer != null){
                    mediaPlayer.pause();
                }
                break;
        }
    }

    private void startContent() {
        switch (mCurrentOpenContentInfoType) {
            case Model:
                break;
        }
    }

    @Override
    public void setUpTrackers(ArrayList<ArtistDataItem> artistDataItems) {
        // Called after the marker download: it clears loading, hides the progress and builds the
        // tracker database from the received artists.
        isLoading = false;
        CustomProgressLoad.getInstance().hideProgress();
        mArtistDataItems = artistDataItems;
        setUpKARMarkerTrackables();
    }

    /**
     * Stores the activity's AR fragment in mARFragment and returns its view. That view must
     * already exist, since onCreateView recolours its root right after.
     */
    public View getARView() {
        FragmentManager fragmentManager = getChildFragmentManager();
        mARFragment = mARViewActivity.getArFragment();
        return mARFragment.getView();
    }

    @Override
    public void progressDownload(int percent) {
        // Percent progress from a download is forwarded to the shared progress overlay.
        CustomProgressLoad.getInstance().updateProgress(percent);
    }

    @Override
    public void cannotDownload(String error) {
        // Called when content cannot be downloaded. The progress is hidden before the dialog,
        // whose close button ends the activity.
        CustomProgressLoad.getInstance().hideProgress();
        displayErrorDialog(error);
    }

    @Override
    public void cannotConnectedToNetwork() {
        CustomProgressLoad.getInstance().hideProgress();
        displayErrorNetworkDialog();
    }

    /**
     * Switches the control layout to content mode before the download, so that layout shows while
     * progress runs. Results come back in setUpContent, cannotDownload or
     * cannotConnectedToNetwork.
     */
    public void downloadContent(int artistId, MarkersInfoItem markersInfoItem) {
        mARControlFragment.startLayoutShowContent(markersInfoItem);
        CustomProgressLoad.getInstance().showLoading(mContext, false);
        mCmsContentManagement.downloadContent(artistId, markersInfoItem, MarkerType.marker.getValue());
    }

    public void downloadMarker() {
        // Set before the request so detections are blocked until setUpTrackers clears the flag.
        isLoading = true;

        CustomProgressLoad.getInstance().showLoading(mContext, false);
        mCmsContentManagement.downloadMarker();
    }

    @Override
    public void startDownload() {
        // Called by the content manager when a download begins; it shows the blocking progress
        // overlay.
        isLoading = true;
        CustomProgressLoad.getInstance().showLoading(mContext, false);
    }

    /**
     * Last step of a content download. It records history unless the content came from history,
     * ends loading, switches to ShowContent, keeps the artist and marker for photo taking and
     * cleanup, logs the view, and then dispatches by content type.
     */
    @Override
    public void setUpContent(int artistId, MarkersInfoItem markersInfoItem) {
        if (!isOpenFromHistory) {
            CMSHistoryManager.addMarkerHistory(artistId, markersInfoItem);
        }
        isLoading = false;
        isOpenFromHistory = false;
        mCurrentMarkerMode = MarkerMode.ShowContent;

        CustomProgressLoad.getInstance().hideProgress();

        mCurrentTrackingArtistId = artistId;
        mCurrentTrackingMarkersInfoItem = markersInfoItem;

        // log analytics data
        AnalyticsHelper.getInstance(mContext).tracking(MarkerType.marker, mCurrentTrackingMarkersInfoItem.getId());

        // show content
        showContent(artistId, markersInfoItem);
    }

    private void showContent(int artistId, MarkersInfoItem markersInfoItem) {
        // A type string that matches none of model, url or stamp leaves
        // mCurrentOpenContentInfoType unchanged and shows nothing.
        String contentInfoType = markersInfoItem.getContentInfo().getType();
        if (contentInfoType.equals(MarkerContentType.model.getValue())) {
            mCurrentOpenContentInfoType = ContentInfoType.Model;
            showContentModel(artistId, markersInfoItem);
        } else if (contentInfoType.equals(MarkerContentType.url.getValue())) {
            mCurrentOpenContentInfoType = ContentInfoType.Url;
            showContentUrl(artistId, markersInfoItem);
        } else if (contentInfoType.equals(MarkerContentType.stamp.getValue())) {
            mCurrentOpenContentInfoType = ContentInfoType.Stamp;
            showContentStamp(artistId, markersInfoItem);
        }
    }

    /**
     * Plays the marker's video file as a looping texture on a flat model. It is shown on the
     * tracked anchor when both an anchor and a trackable exist, and otherwise in fullscreen in
     * front of the camera.
     */
    public void showContentModel(int artistId, MarkersInfoItem markersInfoItem) {
        String markers3DContentFilePath = CMSFileManager.getContent3DMovieFileFromMarkersInfoItem(artistId, markersInfoItem).getAbsolutePath();
        MediaPlayer mediaPlayer = MediaPlayer.create(mARViewActivity, Uri.parse(markers3DContentFilePath));

        // Kept when getVideoWidthOrHeight throws, which after halving gives an aspect of 50 over
        // 100, or 0.5.
        float[] dimensions = {100,100}; // error case

        try {
            dimensions = UtilHelper.getVideoWidthOrHeight(new File(markers3DContentFilePath));
        } catch (IOException e) {
        }

        // Only half of the video width is shown
        float[] videoDimensions = {0f, 0f};
        videoDimensions[0] = dimensions[0] * 0.5f;
        videoDimensions[1] = dimensions[1];

        // Example: a 1920x1080 file gives 960 over 1080, about 0.889.
        mCurrentVideoAspect = (videoDimensions[0])/(videoDimensions[1]);

        AnchorNode anchorNode = mARViewActivity.mCurrentTrackingAnchorNode;

        BaseArFragment arFragment = mARFragment;

        boolean hasAnchor = false;
        // Anchornode is the image detected
        if (anchorNode != null) {
            // Clears any renderable left on the anchor by earlier content.
            anchorNode.setRenderable(null);
        }

        if (mCurrentARImageTrackable != null && anchorNode != null) {
            float trackableWidth = mCurrentARImageTrackable.getExtentX();

            float widthScaleToMeters = trackableWidth;
            // The anchor's x scale is the image's measured width in meters, and y follows the
            // video aspect. For example, an image 0.3 m wide with aspect 0.889 gives a y scale of
            // about 0.3375.
            float heightScaleToMeters = widthScaleToMeters/mCurrentVideoAspect;

            float depthScaleToMeters = 1f;
            anchorNode.setScale(new Vector3(widthScaleToMeters, heightScaleToMeters, depthScaleToMeters));
            arFragment.arSceneView.getScene().addChild(anchorNode);
            // The scale is copied so showFullScreen can reuse the aspect even after the anchor
            // changes.
            mCurrentAnchorScale = new Vector3 (anchorNode.getScale());
            hasAnchor = true;
        } else {
            // Without an anchor, width 1 keeps only the aspect, which is all showFullScreen reads.
            float widthScaleToMeters = 1f;
            float heightScaleToMeters = widthScaleToMeters/mCurrentVideoAspect;
            mCurrentAnchorScale = new Vector3 (widthScaleToMeters, heightScaleToMeters, 1f);
            hasAnchor = false;
        }

        // A transformable node lets the fragment's transformation system handle user gestures on
        // the video.
        videoNode = new TransformableNode(arFragment.transformationSystem);

        // Rotation of video
        Quaternion rotationY = Quaternion.axisAngle(new Vector3(0, 1, 0), 180);
        // The 65-degree tilt about x is reused by hideFullScreen when the video returns to the
        // anchor; showFullScreen uses 90 instead.
        Quaternion rotationX = Quaternion.axisAngle(new Vector3(1, 0, 0), 65);
        Quaternion videoRotation = Quaternion.multiply(Quaternion.axisAngle(new Vector3(0, 0, 1), 180), Quaternion.multiply(rotationY, rotationX));
        videoNode.setLocalRotation(videoRotation);

        // The media player draws frames into this texture's surface, and the material samples it
        // under the parameter name videoTexture.
        ExternalTexture videoTexture = new ExternalTexture();
        // The model and material come preloaded from the activity, so every video shares the same
        // flat mesh.
        RenderableInstance videoRenderable = videoNode.setRenderable(mARViewActivity.plainVideoModel);
        videoRenderable.setMaterial(mARViewActivity.plainVideoMaterial);
        Material m = null;
        if (videoRenderable.materialBindings.size() > 0){
            m = videoRenderable.materialBindings.get(0);
        }
        m.setExternalTexture("videoTexture", videoTexture);

        // The player is stored on the activity so photo taking, pausing and the preview result can
        // reach it.
        mARViewActivity.mCurrentMediaPlayer = mediaPlayer;
        mARViewActivity.mCurrentMediaPlayer.setLooping(true);
        Surface surface = videoTexture.getSurface();
        Objects.requireNonNull(surface);
        mARViewActivity.mCurrentMediaPlayer.setSurface(surface);
        mARViewActivity.mCurrentMediaPlayer.start();

        if (!hasAnchor){
            showFullScreen();
        } else {
            anchorNode.addChild(videoNode);
            // Records on the activity the camera's first angle and the anchor's world rotation at
            // the moment playback starts.
            float[] angles = ARCoreViewActivity.toAngles(mARFragment.arSceneView.getScene().getCamera().getWorldRotation());
            mARViewActivity.mCurrentMediaInitPitch = angles[0];
            mARViewActivity.mCurrentMediaInitRotation = mARViewActivity.mCurrentTrackingAnchorNode.getWorldRotation();
        }
    }

    /**
     * Screenshot path run in the background. onPreExecute hides and disables the controls;
     * doInBackground waits one second, takes the activity's screenshot and caches it.
     * onPostExecute brings the controls back and opens the preview with the cached path.
     */
    public class ScreenshotAsync extends AsyncTask<String, Void, String> {
        private String contentType;

        @Override
        public String doInBackground(String... args) {
            contentType = args[0];
            String screenshotName = CMSFileManager.createImageFileName();

            try{
                Thread.sleep(1000);
                Bitmap bitmap = getARViewActivity(ARMarkerFragment.this).getScreenshot(contentType);

                return CMSFileManager.saveImageCacheDir(bitmap, screenshotName);
            }catch (InterruptedException e){
            }
            // An interrupted sleep returns null, which onPostExecute passes on to the preview as
            // the path.
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            getARControlFragment(ARMarkerFragment.this).setVisibleCameraButton(true, false);
            if (contentType.equals(MarkerContentType.stamp.getValue())){
                getARControlFragment(ARMarkerFragment.this).setVisibleSwitchCamera(true);
            }
            getARControlFragment(ARMarkerFragment.this).setEnableSwitchCamera(true);
            getARControlFragment(ARMarkerFragment.this).setEnableBarBackButton(true);
            getARViewActivity(ARMarkerFragment.this).showUIAfterTakePicture();
            openPreviewImage(ARMarkerFragment.this, result);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            getARControlFragment(ARMarkerFragment.this).setEnableSwitchCamera(false);
            getARControlFragment(ARMarkerFragment.this).setEnableBarBackButton(false);
            getARControlFragment(ARMarkerFragment.this).setVisibleCameraButton(false, false);
            getARControlFragment(ARMarkerFragment.this).setVisibleSwitchCamera(false);
            getARViewActivity(ARMarkerFragment.this).hideUiBeforeTakePicture();
        }
    }

    /**
     * These static accessors let the nested and anonymous classes reach this fragment's fields
     * through an explicit instance.
     */
    private static ARViewActivity getARViewActivity(ARMarkerFragment arMarkerFragment) {
        return arMarkerFragment.mARViewActivity;
    }

    private static ARControlFragment getARControlFragment(ARMarkerFragment arMarkerFragment) {
        return arMarkerFragment.mARControlFragment;
    }

    private static void openPreviewImage(ARMarkerFragment arMarkerFragment, String folderPath) {
        arMarkerFragment.showPreviewImage(folderPath);
    }

    /**
     * Returns null for a missing file or any exception. decodeFile itself also gives null for data
     * it cannot decode.
     */
    public Bitmap loadFromFile(String localFilePath) {
        try {
            File f = new File(localFilePath);
            if (f.exists() == false) {
                return null;
            }
            return BitmapFactory.decodeFile(localFilePath);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Setting ShowPreviewImage makes onResumeARView pause the video while the preview is open.
     * The request code must match onActivityResult.
     */
    private void showPreviewImage(String path) {
        mCurrentMarkerMode = MarkerMode.ShowPreviewImage;

        ActivityOptionsCompat options = ActivityOptionsCompat.makeBasic();
        Intent intent = new Intent(mARViewActivity, PreviewImageDialogActivity.class);

        intent.putExtra("image_cache_path", path);
        // The activity starts the preview, so the result is delivered to ARViewActivity;
        // takeARPhoto also calls this fragment's onActivityResult directly after a failed copy.
        mARViewActivity.startActivityForResult(intent, ARViewActivity.REQUEST_CODE_PREVIEW_IMAGE, options.toBundle());
    }

    /**
     * Reads the DATA column of the row behind the URI; null comes back when the query returns no
     * cursor.
     */
    public String getFilePathFromUri(Context context, Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor != null) {
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            String str = cursor.getString(column_index);
            cursor.close();
            return str;
        }
        return null;
    }

    /**
     * Restores the capture controls hidden by takeARPhoto, sets the mode back to ShowContent and
     * resumes the video. The camera switch is shown again only for stamp content.
     * mCurrentTrackingMarkersInfoItem must be set, as setUpContent does while content is shown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the preview image dialog
        if (requestCode == ARViewActivity.REQUEST_CODE_PREVIEW_IMAGE) {

            getARControlFragment(ARMarkerFragment.this).setVisibleCameraButton(true, false);
            if (mCurrentTrackingMarkersInfoItem.getContentInfo().getType().equals(MarkerContentType.stamp.getValue())){
                getARControlFragment(ARMarkerFragment.this).setVisibleSwitchCamera(true);
            }
            getARControlFragment(ARMarkerFragment.this).setEnableSwitchCamera(true);
            getARControlFragment(ARMarkerFragment.this).setEnableBarBackButton(true);
            getARViewActivity(ARMarkerFragment.this).showUIAfterTakePicture();
            getARControlFragment(ARMarkerFragment.this).setEnableCameraButton(true);
            mCurrentMarkerMode = MarkerMode.ShowContent;
            if (mARViewActivity.mCurrentMediaPlayer != null) {
                mARViewActivity.mCurrentMediaPlayer.start();
            }
        }
    }

    /**
     * Asks before opening the marker's link in an external viewer; either button returns to
     * scanning. A null URL shows nothing and leaves the mode at ShowContent.
     */
    public void showContentUrl(int artistId, MarkersInfoItem markersInfoItem) {
        final String urlString = CMSFileManager.getContentStringUrlFromMarkersInfoItem(mContext, artistId, markersInfoItem);
        if (urlString != null) {
            String contentName = markersInfoItem.getContentInfo().getContentName();

            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
            builder.setCancelable(false);
            builder.setMessage(contentName + getString(R.string.msg_open_link));
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(urlString));
                    ARMarkerFragment.this.startActivity(intent);

                    onBackToScanView();

                }
            });
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onBackToScanView();
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    public void showContentStamp(int artistId, MarkersInfoItem markersInfoItem) {
        // Stamp content consists only of the sticker overlay placed over the camera view.
        addARStickerFragment(artistId, markersInfoItem);
    }

    /**
     * Tears down the shown content and resumes scanning: tracking on, back camera, scan layout,
     * sticker overlay removed for stamps, activity marker objects reset and video node detached.
     * The downloaded folder is deleted and the tracking fields are cleared only when the content's
     * save flag is false.
     */
    public void onBackToScanView() {
        mCurrentMarkerMode = MarkerMode.Scan;
        mARViewActivity.enableTracking();
        if (!mARViewActivity.isCameraBackFacing()){
            mARViewActivity.switchCamera();
        }
        mARControlFragment.setVisibleSwitchCamera(false);
        mARControlFragment.startLayoutScan(true);
        switch (mCurrentOpenContentInfoType) {
            case Model:
                break;
            case Stamp:
                removeARStickerFragment();
                break;
        }

        mARViewActivity.resetMarkerObjects();
        if (videoNode != null) {
            // Detaching from the parent takes the video out of the scene; the renderable is
            // cleared as well.
            videoNode.setParent(null);
            videoNode.setRenderable(null);
            videoNode = null;
        }

        mCurrentOpenContentInfoType = ContentInfoType.None;
        if (mCurrentTrackingMarkersInfoItem != null && !mCurrentTrackingMarkersInfoItem.getContentInfo().getSaveFlag()) {
            File markerInfoItem3DFolder = CMSFileManager.getContentFolderFromMarkersInfoItem(mCurrentTrackingArtistId, mCurrentTrackingMarkersInfoItem);
            CMSFileManager.deleteFileIfExists(markerInfoItem3DFolder);

            mCurrentTrackingArtistId = 0;
            mCurrentTrackingMarkersInfoItem = null;
        }
    }

    /**
     * Moves the video back onto the tracked anchor with the same tilt used at creation, then
     * removes the fullscreen node from the scene. Does nothing when no video node exists.
     */
    private void hideFullScreen() {
        if (videoNode == null) {
            return;
        }


        // Rotate model
        Quaternion rotationY = Quaternion.axisAngle(new Vector3(0, 1, 0), 180);
        Quaternion rotationX = Quaternion.axisAngle(new Vector3(1, 0, 0), 65);
        Quaternion videoRotation = Quaternion.multiply(Quaternion.axisAngle(new Vector3(0, 0, 1), 180), Quaternion.multiply(rotationY, rotationX));
        videoNode.setLocalRotation(videoRotation);

        videoNode.setParent(mARViewActivity.mCurrentTrackingAnchorNode);

        if (mARViewActivity.mFullscreenNode != null){
            Node fullScreenNode = mARViewActivity.mFullscreenNode;
            fullScreenNode.setParent(null);
            fullScreenNode.setRenderable(null);
            fullScreenNode = null;
            mARViewActivity.mFullscreenNode = fullScreenNode;
        }
    }

    /**
     * Creates a node on the ray through the screen centre, facing along that ray, and moves the
     * video onto it with a 90-degree tilt about x. Does nothing when no video node exists.
     */
    private void showFullScreen(){
        if (videoNode == null) {
            return;
        }

        mARViewActivity.mFullscreenNode = new Node();
        mARViewActivity.mFullscreenNode.setParent(mARFragment.arSceneView.getScene());
        Ray ray = mARFragment.arSceneView.getScene().getCamera().screenPointToRay(mARFragment.getView().getWidth()/2f,mARFragment.getView().getHeight()/2f);
        // The node sits 1.5 scene units from the camera along the ray.
        mARViewActivity.mFullscreenNode.setWorldPosition(ray.getPoint(1.5f));
        mARViewActivity.mFullscreenNode.setWorldRotation(Quaternion.lookRotation(ray.getDirection(), Vector3.up()));
        mARViewActivity.mFullscreenNode.setRenderable(null);
        // Width is fixed at 0.7 and height follows the saved anchor aspect. For example, an anchor
        // scale of 0.3 by 0.3375 gives an aspect of about 0.889 and a height of about 0.787.
        float aspectRatio = mCurrentAnchorScale.x / mCurrentAnchorScale.y;
        float widthScaleToMeters = 0.7f;
        float heightScaleToMeters = widthScaleToMeters / (aspectRatio);
        float depthScaleToMeters = 0.7f;
        mARViewActivity.mFullscreenNode.setScale(new Vector3(widthScaleToMeters, heightScaleToMeters, depthScaleToMeters));

        // Rotate model
        Quaternion rotationY = Quaternion.axisAngle(new Vector3(0, 1, 0), 180);
        Quaternion rotationX = Quaternion.axisAngle(new Vector3(1, 0, 0), 90);
        Quaternion videoRotation = Quaternion.multiply(Quaternion.axisAngle(new Vector3(0, 0, 1), 180), Quaternion.multiply(rotationY, rotationX));
        videoNode.setLocalRotation(videoRotation);

        videoNode.setParent(mARViewActivity.mFullscreenNode);
    }

    @Override
    public void arControlViewFragmentOnTakeButtonClicked() {
        // Content must already be set up, since the current marker's type decides whether stickers
        // are drawn into the photo.
        String contentType = mCurrentTrackingMarkersInfoItem.getContentInfo().getType();
        takeARPhoto(contentType);
    }

    @Override
    public void arControlViewFragmentOnSwitchCameraButtonClicked() {
        // Camera switching works only while content is shown, because scanning forces the back
        // camera.
        if (mCurrentMarkerMode == MarkerMode.ShowContent){
            mARViewActivity.switchCamera();
        }
    }
}
