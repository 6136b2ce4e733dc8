/*
 * Downloads the markerless content of one item, then shows it either as a looping video placed in
 * the AR scene or as a sticker child fragment, and lets the user capture the view as a photo.
 * onAttach wires the host activity, the content manager and the gesture detector, and onStart
 * reads the arguments and starts the download. The content manager reports back through the
 * interface methods, and setUpContent hands the item to showContent. For a movie, each hit
 * reported to this listener builds a video node under the activity's shared tracking node. Rotate,
 * scale and tap gestures change that node, and onDestroy applies the keep-or-delete rules to the
 * downloaded files.
 */
package studio.gallatec.kudanar.fragments.markerless

import android.app.Activity
import android.app.ActivityOptions
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaPlayer
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.util.Pair
import android.view.LayoutInflater
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.ar.core.Anchor
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.math.Quaternion
import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.rendering.ExternalTexture
import com.google.ar.sceneform.rendering.Material
import com.google.ar.sceneform.ux.ArFragment
import com.google.ar.sceneform.ux.TransformableNode

import studio.gallatec.kudanar.R
import studio.gallatec.kudanar.activitys.ARViewActivity
import studio.gallatec.kudanar.activitys.PreviewImageDialogActivity
import studio.gallatec.kudanar.fragments.marker.ARStickerFragment
import studio.gallatec.kudanar.helper.AnalyticsHelper
import studio.gallatec.kudanar.helper.UtilHelper
import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem
import studio.gallatec.kudanar.helper.data.markerless.MarkerlessItem
import studio.gallatec.kudanar.helper.enums.ContentInfoType
import studio.gallatec.kudanar.helper.enums.MarkerType
import studio.gallatec.kudanar.helper.enums.MarkerlessContentType
import studio.gallatec.kudanar.helper.gestures.ScaleRotateARNodeGestures
import studio.gallatec.kudanar.helper.gestures.ScaleRotateARNodeGesturesListener
import studio.gallatec.kudanar.helper.interfaces.ArCoreMarkerlessListener
import studio.gallatec.kudanar.helper.management.CMSContentManagement
import studio.gallatec.kudanar.helper.management.CMSContentManagementInterface
import studio.gallatec.kudanar.helper.management.CMSFileManager
import studio.gallatec.kudanar.helper.management.CMSHistoryManager
import studio.gallatec.kudanar.helper.management.CMSUtilityFunctions
import studio.gallatec.kudanar.views.CustomProgressLoad

import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Date
import java.util.Objects

/**
 * Registers itself with the host activity as its markerless listener, with its own
 * CMSContentManagement as the download callback, and with its ScaleRotateARNodeGestures as the
 * gesture listener.
 */
class ARMarkerlessFragment : Fragment(), CMSContentManagementInterface, ScaleRotateARNodeGesturesListener, ArCoreMarkerlessListener {

    /**
     * Lets addARStickerFragment and removeARStickerFragment find a sticker child that is already
     * attached, instead of adding a second one.
     */
    private val TAG_AR_STICKER_FRAGMENT = "ar_sticker_fragment"

    private lateinit var mContext: Context
    private lateinit var mARViewActivity: ARViewActivity
    /**
     * Created in onAttach with this fragment as the callback, so download results arrive in the
     * interface methods at the end.
     */
    private var mCmsContentManagement: CMSContentManagement? = null
    /**
     * Null whenever no sticker child is attached. The capture code reads it to decide whether the
     * switch-camera button comes back.
     */
    var mARStickerFragment: ARStickerFragment? = null

    // View
    private lateinit var mViewCenter: View

    private var mBtnCamera: FloatingActionButton? = null
    private var mBtnSwitchCamera: ImageButton? = null

    private var mARContentContainer: View? = null
    private var mStickerContentContainer: View? = null

    // Video
    private var mARFragment: ArFragment? = null
    /**
     * Rebuilt on every hit by createTrackingNode and parented under the activity's
     * mMarkerlessTrackingNode.
     */
    private var videoNode: TransformableNode? = null
    /**
     * Also stored on the activity as mCurrentMediaPlayer in initMovie. Only paused here, never
     * released.
     */
    private var mVideoPlayer: MediaPlayer? = null
    /**
     * Visible width divided by height. For example, a 1920x1080 movie gives about 1.78, and an
     * alpha movie of the same size gives 960/1080, about 0.89.
     */
    private var mCurrentVideoAspect: Float = 1f

    // Gesture
    private var mScaleRotateARNodeGestures: ScaleRotateARNodeGestures? = null
    /**
     * Its z holds the uniform scale that onScaleAR reads. Its y is that scale divided by
     * mCurrentVideoAspect, so the plane keeps the video's shape.
     */
    var mCurrentAnchorScale: Vector3? = null

    var mCurrentTrackingArtistId: Int = 0
    var mCurrentTrackingMarkersInfoItem: MarkersInfoItem? = null
    /**
     * Set in initMovie. createTrackingNode uses it to choose between the plain and the opaque
     * video material.
     */
    var videoAlpha: Boolean = false

    private var mMarkerlessItem: MarkerlessItem? = null
    /**
     * Read from the arguments in onStart. In contentSave it keeps area-limited content in the
     * history even outside the save window.
     */
    private var isOpenFromSaveArea = false

    private var isLoading = false
    /**
     * Set when a capture starts and cleared only by the preview request code in onActivityResult.
     */
    private var isShowPreviewImage = false

    /**
     * Chosen in showContent. It decides whether stickers are drawn over a capture and what
     * onCloseView tears down.
     */
    private var mCurrentOpenContentInfoType = ContentInfoType.None

    companion object {
        @JvmStatic
        fun newInstance(markerlessItem: MarkerlessItem, isOpenFromSaveArea: Boolean): ARMarkerlessFragment {
            val fragment = ARMarkerlessFragment()
            val args = Bundle()
            args.putSerializable("markerless_item", markerlessItem)
            args.putBoolean("markerless_save_area", isOpenFromSaveArea)
            fragment.arguments = args
            return fragment
        }

        /**
         * Takes a screenshot through the activity after a delay and saves it to the cache
         * directory. Its UI steps match takeARPhoto and onActivityResult. Activity and fragment
         * are held only weakly, and each step that needs a collected one is skipped.
         */
        class ScreenShotAsync(activity: ARViewActivity, fragment: ARMarkerlessFragment) : AsyncTask<Void, Void, String>() {
            private val activityReference: WeakReference<ARViewActivity> = WeakReference(activity)
            private val fragmentReference: WeakReference<ARMarkerlessFragment> = WeakReference(fragment)

            override fun doInBackground(vararg params: Void): String? {
                val title = CMSFileManager.createImageFileName()
                try {
                    // The one-second sleep runs after onPreExecute has hidden the UI, so the
                    // screenshot is taken only after that delay.
                    Thread.sleep(1000)
                    val activity = activityReference.get()
                    val bitmap = activity?.getScreenshot(null) ?: return null
                    return CMSFileManager.saveImageCacheDir(bitmap, title)
                } catch (e: InterruptedException) {
                    // Do nothing
                }
                // Reached when interrupted or when the activity is gone. onPostExecute then
                // restores the UI without opening a preview.
                return null
            }

            /**
             * Runs on the UI thread before the background work and mirrors the UI steps at the
             * start of takeARPhoto.
             */
            override fun onPreExecute() {
                val activity = activityReference.get()
                val fragment = fragmentReference.get()

                fragment?.mBtnCamera?.isEnabled = false
                fragment?.mBtnSwitchCamera?.visibility = View.GONE
                fragment?.mBtnCamera?.hide()

                fragment?.isShowPreviewImage = true

                activity?.hideUiBeforeTakePicture()
                activity?.setEnableBarBackButton(false)
            }

            override fun onPostExecute(result: String?) {
                val activity = activityReference.get()
                val fragment = fragmentReference.get()

                fragment?.mBtnCamera?.show()
                // The switch-camera button returns only when a sticker child exists.
                fragment?.mBtnSwitchCamera?.visibility = if (fragment?.mARStickerFragment == null) View.GONE else View.VISIBLE
                fragment?.mBtnCamera?.isEnabled = true

                activity?.showUIAfterTakePicture()
                activity?.setEnableBarBackButton(true)

                if (result != null) {
                    fragment?.showPreviewImage(result)
                }
            }
        }
    }

    /**
     * Only prepares the player and the aspect ratio. Nothing is placed in the scene until a hit
     * calls showContentMovie, which needs these values.
     */
    private fun initMovie(artistId: Int, markersInfoItem: MarkersInfoItem) {
        mARViewActivity.isMarkerlessTrackingEnabled = true
        mARContentContainer!!.visibility = View.VISIBLE
        mBtnSwitchCamera!!.visibility = View.GONE

        // Throws if no movie file is found for the item, because of the non-null assertion below.
        val file = CMSFileManager.getContent3DMovieFileFromMarkersInfoItem(artistId, markersInfoItem)
        val path = file!!.absolutePath
        videoAlpha = markersInfoItem.contentInfo?.alphaMovieFlag == true

        val player = MediaPlayer.create(mARViewActivity, Uri.parse(path))
        // Index 0 is treated as the width and index 1 as the height.
        val widthHeight = UtilHelper.getVideoWidthOrHeight(File(path))
        val videoDimensions: FloatArray = floatArrayOf(0f, 0f)
        // An alpha movie holds colour and alpha side by side, so only half of its width is shown
        if (videoAlpha) videoDimensions[0] = widthHeight[0] * 0.5f else videoDimensions[0] = widthHeight[0]
        videoDimensions[1] = widthHeight[1]

        // For example, a 1280x720 alpha movie gives 640/720, about 0.89. Because of this,
        // createTrackingNode then scales y to about 1.12.
        mCurrentVideoAspect = videoDimensions[0] / videoDimensions[1]

        mARViewActivity.mCurrentMediaPlayer = player
        mVideoPlayer = player
    }

    /**
     * Shows the sticker container and adds the child fragment only if one is not already attached
     * under the tag. The fragment is added only when the unzipped stamp folder exists on disk.
     */
    private fun addARStickerFragment(artistId: Int, markersInfoItem: MarkersInfoItem?) {
        mStickerContentContainer!!.visibility = View.VISIBLE
        mBtnSwitchCamera!!.visibility = View.VISIBLE

        val contentFolder = CMSFileManager.getContentStampUnZipFolderFromMarkersInfoItem(artistId, markersInfoItem!!)
        val fragmentManager = childFragmentManager

        // The child fragment manager can still hold the fragment from an earlier instance, so it
        // is looked up before a new one is made.
        mARStickerFragment = fragmentManager.findFragmentByTag(TAG_AR_STICKER_FRAGMENT) as? ARStickerFragment
        if (mARStickerFragment == null) {
            if (contentFolder!!.exists()) {

                mARStickerFragment = ARStickerFragment.newInstance(contentFolder.absolutePath)
                val fragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.add(R.id.stickerMarkerlessContentContainer, mARStickerFragment!!, TAG_AR_STICKER_FRAGMENT)
                // commit is asynchronous, so the child fragment is attached later, when the
                // transaction runs.
                fragmentTransaction.commit()
            }
        }
    }

    private fun removeARStickerFragment() {
        mStickerContentContainer?.visibility = View.GONE
        mBtnSwitchCamera!!.visibility = View.GONE

        val fragmentManager = childFragmentManager
        // The fragment is looked up by tag rather than taken from the field, so one attached
        // earlier is still removed.
        mARStickerFragment = fragmentManager.findFragmentByTag(TAG_AR_STICKER_FRAGMENT) as? ARStickerFragment

        if (mARStickerFragment != null) {
            val ft = fragmentManager.beginTransaction()
            ft.remove((mARStickerFragment)!!)
            ft.commit()
            mARStickerFragment = null
        }
    }

    /**
     * Does nothing when the item is null. Otherwise it shows a progress overlay, and the result
     * arrives later through cannotConnectedToNetwork, cannotDownload or setUpContent.
     */
    private fun downloadContent(artistId: Int, markersInfoItem: MarkersInfoItem?) {

        if (markersInfoItem != null) {

            isLoading = true
            CustomProgressLoad.getInstance().showLoading(mContext, false)
            mCmsContentManagement?.downloadContent(artistId, markersInfoItem, MarkerType.markerless.value)
        }
    }

    private fun setUpTargetNode(trackingNode: Node,
                                videoTexture: MediaPlayer,
                                videoAlpha: Boolean): Node {

        val newTrackingNode = Node()

        return newTrackingNode
    }

    /**
     * Needs initMovie to have run first, because it reads mCurrentVideoAspect, videoAlpha and
     * mVideoPlayer from there. It runs on every hit and builds a new video node each time, taking
     * the previous one out of the scene first.
     */
    private fun createTrackingNode() {

        // The node starts at scale 1 on x and z. For an aspect of 1.78, y becomes about 0.56.
        mCurrentAnchorScale = Vector3(1f, 1f / mCurrentVideoAspect, 1f)

        // Detaches the node from the previous hit so that only one video plane stays in the scene.
        videoNode?.setParent(null)
        videoNode = TransformableNode(mARFragment!!.transformationSystem)

        val videoRotation = Quaternion.axisAngle(Vector3(0f, 1f, 0f), 180f)
        val rotateX = Quaternion.axisAngle(Vector3(1f, 0f, 0f), 90f)
        // Quaternion products apply the right-hand factor first. The node is therefore turned 90
        // degrees about X, then 180 about Y, then 180 about Z.
        val rotation = Quaternion.multiply(Quaternion.axisAngle(Vector3(0f, 0f, 1f), 180f), Quaternion.multiply(videoRotation, rotateX))
        videoNode!!.setLocalRotation(rotation)

        // The external texture supplies the Surface that the MediaPlayer draws into, and the
        // material samples that Surface.
        val texture = ExternalTexture()
        // The renderable is shared on the activity. The material is set on the instance this node
        // returns.
        val renderableInstance = videoNode!!.setRenderable(mARViewActivity.plainVideoModel)

        var markerMaterial: Material?
        if (videoAlpha) {
            markerMaterial = mARViewActivity.plainVideoMaterial
            renderableInstance.setMaterial(markerMaterial)
        } else {
            markerMaterial = mARViewActivity.opaqueVideoMaterial
            renderableInstance.setMaterial(markerMaterial)
        }

        var materialTemp: Material? = null
        // Uses the first material binding. If the renderable has no bindings, the assertion on the
        // next line throws.
        if (renderableInstance.materialBindings.size > 0) materialTemp = renderableInstance.materialBindings[0]

        // The parameter name has to match the texture parameter declared in the activity's video
        // materials.
        materialTemp!!.setExternalTexture("videoTexture", texture)

        mVideoPlayer!!.isLooping = true

        // Throws NullPointerException here, before the player is touched, if texture.surface is null.
        Objects.requireNonNull(texture.surface)
        mVideoPlayer!!.setSurface(texture.surface)
        mVideoPlayer!!.start()
    }

    /**
     * Must run after onAttach, because the touch listener uses the gesture detector created there.
     * requireViewById throws if the center view is missing, while the findViewById lookups return
     * null.
     */
    private fun initView(view: View) {
        mViewCenter = view.requireViewById(R.id.viewCenter)
        mARContentContainer = view.findViewById(R.id.arMarkerlessContentContainer)
        mStickerContentContainer = view.findViewById(R.id.stickerMarkerlessContentContainer)

        mBtnCamera = view.findViewById<View>(R.id.btnCamera) as FloatingActionButton
        mBtnSwitchCamera = view.findViewById<View>(R.id.btnSwitchCamera) as ImageButton
        mBtnSwitchCamera?.visibility = View.GONE
        mBtnSwitchCamera!!.setOnClickListener{ onSwitchCameraClicked(it) }

        mARContentContainer!!.visibility = View.GONE
        // Touches on the AR container reach ScaleRotateARNodeGestures, which calls back
        // onRotateAR, onScaleAR and onClickAR.
        mARContentContainer!!.setOnTouchListener(mScaleRotateARNodeGestures)

        mStickerContentContainer!!.visibility = View.GONE
        mBtnCamera?.setOnClickListener{ onPhotoButtonClicked(it) }

        // The ArFragment belongs to the activity. This fragment only reads its scene, camera and
        // transformation system.
        mARFragment = mARViewActivity.arFragment
    }

    private fun onSwitchCameraClicked(view: View) = mARViewActivity.switchCamera()

    private fun onPhotoButtonClicked(view: View) {

        // Taps are ignored while a capture or preview is under way. The flag is cleared in
        // onActivityResult for the preview's request.
        if (isShowPreviewImage) return

        takeARPhoto()
    }

    /**
     * Both error dialogs end here or in the next method. Each closes the dialog and leaves the
     * markerless screen through the activity's back stack.
     */
    fun onAlertErrorOkClicked(dialog: DialogInterface, _id: Int) {
        dialog.cancel()

        isLoading = false
        mARViewActivity.popBackStackMarkerless()
    }

    fun onAlertNetworkOkClicked(dialog: DialogInterface, _id: Int) {
        dialog.cancel()

        isLoading = false
        mARViewActivity.popBackStackMarkerless()
    }

    /**
     * Hides the controls, then copies the AR scene view into a bitmap of the same size. PixelCopy
     * delivers the result on a new HandlerThread, and onPixelCopyFinished posts its UI work back
     * to the UI thread.
     */
    private fun takeARPhoto() {

        mBtnCamera?.isEnabled = false
        mBtnSwitchCamera?.visibility = View.GONE
        mBtnCamera?.hide()
        isShowPreviewImage = true

        mARViewActivity.hideUiBeforeTakePicture()
        mARViewActivity.setEnableBarBackButton(false)

        val view = mARFragment!!.arSceneView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)

        // A new thread is started for each capture and quit at the end of onPixelCopyFinished.
        val handlerThread = HandlerThread("PixelCopier")
        handlerThread.start()

        PixelCopy.request(view, bitmap, { copyResult -> onPixelCopyFinished(bitmap, handlerThread, copyResult) }, Handler(handlerThread.looper))
    }

    /**
     * Runs on the PixelCopier thread. The preview and the UI restore are therefore posted with
     * runOnUiThread.
     */
    fun onPixelCopyFinished(bitmap: Bitmap, thread: HandlerThread, copyResult: Int) {

        try {
            // On any other result, nothing is saved, no preview opens and the camera UI comes back
            // as it does when the preview returns.
            if (copyResult == PixelCopy.SUCCESS) {

                // Stickers are drawn on top of the copied AR frame
                if (mCurrentOpenContentInfoType == ContentInfoType.Stamp) {

                    // Throws if stamp content is open but no sticker child is attached.
                    val stickers = mARStickerFragment!!.stickers
                    val canvas = Canvas(bitmap)
                    for (sticker in stickers) {
                        sticker?.draw(canvas)
                    }
                }

                // A null path from the save becomes an IOException, so the catch below restores
                // the UI the same way as a failed copy.
                val path = CMSFileManager.saveImageCacheDir(bitmap, CMSFileManager.createImageFileName())
                        ?: throw IOException("The image could not be saved")
                mARViewActivity.runOnUiThread{ showPreviewImage(path) }
            } else {
                // Calls onActivityResult directly with the preview request code. That clears
                // isShowPreviewImage and shows the controls again.
                mARViewActivity.runOnUiThread{ onActivityResult(ARViewActivity.REQUEST_CODE_PREVIEW_IMAGE, Activity.RESULT_CANCELED, null) }
            }
        } catch (e: IOException) {

            Toast.makeText(mARViewActivity, e.toString(), Toast.LENGTH_LONG).show()
            mARViewActivity.runOnUiThread{ onActivityResult(ARViewActivity.REQUEST_CODE_PREVIEW_IMAGE, Activity.RESULT_CANCELED, null) }
        }

        thread.quitSafely()
    }

    private fun showPreviewImage(path: String) {

        // Shared-element transition from the center view. The preview activity has to use the
        // transition name "detail:root" for the animation to link up.
        val p1 = Pair.create<View, String>(mViewCenter, "detail:root")
        val pairs = arrayOf(p1)

        val options = ActivityOptions.makeSceneTransitionAnimation(mARViewActivity, *pairs)
        val intent = Intent(mARViewActivity, PreviewImageDialogActivity::class.java)
        intent.putExtra("image_cache_path", path)
        // The request code is matched in onActivityResult, which brings the camera UI back.
        mARViewActivity.startActivityForResult(intent, ARViewActivity.REQUEST_CODE_PREVIEW_IMAGE, options.toBundle())
    }

    /**
     * Clears the activity's marker objects first. Any content type other than movie or stamp
     * leaves the mode at None and shows nothing. contentInfo must not be null.
     */
    private fun showContent(artistId: Int, markersInfoItem: MarkersInfoItem) {

        val contentInfo = markersInfoItem.contentInfo

        val type: String? = contentInfo!!.type

        mARViewActivity.resetMarkerObjects()

        if (type == MarkerlessContentType.movie.value) {
            mCurrentOpenContentInfoType = ContentInfoType.Movie
            initMovie(artistId, markersInfoItem)
        } else if (type == MarkerlessContentType.stamp.value) {
            mCurrentOpenContentInfoType = ContentInfoType.Stamp
            addARStickerFragment(artistId, markersInfoItem)
        }
    }

    /**
     * Builds the video node first. It then creates the activity's tracking node once and attaches
     * it to the scene. Each hit then sets its facing, position and scale before parenting the
     * video.
     */
    private fun showContentMovie(anchor: Anchor) {

        createTrackingNode()

        if (mARViewActivity.mMarkerlessTrackingNode == null) {
            mARViewActivity.mMarkerlessTrackingNode = Node()
            mARViewActivity.mMarkerlessTrackingNode!!.setParent(mARFragment!!.arSceneView.scene)
        }

        mARViewActivity.mMarkerlessTrackingNode!!.setWorldRotation(Quaternion.lookRotation(getLookVec(), Vector3.up()))
        // Only the anchor's translation is copied, once. The node is not attached to the anchor,
        // so later pose changes of the anchor do not move it.
        mARViewActivity.mMarkerlessTrackingNode!!.setLocalPosition(Vector3(anchor.pose.tx(), anchor.pose.ty(), anchor.pose.tz()))
        mARViewActivity.mMarkerlessTrackingNode!!.setScale(mCurrentAnchorScale)

        videoNode!!.setParent(mARViewActivity.mMarkerlessTrackingNode)
    }

    /**
     * Both calls do nothing while no player exists, for example for stamp content.
     */
    private fun pauseContent() = mVideoPlayer?.pause()

    private fun startContent() = mVideoPlayer?.start()

    /**
     * With areaLimitedFlag, the item is added to the area-save history only if saveFlag is set and
     * the date is in the window, or it is already in history, or it was opened from the save area.
     * Otherwise it is removed from history. Without the flag, the downloaded folder is deleted
     * when saveFlag is false. Both flags throw if conditions or contentInfo is null.
     */
    private fun contentSave() {
        if (mMarkerlessItem != null) {

            val artistId = mMarkerlessItem!!.artistId
            val markersInfoItem = mMarkerlessItem!!.markerlessInfoItem

            // The non-null assertions apply to the whole chain. A null conditions or contentInfo
            // therefore throws here, before any history change.
            val areaLimitedFlag = markersInfoItem?.conditions?.areaLimitedFlag!!
            val saveFlag = markersInfoItem?.contentInfo?.saveFlag!!
            val limitFrom = markersInfoItem?.conditions?.areaSaveStartTime
            val limitTo = markersInfoItem?.conditions?.areaSaveEndTime

            val isBetween = CMSUtilityFunctions.isDateInBetween(limitFrom, limitTo, Date())

            val isHasMarkerlessInHistory = CMSHistoryManager.checkKeepFileMarkerlessAreaSave(artistId, markersInfoItem)

            if (areaLimitedFlag) {

                if (saveFlag && (isBetween || isHasMarkerlessInHistory || isOpenFromSaveArea)) {
                    CMSHistoryManager.addMarkerlessAreaSave(artistId, markersInfoItem)
                } else {
                    CMSHistoryManager.removeMarkerlessAreaSave(artistId, markersInfoItem)
                }

            } else {
                if (!saveFlag) deleteContent(artistId, markersInfoItem)
            }
        }
    }

    /**
     * Removes the whole content folder of the item. The item must not be null.
     */
    private fun deleteContent(artistId: Int, markersInfoItem: MarkersInfoItem?) {

        val contentFolder = CMSFileManager.getContentFolderFromMarkersInfoItem(
                artistId,
                markersInfoItem!!
        )

        CMSFileManager.deleteFileIfExists(contentFolder)
    }

    /**
     * The dialog cannot be cancelled, so the Close button is the only way out, and it always
     * leaves the markerless screen.
     */
    private fun alertErrorDialog(msg: String) {
        val builder =  AlertDialog.Builder(mContext, R.style.AlertDialogTheme)
        builder.setTitle(R.string.title_cant_download)
        builder.setMessage(msg)
        builder.setPositiveButton(R.string.close) { dialog, id -> onAlertErrorOkClicked(dialog, id) }
        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun alertErrorNetworkDialog() {
        val builder =  AlertDialog.Builder(mContext, R.style.AlertDialogTheme)
        builder.setTitle(R.string.title_cant_download)
        builder.setMessage(R.string.msg_cant_download)
        builder.setPositiveButton(R.string.close) { dialog, id -> onAlertNetworkOkClicked(dialog, id) }
        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * @param distanceX Rotation around the Y axis
     */
    override fun onRotateAR(distanceX: Float): Boolean {

        // Before any hit there is no tracking node, so the gesture is ignored, as in onScaleAR.
        if (mARViewActivity.mMarkerlessTrackingNode != null) {
            // Multiplying on the right turns the node about its own Y axis. Here distanceX is used
            // directly as the angle in degrees.
            mARViewActivity.mMarkerlessTrackingNode!!.setWorldRotation(Quaternion.multiply(
                    mARViewActivity.mMarkerlessTrackingNode!!.getWorldRotation(),
                    Quaternion.axisAngle(Vector3(0f, 1f, 0f), distanceX))
            )
        }
        // Returns true whether or not a node existed.
        return true
    }

    /**
     * @param scaleFactor The factor to scale the AR content by
     */
    override fun onScaleAR(scaleFactor: Float): Boolean {

        if (mARViewActivity.mMarkerlessTrackingNode != null) {
            val currentAnchorScale = mCurrentAnchorScale!!.z

            // Handle zoom out less than 0.1f
            if (scaleFactor < 1f && currentAnchorScale < 0.1f) {
                return false
            }

            // Handle zoom in greater than 3f
            if (scaleFactor > 1f && currentAnchorScale > 3f) {
                return false
            }

            val newValue = currentAnchorScale * scaleFactor
            // Keeps the aspect ratio. For example, at an aspect of 1.78 a new value of 2 gives y
            // of about 1.12.
            mCurrentAnchorScale = Vector3(newValue, newValue / mCurrentVideoAspect, newValue)
            mARViewActivity.mMarkerlessTrackingNode!!.setScale(mCurrentAnchorScale)
        }

        return true
    }

    /**
     * A tap restores the same scale and facing that showContentMovie applied on the hit. Before any
     * hit there is no tracking node to reset.
     */
    override fun onClickAR(): Boolean {

        // The stored scale is reset even when no node exists, so the next hit or scale starts from
        // 1.
        mCurrentAnchorScale = Vector3(1f, 1f / mCurrentVideoAspect, 1f)
        mARViewActivity.mMarkerlessTrackingNode?.setScale(mCurrentAnchorScale)
        mARViewActivity.mMarkerlessTrackingNode?.setWorldRotation(Quaternion.lookRotation(getLookVec(), Vector3.up()))

        return true
    }

    /**
     * Casts a ray from the center of the AR view and zeroes its vertical part. The node therefore
     * faces along the camera's horizontal direction and only turns about the vertical axis.
     */
    private fun getLookVec(): Vector3 {

        val scene = mARFragment!!.arSceneView.scene
        val camera = scene.camera

        val ray = camera.screenPointToRay(
                mARFragment!!.requireView().width / 2f,
                mARFragment!!.requireView().height / 2f
        )

        // we don't want to rotate on the y plane
        val cameraRotationY = 0F

        val lookVec = ray.direction
        lookVec.y = cameraRotationY

        return lookVec.normalized()
    }

    /**
     * Movie content is paused and the activity's marker objects are reset, while the player is
     * kept. Stamp content has its sticker child removed. With no content type, nothing happens.
     */
    fun onCloseView() {

        if (mCurrentOpenContentInfoType == ContentInfoType.Movie) {

            if (mVideoPlayer != null) {

                pauseContent()

                mARViewActivity.resetMarkerObjects()
            }
        } else if (mCurrentOpenContentInfoType == ContentInfoType.Stamp) {

            removeARStickerFragment()
        }
    }

    fun getArFragment() = mARFragment

    /**
     * Runs on every start, not only the first, so each start reads the arguments again and issues
     * a new download request.
     */
    override fun onStart() {
        super.onStart()

        val args = arguments
        if (args != null) {
            // The cast throws if the argument is missing. newInstance is the way to supply it.
            mMarkerlessItem = args.getSerializable("markerless_item") as MarkerlessItem
            isOpenFromSaveArea = args.getBoolean("markerless_save_area")

            downloadContent(mMarkerlessItem!!.artistId, mMarkerlessItem!!.markerlessInfoItem)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) = super.onCreate(savedInstanceState)

    /**
     * super.onAttach(context) calls the Activity overload below first. The CMSContentManagement
     * created there is then replaced by the one created here. Only this overload registers the
     * listener and the gestures.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        mContext = requireContext()
        mARViewActivity = context as ARViewActivity
        mARViewActivity.setMarkerlessListener(this)

        mCmsContentManagement = CMSContentManagement(this, mContext)
        mScaleRotateARNodeGestures = ScaleRotateARNodeGestures(mContext)
        mScaleRotateARNodeGestures?.setScaleRotateARNodeGesturesListener(this)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        mContext = requireActivity()
        mARViewActivity = activity as ARViewActivity
        mCmsContentManagement = CMSContentManagement(this, mContext)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_ar_markerless, container, false)

        initView(view)

        return view
    }

    /**
     * Restores the controls that takeARPhoto hid and allows new captures again. Other request
     * codes are left to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == ARViewActivity.REQUEST_CODE_PREVIEW_IMAGE) {
            isShowPreviewImage = false

            mBtnCamera?.show()
            mBtnSwitchCamera?.visibility = if (mARStickerFragment == null) View.GONE else View.VISIBLE
            mBtnCamera?.isEnabled = true

            mARViewActivity.showUIAfterTakePicture()
            mARViewActivity.setEnableBarBackButton(true)
        }
    }

    /**
     * Sets the activity's navigation bar to a single back button each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()

        mARViewActivity.hideActionBarDrawerToggle()
        mARViewActivity.hideNavigationBarCloseButton()
        mARViewActivity.showNavigationBarBackButton()
        mARViewActivity.setNavigationBarBackButtonImage(R.drawable.btn_back)
    }

    /**
     * Switches the camera back to the rear one if the front camera was chosen, then applies the
     * keep-or-delete rules in contentSave. System.gc only requests a collection.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (!mARViewActivity.isCameraBackFacing()) {
            mARViewActivity.switchCamera()
        }

        contentSave()

        System.gc()
    }

    /**
     * Throws on a null anchor. The video path needs initMovie to have run, because
     * createTrackingNode uses its player.
     */
    override fun onHitMarkerlessNode(anchor: Anchor?) {
        showContentMovie(anchor!!)
    }

    /***
     * Begin CMSContentManagementInterface methods
     */
    override fun cannotConnectedToNetwork() {
        CustomProgressLoad.getInstance().hideProgress()
        alertErrorNetworkDialog()
    }

    override fun cannotDownload(errorMessage: String) {
        CustomProgressLoad.getInstance().hideProgress()
        alertErrorDialog(errorMessage)
    }

    /**
     * Forwards the download percentage to the shared progress overlay.
     */
    override fun progressDownload(progress: Int) = CustomProgressLoad.getInstance().updateProgress(progress)

    /**
     * Called when the content is ready. It records the item, logs a markerless tracking event and
     * then shows the content. The item must not be null.
     */
    override fun setUpContent(artistId: Int, markersInfoItem: MarkersInfoItem?) {

        isLoading = false

        mBtnCamera?.show()
        CustomProgressLoad.getInstance().hideProgress()

        mCurrentTrackingArtistId = artistId
        mCurrentTrackingMarkersInfoItem = markersInfoItem

        AnalyticsHelper.getInstance(mContext).tracking(MarkerType.markerless, markersInfoItem!!.id)
        showContent(artistId, markersInfoItem)
    }

    /**
     * Shows the same non-cancelable progress overlay as downloadContent, for downloads the content
     * manager starts itself.
     */
    override fun startDownload() {

        isLoading = true
        CustomProgressLoad.getInstance().showLoading(mContext, false)
    }

    /***
     * end CMSContentManagementInterface
     */
}
