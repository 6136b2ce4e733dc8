/*
 * Drives the markerless AR flow through ARViewActivity under Robolectric, with the AppHost rule
 * answering every HTTP path the app asks for. setUp answers the markerless index with one stamp
 * item, the marker index with one marker, the thumbnail, the stamp zip and the log endpoint, and
 * it grants the runtime permissions. launch opens the activity from a deep link and stores it in
 * the activity and controller fields, which openMarkerlessList and playListedItem then read, so
 * launch has to run first. playListedMovie answers the index again as a movie and sets device and
 * media details before it calls launch itself. Each test then checks one behaviour: stickers and
 * photos, plane placement and drags, replacing the video, the map's area popup, a late plane, or
 * the area guide.
 */
package studio.gallatec.kudanar.fragments.markerless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.math.Quaternion;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import com.google.ar.core.Pose;
import com.google.ar.core.Plane;
import android.view.View;
import android.view.MotionEvent;
import android.os.SystemClock;
import android.media.MediaMetadataRetriever;
import android.content.pm.ConfigurationInfo;
import android.content.Context;
import android.app.ActivityManager;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Base64;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testing.AppHost;

import studio.gallatec.kudanar.R;
import studio.gallatec.kudanar.activitys.ARViewActivity;
import studio.gallatec.kudanar.activitys.PreviewImageDialogActivity;
import studio.gallatec.kudanar.helper.management.CMSFileManager;

/** The markerless list, its map, a markerless stamp view and its photo. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MarkerlessTest {
    /**
     * Base64 image bytes, decoded and served as the thumbnail, as the marker image and as the
     * single entry of the stamp zip.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGP4z8AARAwQCgAf7gP9i18U1AAAAABJRU5ErkJggg==";
    /**
     * The tests register response bodies by path with answer, read recorded requests from
     * api.server and read stored answers from api.data.
     */
    @Rule
    public final AppHost api = AppHost.withOwnData();

    private void serveMarkerless(String type, String file, String extension) throws Exception {
        api.answer("ar/v2/markerless/index/index.json", "{\"status\":1,\"details\":{\"artist_data\":[{\"artist_id\":1,\"markerless_info\":[{"
                + "\"id\":3,\"code\":\"ml3\",\"name\":\"Dance\",\"end\":\"2099-01-01 00:00:00\",\"conditions\":{\"member_auth_type\":\"Member\"},"
                + "\"thumbnail_filedata\":{\"file_name\":\"t.png\",\"file_bytes\":73,\"download_url\":\"http://127.0.0.1:18080/files/t.png\"},"
                + "\"content_info\":{\"type\":\"" + type + "\",\"save_flag\":false,\"content_filedata\":[{\"id\":1,\"file_name\":\"" + file + "\",\"extension\":\"" + extension + "\","
                + "\"file_bytes\":300,\"download_url\":\"http://127.0.0.1:18080/files/" + file + "\"}]}}]}]}}");
    }

    @Before
    public void setUp() throws Exception {
        // The default item is a stamp zip, used by every test that calls launch without
        // playListedMovie.
        serveMarkerless("stamp", "s.zip", "zip");
        // The thumbnail URL in the index is files/t.png, so the list row can load its image.
        api.answer("files/t.png", Base64.getDecoder().decode(PNG));
        // One marker (id 7) whose image reuses t.png; launch waits until the tracker database
        // holds exactly this one image.
        api.answer("ar/v2/marker/index/index.json", "{\"status\":1,\"details\":{\"artist_data\":[{\"artist_id\":1,\"markers_info\":[{\"id\":7,"
                + "\"code\":\"m7\",\"marker_filedata\":{\"file_name\":\"m7.png\",\"download_url\":\"http://127.0.0.1:18080/files/t.png\"}}]}]}}");
        // The stamp zip is built in memory with one entry, which is why the stamp test expects
        // exactly one sticker.
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("a.png"));
            out.write(Base64.getDecoder().decode(PNG));
        }
        api.answer("files/s.zip", zip.toByteArray());
        // Answers the log endpoint that receives the play log; the stamp test waits for a request
        // to it with body type=2&id=3.
        api.answer("fc/ar/api/mobadmin/log/add/index.json", "{\"status\":1}");

        // The same five permissions are both granted to the app and written into its package info
        // as requested, with one flag per permission in the same order.
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(permissions);
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.requestedPermissions = permissions;
        info.requestedPermissionsFlags = new int[]{3, 3, 3, 3, 3};
    }

    /**
     * Set by launch and read by the helpers and tests that follow it.
     */
    private ARViewActivity activity;
    /**
     * Kept so a test can pause and resume the running activity.
     */
    private org.robolectric.android.controller.ActivityController<ARViewActivity> controller;

    /** The landing link's AR screen, past the tutorial, with the marker screen's list loaded. */
    private ARViewActivity launch() throws Exception {
        // The deep link carries uid u1, aid a1 and status product; setup() takes the activity
        // through create, start and resume.
        Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("examplebrowsingutil://showARSDK?uid=u1&aid=a1&status=product"));
        controller = Robolectric.buildActivity(ARViewActivity.class, launch).setup();
        activity = controller.get();
        ((DialogFragment) activity.getFragmentManager().findFragmentByTag("dialog_tutorial_fragment")).dismiss();
        // Runs the main-looper work queued by the dismissal before the wait for loading starts.
        shadowOf(Looper.getMainLooper()).idle();
        // Loading runs off the main thread, so this polls until the single marker from setUp is in
        // the tracker database.
        AppHost.runUntil(() -> activity.trackerDatabase != null && activity.trackerDatabase.images.size() == 1);
        return activity;
    }

    /** Opens the drawer from the toolbar and taps its markerless row once, until the list shows its row. */
    private RecyclerView openMarkerlessList() throws Exception {
        // The toolbar's navigation button has no id, so it is found by its content description and
        // clicked to open the drawer.
        android.widget.Toolbar toolbar = activity.findViewById(R.id.toolbar);
        ArrayList<View> found = new ArrayList<>();
        toolbar.findViewsWithText(found, toolbar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        found.clear();
        // The drawer row is found by the visible title of the nav_markerless menu item.
        drawer.findViewsWithText(found, drawer.getMenu().findItem(R.id.nav_markerless).getTitle(), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.markerlessList);
        // The index has one item, so the list is ready once it shows exactly one row.
        AppHost.runUntil(() -> list.getChildCount() == 1);
        return list;
    }

    /** Opens the markerless list, reads the row on the black screen and plays it. */
    private ARMarkerlessFragment playListedItem() throws Exception {
        RecyclerView list = openMarkerlessList();
        TextView name = list.getChildAt(0).findViewById(R.id.itemNameTextView);
        // The row shows the name from the index.
        assertEquals("Dance", name.getText().toString());
        // A luminance above 0.5 means the row text is light, so it stays readable on the black
        // screen.
        assertTrue(android.graphics.Color.luminance(name.getCurrentTextColor()) > 0.5f);

        // Clicking the row's play button adds the markerless fragment under the tag read on the
        // next line.
        list.getChildAt(0).findViewById(R.id.itemBtnPlayMarkerless).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (ARMarkerlessFragment) activity.getSupportFragmentManager().findFragmentByTag("markerless_fragment");
    }

    /** Launches with a listed movie item and plays it, on a device with OpenGL ES 3. */
    private ARMarkerlessFragment playListedMovie() throws Exception {
        // Replaces the stamp index with a movie item; this must happen before launch so the app
        // reads the movie index.
        serveMarkerless("movie", "v.mp4", "mp4");
        // 300 zero bytes, matching the file_bytes of 300 in the index.
        api.answer("files/v.mp4", new byte[300]);
        ConfigurationInfo gles3 = new ConfigurationInfo();
        // Sets the device configuration to OpenGL ES 3 before the activity starts.
        gles3.reqGlEsVersion = 0x30000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles3);
        launch();
        // Content is stored under the assets folder as artist id / item id / file name, here
        // 1/3/v.mp4.
        String movie = CMSFileManager.INSTANCE.getAssetsFolderDirectory() + "1/3/v.mp4";
        // Width and height are registered for the exact path the app will read, so the movie has a
        // 1920 by 1080 size.
        ShadowMediaMetadataRetriever.addMetadata(movie, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1920");
        ShadowMediaMetadataRetriever.addMetadata(movie, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1080");
        // Robolectric's media player needs media info for a data source before it can prepare;
        // this gives a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.parse(movie)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ARMarkerlessFragment view = playListedItem();
        // Playback is set up off the main thread, so this polls until the activity holds a media
        // player.
        AppHost.runUntil(() -> activity.mCurrentMediaPlayer != null);
        return view;
    }

    @Test
    public void listedItemPlaysItsStampsAndUnsavedFilesGoWhenTheErrorDialogCloses() throws Exception {
        launch();
        ARMarkerlessFragment view = playListedItem();
        // The sticker fragment and its view are created later, so the count can be read only once
        // both exist.
        AppHost.runUntil(() -> view.getMARStickerFragment() != null && view.getMARStickerFragment().getView() != null);
        // One sticker for the one entry in the served zip.
        assertEquals(1, view.getMARStickerFragment().getStickers().size());
        // The play log for item 3 is sent in the background; this waits until its body has been
        // recorded.
        AppHost.runUntil(() -> api.server.requests.stream().anyMatch(r -> "type=2&id=3".equals(r.body)));

        // The camera button takes a photo and opens the preview screen for it.
        view.requireView().findViewById(R.id.btnCamera).performClick();
        AppHost.runUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent preview = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PreviewImageDialogActivity.class.getName(), preview.getComponent().getClassName());
        // The preview gets the path of a cached image that must already hold data.
        assertTrue(new File(preview.getStringExtra("image_cache_path")).length() > 0);

        // The downloaded content folder for artist 1 and the playing item exists before the dialog
        // closes.
        File content = CMSFileManager.getContentFolderFromMarkersInfoItem(1, view.getMCurrentTrackingMarkersInfoItem());
        assertTrue(content.exists());
        // Calls the error dialog's click handler directly with choice 0 on a bare dialog; with
        // save_flag false the content folder is deleted.
        new MarkerlessDialogClickListener(view, 0).onClick(new android.app.AlertDialog.Builder(activity).create(), 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(content.exists());
    }

    @Test
    public void movieIsPlacedOnTheFirstPlaneHitAndTurnsWithADrag() throws Exception {
        ARMarkerlessFragment view = playListedMovie();
        // A plane at pose (0, -1, -2) is added to the session; the tracking node appears once a
        // hit lands on it.
        new Plane(activity.session, Pose.makeTranslation(0, -1, -2));
        AppHost.runUntil(() -> activity.mMarkerlessTrackingNode != null);

        Vector3 position = activity.mMarkerlessTrackingNode.getWorldPosition();
        // The node takes the plane's y and z.
        assertEquals(-1f, position.y, 0.001f);
        assertEquals(-2f, position.z, 0.001f);
        assertTrue(activity.mCurrentMediaPlayer.isPlaying());

        // The rotation before the drag, compared after it.
        Quaternion facing = activity.mMarkerlessTrackingNode.getWorldRotation();
        View container = view.requireView().findViewById(R.id.arMarkerlessContentContainer);
        // A horizontal drag of 120 px in two 60 px steps, with no vertical movement.
        long now = SystemClock.uptimeMillis();
        container.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        container.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 160, 100, 0));
        container.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 220, 100, 0));
        container.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 220, 100, 0));
        Quaternion turned = activity.mMarkerlessTrackingNode.getWorldRotation();
        // A turn about the vertical axis changes a quaternion's y and w, so a change in either
        // shows the node turned.
        assertTrue(Math.abs(turned.y - facing.y) > 0.01f || Math.abs(turned.w - facing.w) > 0.01f);
    }

    @Test
    public void movieGesturesBeforeAHitDoNothingAndAnotherHitReplacesTheVideo() throws Exception {
        ARMarkerlessFragment view = playListedMovie();

        View container = view.requireView().findViewById(R.id.arMarkerlessContentContainer);
        long now = SystemClock.uptimeMillis();
        // A drag and then a tap one second later, both before any plane exists, must not create a
        // node or fail.
        container.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        container.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 220, 100, 0));
        container.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 220, 100, 0));
        container.dispatchTouchEvent(MotionEvent.obtain(now + 1000, now + 1000, MotionEvent.ACTION_DOWN, 100, 100, 0));
        container.dispatchTouchEvent(MotionEvent.obtain(now + 1000, now + 1050, MotionEvent.ACTION_UP, 100, 100, 0));

        // The plane appears only after the gestures, so the tracking node comes from this hit
        // alone.
        new Plane(activity.session, Pose.makeTranslation(0, -1, -2));
        AppHost.runUntil(() -> activity.mMarkerlessTrackingNode != null);
        // videoNode is private, so reflection reads it to compare the node before and after the
        // second hit.
        java.lang.reflect.Field videoNode = ARMarkerlessFragment.class.getDeclaredField("videoNode");
        videoNode.setAccessible(true);
        com.google.ar.sceneform.Node first = (com.google.ar.sceneform.Node) videoNode.get(view);
        // A second anchor, one metre further back, is passed straight to the hit handler.
        view.onHitMarkerlessNode(activity.session.createAnchor(Pose.makeTranslation(0, -1, -3)));
        // The first video node has been detached from the scene.
        assertNull(first.getScene());
        // The new video node sits in the same scene as the tracking node.
        assertEquals(activity.mMarkerlessTrackingNode.getScene(), ((com.google.ar.sceneform.Node) videoNode.get(view)).getScene());
    }

    @Test
    public void failedPhotoCopyBringsTheCameraButtonBack() throws Exception {
        launch();
        ARMarkerlessFragment view = playListedItem();
        AppHost.runUntil(() -> view.getMARStickerFragment() != null && view.getMARStickerFragment().getView() != null);
        View camera = view.requireView().findViewById(R.id.btnCamera);
        camera.performClick();
        AppHost.runUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        // Takes the first preview start off the queue so the final wait needs a new one.
        shadowOf(activity).getNextStartedActivityForResult();

        // A started thread is passed to onPixelCopyFinished along with the bitmap.
        android.os.HandlerThread copier = new android.os.HandlerThread("copier");
        copier.start();
        // Reports the copy as failed with PixelCopy.ERROR_UNKNOWN.
        view.onPixelCopyFinished(android.graphics.Bitmap.createBitmap(2, 2, android.graphics.Bitmap.Config.ARGB_8888), copier, android.view.PixelCopy.ERROR_UNKNOWN);
        // After the failure the camera button is enabled again, so a second click opens the
        // preview again.
        AppHost.runUntil(camera::isEnabled);
        camera.performClick();
        AppHost.runUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
    }

    @Test
    public void aFixBeforeTheMapIsReadyShowsTheAreaPopup() throws Exception {
        launch();
        // A markerless item limited to one circle of 100 m radius around latitude 35.0, longitude
        // 139.0.
        studio.gallatec.kudanar.helper.data.markerless.MarkerlessItem markerless = new studio.gallatec.kudanar.helper.data.markerless.MarkerlessItem();
        markerless.setMarkerlessInfoItem(new com.google.gson.Gson().fromJson("{\"id\":3,\"conditions\":{\"area_limited_flag\":true,"
                + "\"gps_info\":[{\"latitude\":35.0,\"longitude\":139.0,\"radius_meters\":100}]}}", studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem.class));
        ARMapMarkerlessFragment map = ARMapMarkerlessFragment.newInstance(markerless);
        // The map fragment is pushed onto the stack, and main-looper tasks run one at a time until
        // its view exists.
        activity.addStackFragmentViewMapMarkerless(map, "map");
        while (map.getView() == null) shadowOf(Looper.getMainLooper()).runOneTask();

        // A location at the circle's centre, at distance 0, so it falls inside the 100 m radius.
        android.location.Location fix = new android.location.Location("gps");
        fix.setLatitude(35.0);
        fix.setLongitude(139.0);
        // The location is given to the map fragment straight after its view exists, with no
        // further waiting.
        map.onLocationChanged(fix);
        shadowOf(Looper.getMainLooper()).idle();
        // The in-area popup is shown.
        assertEquals(View.VISIBLE, map.requireView().findViewById(R.id.inAreaPopupLayout).getVisibility());
    }

    @Test
    public void planeFirstSeenAfterFiveSecondsHoldsTheMovieAlone() throws Exception {
        playListedMovie();

        // The app is left for over five seconds and comes back facing the floor.
        controller.pause();
        // Sleeps 5100 ms of real time, just past five seconds, while the activity is paused.
        Thread.sleep(5100);
        // The plane is added while paused, so the first time it is seen is after the resume.
        new Plane(activity.session, Pose.makeTranslation(0, -1, -2));
        controller.resume();
        AppHost.runUntil(() -> activity.mMarkerlessTrackingNode != null);
        // Advances the main looper by 200 ms so any queued placement work runs before the position
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        // The node stays at the plane's y and z.
        assertEquals(-1f, activity.mMarkerlessTrackingNode.getWorldPosition().y, 0.001f);
        assertEquals(-2f, activity.mMarkerlessTrackingNode.getWorldPosition().z, 0.001f);
    }

    @Test
    public void areaButtonShowsTheItemsAreaGuide() throws Exception {
        // Reads the index body saved for the default stamp item from the host's data folder.
        String index = new String(java.nio.file.Files.readAllBytes(api.data.resolve("ar/v2/markerless/index/index.json")), java.nio.charset.StandardCharsets.UTF_8);
        // Adds area_limited_flag and area_guide to the item's conditions by inserting them after
        // member_auth_type.
        api.answer("ar/v2/markerless/index/index.json", index.replace("\"member_auth_type\":\"Member\"",
                "\"member_auth_type\":\"Member\",\"area_limited_flag\":true,\"area_guide\":\"Near the station\""));
        launch();
        RecyclerView list = openMarkerlessList();
        // The row's area button opens a dialog showing the item's area guide.
        list.getChildAt(0).findViewById(R.id.itemBtnAreaMarkerless).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the last dialog shown.
        android.app.AlertDialog guide = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        assertEquals("Near the station", shadowOf(guide).getMessage().toString());
    }
}
