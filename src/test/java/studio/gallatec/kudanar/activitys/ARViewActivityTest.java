/*
 * Tests the AR screen end to end under Robolectric against AppHost, a local server that serves a
 * marker index, content and image files, and a view-log endpoint. Most tests start from launch(),
 * which goes through EtgmARSDK.startUrl the way the landing page does. The tests then drive the
 * tutorial dialog, permission answers and the shadow AR image tracking state by hand. Coverage
 * runs from configuration by link or extras, through recognition with history and logging, to
 * markerless GPS areas, the history editor, settings, stickers sent to and from the selfie
 * activity, and tracking-loss rules.
 */
package studio.gallatec.kudanar.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ar.core.AugmentedImage;
import com.google.ar.core.TrackingState;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import testing.AppHost;

import studio.gallatec.kudanar.config.Constant;
import studio.gallatec.kudanar.config.EtgmARManagement;
import studio.gallatec.kudanar.config.EtgmARSDK;
import studio.gallatec.kudanar.R;
import studio.gallatec.kudanar.fragments.marker.ARMarkerFragment;
import studio.gallatec.kudanar.fragments.marker.ARStickerFragment;
import studio.gallatec.kudanar.fragments.markerless.ARMapMarkerlessFragment;
import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem;
import studio.gallatec.kudanar.helper.data.markerless.MarkerlessItem;
import studio.gallatec.kudanar.helper.management.CMSFileManager;
import studio.gallatec.kudanar.helper.PreferencesHelper;
import studio.gallatec.kudanar.helper.management.CMSHistoryManager;

/** The AR screen started from the landing page's link, up to a recognised marker's content. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ARViewActivityTest {
    /**
     * The link carries uid, aid and status in its query, and these are read back from preferences
     * after launch.
     */
    private static final String LINK = "examplebrowsingutil://showARSDK?uid=u1&aid=a1&status=product";
    /**
     * setUp both grants these five permissions and declares them as requested in the package info,
     * so the screen's permission checks pass.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * This small image is served as both the marker and thumbnail file and packed into the sticker
     * zip.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGP4z8AARAwQCgAf7gP9i18U1AAAAABJRU5ErkJggg==";

    /**
     * AppHost serves files from its own data folder and records every request in server.requests,
     * which later assertions search by path or body.
     */
    @Rule
    public final AppHost api = AppHost.withOwnData();

    @Before
    public void setUp() throws Exception {
        // The index lists one artist with one marker, id 7 and code m7, whose end date is far
        // ahead and whose url content is a single link.txt. Later tests read this same file back
        // and rewrite it to change the content type or the end date.
        api.answer("ar/v2/marker/index/index.json", "{\"status\":1,\"details\":{\"artist_data\":[{\"artist_id\":1,\"markers_info\":[{"
                + "\"id\":7,\"code\":\"m7\",\"name\":\"Poster\",\"end\":\"2099-01-01 00:00:00\",\"conditions\":{\"member_auth_type\":\"Member\"},"
                + "\"marker_filedata\":{\"file_name\":\"m7.png\",\"checksum\":\"k\",\"file_bytes\":70,\"download_url\":\"http://127.0.0.1:18080/files/m7.png\"},"
                + "\"thumbnail_filedata\":{\"file_name\":\"t.png\",\"checksum\":\"t\",\"file_bytes\":70,\"download_url\":\"http://127.0.0.1:18080/files/m7.png\"},"
                + "\"content_info\":{\"type\":\"url\",\"content_name\":\"Fan page\",\"content_filedata\":[{\"id\":1,\"file_name\":\"link.txt\",\"extension\":\"txt\","
                + "\"checksum\":\"c\",\"file_bytes\":22,\"download_url\":\"http://127.0.0.1:18080/files/link.txt\"}]}}]}]}}");
        // The body of link.txt is the address the content dialog finally opens.
        api.answer("files/link.txt", "https://example.com/fan");
        api.answer("files/m7.png", java.util.Base64.getDecoder().decode(PNG));
        // Answers the view log that the recognition test waits for.
        api.answer("fc/ar/api/mobadmin/log/add/index.json", "{\"status\":1}");

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PERMISSIONS);
        // The package info is edited in place so the activity sees all five permissions as
        // declared, with one flags entry per permission in the same order.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.requestedPermissions = PERMISSIONS;
        info.requestedPermissionsFlags = new int[]{3, 3, 3, 3, 3};
    }

    /** The landing page's link as EtgmARSDK starts it: data URI, no extras. */
    private ARViewActivity launch() {
        // A plain host activity is needed because startUrl starts the AR screen for a result.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EtgmARSDK.startUrl(host, 1000, LINK);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        // The request code given to startUrl must come back unchanged. Null extras show that
        // everything travels in the data URI.
        assertEquals(1000, started.requestCode);
        assertNull(started.intent.getExtras());
        // The captured intent builds the AR activity, so it runs on exactly what startUrl
        // produced.
        return Robolectric.buildActivity(ARViewActivity.class, started.intent).setup().get();
    }

    @Test
    public void launchLinkConfiguresTheArScreenFromUriAndAsset() {
        // DEBUG starts true, so the later false shows that status=product in the link turned it
        // off.
        Constant.DEBUG = true;
        launch();

        EtgmARManagement etgm = EtgmARManagement.getInstance();
        // None of these server values is in the link, so they come from configuration the activity
        // loads; here they point at the local server.
        assertEquals("http://127.0.0.1:18080/", etgm.getBaseUrlServer());
        assertEquals("http://127.0.0.1:18080/", etgm.getMemberAuthServer());
        assertEquals("fc", etgm.getServiceCode());
        assertEquals("144", etgm.getServiceID());
        assertFalse(Constant.DEBUG);
        PreferencesHelper prefs = PreferencesHelper.getInstance(RuntimeEnvironment.getApplication());
        assertEquals("u1", prefs.getUID());
        assertEquals("a1", prefs.getAID());
        assertEquals("", prefs.getVERSION());
    }

    @Test
    public void recognisedMarkerShowsItsContentAfterTutorialAndPermissions() throws Exception {
        ARViewActivity activity = launch();
        // No marker fragment exists until the tutorial dialog is dismissed.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ar_marker_fragment"));
        ((DialogFragment) activity.getFragmentManager().findFragmentByTag("dialog_tutorial_fragment")).dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        ARMarkerFragment marker = (ARMarkerFragment) activity.getSupportFragmentManager().findFragmentByTag("ar_marker_fragment");
        assertNotNull(marker);
        // runUntil polls until the index and marker image are loaded into the tracker database.
        // The single image there is named by the marker's code.
        AppHost.runUntil(() -> activity.trackerDatabase != null && activity.trackerDatabase.images.size() == 1);
        AugmentedImage image = activity.trackerDatabase.images.get(0);
        assertEquals("m7", image.getName());
        // The marker fragment must finish loading before the image is shown to the camera.
        AppHost.runUntil(() -> !marker.isLoading);

        // Setting the image to full tracking is how the marker is shown to the camera.
        image.setTracking(TrackingState.TRACKING, AugmentedImage.TrackingMethod.FULL_TRACKING);
        // The content dialog's message starts with the content name from the index.
        AppHost.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage()).startsWith("Fan page"));

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Recognition also adds a history entry, and the newest entry comes first.
        assertEquals("m7", CMSHistoryManager.getMarkerHistoryItemListByDescendingTimeStamp().get(0).getMarkersInfo().getCode());
        AppHost.runUntil(() -> api.server.requests.stream().anyMatch(r -> r.path.equals("/fc/ar/api/mobadmin/log/add/")));
        // The view log's body names marker id 7.
        assertTrue(api.server.requests.stream().anyMatch(r -> "type=1&id=7".equals(r.body)));

        // Confirming the dialog starts a view intent for the address read from link.txt.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/fan", view.getDataString());
    }

    /**
     * Builds a MarkersInfoItem from JSON carrying only the fields a test needs.
     */
    private static MarkersInfoItem item(String json) {
        return new com.google.gson.Gson().fromJson(json, MarkersInfoItem.class);
    }

    @Test
    public void mapOffersPlayOnlyInsideAGpsCircle() throws Exception {
        ARViewActivity activity = launch();
        // The markerless item is limited to one GPS circle of radius 100 m around latitude 35.0,
        // longitude 139.0.
        MarkerlessItem markerless = new MarkerlessItem();
        markerless.setArtistId(1);
        markerless.setMarkerlessInfoItem(item("{\"id\":3,\"conditions\":{\"area_limited_flag\":true,"
                + "\"gps_info\":[{\"latitude\":35.0,\"longitude\":139.0,\"radius_meters\":100}]}}"));
        activity.addStackFragmentViewMapMarkerless(ARMapMarkerlessFragment.newInstance(markerless), "map");
        shadowOf(Looper.getMainLooper()).idle();

        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        TextView message = activity.findViewById(R.id.msgInAreaTextView);
        View play = activity.findViewById(R.id.playMarkerlessButton);
        // 0.0005 degrees of latitude is about 55 m north of the centre, inside the 100 m radius,
        // so the in-area message and play button show.
        shadowOf(manager).simulateLocation(fix(35.0005, 139.0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.markerless_in_area), message.getText().toString());
        assertEquals(View.VISIBLE, play.getVisibility());

        // The clock moves on 21 seconds, and the second fix is also stamped 21 s later, so it is
        // newer than the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        // 0.002 degrees of latitude is about 222 m north, outside the circle, so the message flips
        // and play is hidden.
        shadowOf(manager).simulateLocation(fix(35.002, 139.0, 21_000));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.markerless_out_area), message.getText().toString());
        assertEquals(View.GONE, play.getVisibility());
    }

    /**
     * Builds a GPS fix timed at a fixed base plus laterMillis, so later fixes carry later
     * timestamps, with elapsed time taken from the current clock.
     */
    private static Location fix(double latitude, double longitude, long laterMillis) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(1_000_000 + laterMillis);
        location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        return location;
    }

    @Test
    public void historyListsEntriesAndRemovesTheCheckedOnesWithTheirFiles() throws Exception {
        ARViewActivity activity = launch();
        MarkersInfoItem marker = item("{\"id\":7,\"code\":\"m7\",\"name\":\"Poster\",\"end\":\"2099-01-01 00:00:00\","
                + "\"thumbnail_filedata\":{\"download_url\":\"http://127.0.0.1:18080/files/m7.png\"},\"content_info\":{\"content_name\":\"Fan page\"}}");
        // The entry's content folder is created so the removal can be seen deleting it.
        CMSHistoryManager.addMarkerHistory(1, marker);
        java.io.File folder = CMSFileManager.getContentFolderFromMarkersInfoItem(1, marker);
        folder.mkdirs();

        // Selecting the history item from the drawer menu opens the history dialog fragment.
        activity.onNavigationItemSelected(new RoboMenuItem(R.id.nav_history));
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment history = (DialogFragment) activity.getFragmentManager().findFragmentByTag("dialog_history_fragment");
        RecyclerView list = findList(history.getView());
        View row = list.getChildAt(0);
        assertEquals("Poster", ((TextView) row.findViewById(R.id.itemMarkerInfoName)).getText().toString());
        assertEquals("Fan page", ((TextView) row.findViewById(R.id.itemContentInfoName)).getText().toString());

        // The first child of the dialog view holds the buttons, with edit at index 1 and remove at
        // index 2.
        Button edit = (Button) ((ViewGroup) ((ViewGroup) history.getView()).getChildAt(0)).getChildAt(1);
        Button remove = (Button) ((ViewGroup) ((ViewGroup) history.getView()).getChildAt(0)).getChildAt(2);
        // Once in edit mode, a row click checks that row, which enables the remove button.
        edit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).performClick();
        assertTrue(remove.isEnabled());
        remove.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Removal deletes the history entry and its content folder together.
        assertFalse(folder.exists());
        assertTrue(CMSHistoryManager.getMarkerHistoryItemListByDescendingTimeStamp().isEmpty());
    }

    @Test
    public void historySelectionStaysWhenItsRowIsScrolledAwayAndBack() throws Exception {
        ARViewActivity activity = launch();
        // Twenty entries make the list long enough that row 0 scrolls out of view and its row view
        // is rebound on return.
        for (int id = 1; id <= 20; id++) {
            CMSHistoryManager.addMarkerHistory(1, item("{\"id\":" + id + ",\"code\":\"m" + id + "\",\"name\":\"P" + id + "\",\"end\":\"2099-01-01 00:00:00\","
                    + "\"thumbnail_filedata\":{\"download_url\":\"http://127.0.0.1:18080/files/m7.png\"},\"content_info\":{\"content_name\":\"C\"}}"));
        }
        activity.onNavigationItemSelected(new RoboMenuItem(R.id.nav_history));
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment history = (DialogFragment) activity.getFragmentManager().findFragmentByTag("dialog_history_fragment");
        RecyclerView list = findList(history.getView());
        Button edit = (Button) ((ViewGroup) ((ViewGroup) history.getView()).getChildAt(0)).getChildAt(1);
        Button remove = (Button) ((ViewGroup) ((ViewGroup) history.getView()).getChildAt(0)).getChildAt(2);
        edit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The checked row's name is kept to confirm afterwards that exactly that entry was
        // removed.
        String chosen = ((TextView) list.getChildAt(0).findViewById(R.id.itemMarkerInfoName)).getText().toString();
        list.getChildAt(0).performClick();

        list.scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Row 0's checkbox must still be checked after its view was rebound.
        assertTrue(((android.widget.CheckBox) list.getChildAt(0).findViewById(R.id.itemCheckboxRemove)).isChecked());
        remove.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<studio.gallatec.kudanar.helper.data.history.HistoryItem> left = CMSHistoryManager.getMarkerHistoryItemListByDescendingTimeStamp();
        // Only the one checked entry of the twenty goes.
        assertEquals(19, left.size());
        assertTrue(left.stream().noneMatch(h -> h.getMarkersInfo().getName().equals(chosen)));
    }

    /**
     * Depth-first search for the first RecyclerView under a view. Returns null when there is none.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void settingsNameTheirRowsMirrorGrantsAndStoreTheMobileDataSwitch() {
        ARViewActivity activity = launch();
        // The settings item starts SettingActivity, and the recorded intent is then used to build
        // it.
        activity.onNavigationItemSelected(new RoboMenuItem(R.id.nav_setting));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();

        studio.gallatec.kudanar.views.SettingItemView camera = settings.findViewById(R.id.settingPermissionCamera);
        studio.gallatec.kudanar.views.SettingItemView mobile = settings.findViewById(R.id.settingAlertMobileData);
        // Camera was granted in setUp, and its switch mirrors that grant.
        assertTrue(camera.switchOnOff.isChecked());
        java.util.Set<String> labels = new java.util.HashSet<>();
        for (int id : new int[]{R.id.settingPermissionCamera, R.id.settingAlertMobileData, R.id.settingPermissionStorage,
                R.id.settingPermissionPushNotification, R.id.settingPermissionLocation}) {
            labels.add(((studio.gallatec.kudanar.views.SettingItemView) settings.findViewById(id)).switchOnOff.getText().toString());
        }
        // Five distinct, non-empty labels show that each row gets its own name.
        assertEquals(5, labels.size());
        assertFalse(labels.contains(""));
        // Flipping the mobile data switch writes the new state to preferences at once.
        mobile.switchOnOff.setChecked(!mobile.switchOnOff.isChecked());
        assertEquals(mobile.switchOnOff.isChecked(), PreferencesHelper.getInstance(settings).isOpenWarningEnableMobileDataUsed());
    }

    /** Launches, passes the tutorial and shows the one marker to the camera. */
    private ARMarkerFragment showMarker(ARViewActivity activity) throws Exception {
        ((DialogFragment) activity.getFragmentManager().findFragmentByTag("dialog_tutorial_fragment")).dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        ARMarkerFragment marker = (ARMarkerFragment) activity.getSupportFragmentManager().findFragmentByTag("ar_marker_fragment");
        // One wait covers the database being built, its single image, and the fragment finishing
        // its load.
        AppHost.runUntil(() -> activity.trackerDatabase != null && activity.trackerDatabase.images.size() == 1 && !marker.isLoading);
        activity.trackerDatabase.images.get(0).setTracking(TrackingState.TRACKING, AugmentedImage.TrackingMethod.FULL_TRACKING);
        return marker;
    }

    @Test
    public void stampStickersGoToTheSelfieViewAndComeBackMoved() throws Exception {
        // A zip holding two copies of the image, a.png then b.png, becomes the stamp content.
        java.io.ByteArrayOutputStream zip = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(zip)) {
            for (String name : new String[]{"a.png", "b.png"}) {
                out.putNextEntry(new java.util.zip.ZipEntry(name));
                out.write(java.util.Base64.getDecoder().decode(PNG));
            }
        }
        api.answer("files/stamp.zip", zip.toByteArray());
        // Reads the index written in setUp and rewrites it so the marker's content is the stamp
        // zip instead of link.txt.
        String index = new String(Files.readAllBytes(api.data.resolve("ar/v2/marker/index/index.json")), StandardCharsets.UTF_8);
        api.answer("ar/v2/marker/index/index.json", index.replace("\"type\":\"url\"", "\"type\":\"stamp\"")
                .replace("link.txt\",\"extension\":\"txt\"", "stamp.zip\",\"extension\":\"zip\"").replace("files/link.txt", "files/stamp.zip"));

        ARViewActivity activity = launch();
        ARMarkerFragment marker = showMarker(activity);
        AppHost.runUntil(() -> marker.mARStickerFragment != null && marker.mARStickerFragment.getView() != null);
        java.util.List<studio.gallatec.kudanar.views.sticker.Sticker> stickers = marker.mARStickerFragment.getStickers();
        assertEquals(2, stickers.size());
        // b.png comes first, which is the reverse of the zip's entry order.
        assertEquals("b.png", ((studio.gallatec.kudanar.views.sticker.DrawableStickerSquare) stickers.get(0)).getFilename());

        // The first sticker's matrix is saved now to compare after the round trip.
        float[] before = new float[9];
        stickers.get(0).getMatrix().getValues(before);
        // Switching camera hands the stickers to the selfie activity in intent extras, with their
        // number under sticker_count.
        activity.switchCamera();
        Intent selfie = shadowOf(activity).getNextStartedActivity();
        assertEquals(AugmentedFacesActivity.class.getName(), selfie.getComponent().getClassName());
        assertEquals(2, selfie.getIntExtra("sticker_count", 0));
        AugmentedFacesActivity faces = Robolectric.buildActivity(AugmentedFacesActivity.class, selfie).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((ARStickerFragment) faces.getSupportFragmentManager().findFragmentByTag("ar_sticker_fragment"))
                .getStickers().get(0).getMatrix().postTranslate(40, 0);
        // Pressing back ends the selfie activity and leaves the moved sticker state in its result
        // intent.
        faces.onBackPressed();

        // Delivering that result to the AR screen applies the 40-pixel move to its first sticker.
        shadowOf(activity).receiveResult(selfie, android.app.Activity.RESULT_OK, shadowOf(faces).getResultIntent());
        float[] after = new float[9];
        marker.mARStickerFragment.getStickers().get(0).getMatrix().getValues(after);
        // Translation x must grow by exactly the 40 added in the selfie view.
        assertEquals(before[android.graphics.Matrix.MTRANS_X] + 40, after[android.graphics.Matrix.MTRANS_X], 0.01f);
    }

    @Test
    public void selfieViewAddsTheStickerFilesPastTheSavedOnes() throws Exception {
        // Three image files are written, and only a.png is described in the extras as already
        // placed.
        java.io.File folder = Files.createTempDirectory("stamp").toFile();
        for (String name : new String[]{"a.png", "b.png", "c.png"}) {
            Files.write(new java.io.File(folder, name).toPath(), java.util.Base64.getDecoder().decode(PNG));
        }
        // The extras describe one saved sticker at index 0 with an identity matrix and a size of
        // 120.
        Intent selfie = new Intent(RuntimeEnvironment.getApplication(), AugmentedFacesActivity.class)
                .putExtra("stamp_image_path", folder.getAbsolutePath()).putExtra("sticker_count", 1)
                .putExtra("sticker_0_name", "a.png").putExtra("sticker_0_matrix", new float[]{1, 0, 0, 0, 1, 0, 0, 0, 1})
                .putExtra("sticker_0_size", 120).putExtra("sticker_0_scale", 1f);
        AugmentedFacesActivity faces = Robolectric.buildActivity(AugmentedFacesActivity.class, selfie).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The two files not named in the extras are added after the saved one, giving three
        // stickers.
        assertEquals(3, ((ARStickerFragment) faces.getSupportFragmentManager().findFragmentByTag("ar_sticker_fragment")).getStickers().size());
    }

    @Test
    public void markerImageThreeHundredWideIsNotRecycledWhenKept() {
        // An image that is already 300 by 200 is resized to its own size.
        android.graphics.Bitmap image = android.graphics.Bitmap.createBitmap(new int[300 * 200], 300, 200, android.graphics.Bitmap.Config.ARGB_8888);
        // When the size already matches, the returned bitmap must not be recycled.
        assertFalse(ARMarkerFragment.newInstance().getResizedBitmap(image, 300, 200).isRecycled());
    }

    @Test
    public void linkWithoutStatusStartsAndTheDrawerWorksBeforeTheMarkerViewExists() {
        // DEBUG starts false, so the true afterwards shows that a link without status turns it on.
        Constant.DEBUG = false;
        ARViewActivity activity = Robolectric.buildActivity(ARViewActivity.class, new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("examplebrowsingutil://showARSDK?uid=u1&aid=a1"))).setup().get();
        assertTrue(Constant.DEBUG);
        // Server configuration still loads when the link has no status.
        assertEquals("http://127.0.0.1:18080/", EtgmARManagement.getInstance().getBaseUrlServer());

        // The camera is refused, so no marker view is made.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        ((DialogFragment) activity.getFragmentManager().findFragmentByTag("dialog_tutorial_fragment")).dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // Only one result is given, because only the camera is being asked here.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        androidx.drawerlayout.widget.DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Opening and closing the drawer must not fail while no marker view exists, and no marker
        // fragment appears afterwards.
        drawer.openDrawer(android.view.Gravity.START);
        drawer.closeDrawers();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ar_marker_fragment"));
    }

    @Test
    public void extrasConfigureTheArScreenWithoutTheAsset() {
        // Extras give the base URL, service code, debug flag and uid directly, with no link at
        // all.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ARViewActivity.class)
                .putExtra(ARViewActivity.EXTRA_BASE_SERVER_URL, "http://127.0.0.1:18080/cms/")
                .putExtra(ARViewActivity.EXTRA_SERVICE_CODE, "tw")
                .putExtra(ARViewActivity.EXTRA_DEBUG, true)
                .putExtra(ARViewActivity.EXTRA_UID, "u2");
        Robolectric.buildActivity(ARViewActivity.class, intent).setup();

        assertEquals("http://127.0.0.1:18080/cms/", EtgmARManagement.getInstance().getBaseUrlServer());
        assertEquals("tw", EtgmARManagement.getInstance().getServiceCode());
        assertTrue(Constant.DEBUG);
        assertEquals("u2", PreferencesHelper.getInstance(RuntimeEnvironment.getApplication()).getUID());
    }

    @Test
    public void markerIsLostAndFoundAgainOnlyAfterSixUpdates() {
        // The activity is built but not set up, so only its tracking callbacks are exercised.
        ARCoreViewActivity host = Robolectric.buildActivity(ARCoreViewActivity.class).get();
        java.util.List<String> calls = new java.util.ArrayList<>();
        host.setArTrackingListener(new studio.gallatec.kudanar.helper.interfaces.ArCoreTrackingListener() {
            public void onTrackMarker(AugmentedImage image) { calls.add("track"); }
            public void onDetectMarker(AugmentedImage image) { calls.add("detect"); }
            public void onUpdateMarker(AugmentedImage image) { }
            public boolean onLoseMarker(AugmentedImage image) { calls.add("lose"); return true; }
        });
        // Tracking is switched on before any update is fed.
        host.enableTracking();
        // The database is used only to make an AugmentedImage whose tracking state the test sets
        // by hand.
        com.google.ar.core.AugmentedImageDatabase database = new com.google.ar.core.AugmentedImageDatabase(null);
        database.addImage("m7", android.graphics.Bitmap.createBitmap(2, 2, android.graphics.Bitmap.Config.ARGB_8888), 1);
        AugmentedImage image = database.images.get(0);

        image.setTracking(TrackingState.TRACKING, AugmentedImage.TrackingMethod.FULL_TRACKING);
        // The first full-tracking update reports track.
        host.onAugmentedImageTrackingUpdate(image);
        image.setTracking(TrackingState.TRACKING, AugmentedImage.TrackingMethod.LAST_KNOWN_POSE);
        // Five last-known-pose updates in a row are not yet a loss.
        for (int i = 0; i < 5; i++) host.onAugmentedImageTrackingUpdate(image);
        assertEquals("[track]", calls.toString());
        // The sixth last-known-pose update reports lose.
        host.onAugmentedImageTrackingUpdate(image);
        image.setTracking(TrackingState.TRACKING, AugmentedImage.TrackingMethod.FULL_TRACKING);
        // Back on full tracking, six updates after the loss give exactly one detect.
        for (int i = 0; i < 6; i++) host.onAugmentedImageTrackingUpdate(image);
        assertEquals("[track, lose, detect]", calls.toString());
    }

    @Test
    public void modelVideoPlaysOnTheMarkerAndGoesFullScreenWhileItIsLost() throws Exception {
        String index = new String(Files.readAllBytes(api.data.resolve("ar/v2/marker/index/index.json")), StandardCharsets.UTF_8);
        // The content becomes a model type backed by an mp4 file.
        api.answer("ar/v2/marker/index/index.json", index.replace("\"type\":\"url\"", "\"type\":\"model\"")
                .replace("link.txt\",\"extension\":\"txt\"", "v.mp4\",\"extension\":\"mp4\"").replace("files/link.txt", "files/v.mp4"));
        // 22 bytes matches the file_bytes the index lists for this content.
        api.answer("files/v.mp4", new byte[22]);
        android.content.pm.ConfigurationInfo gles3 = new android.content.pm.ConfigurationInfo();
        // 0x30000 puts 3 in the upper 16 bits and 0 in the lower, which reqGlEsVersion reads as
        // OpenGL ES 3.0.
        gles3.reqGlEsVersion = 0x30000;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((android.app.ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles3);

        ARViewActivity activity = launch();
        // Downloaded content lives under the assets folder by artist id 1 and marker id 7.
        String movie = CMSFileManager.INSTANCE.getAssetsFolderDirectory() + "1/7/v.mp4";
        // The video's size and a 1000 ms duration are registered for that path so the shadow
        // retriever and player can report them.
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(movie, android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1920");
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(movie, android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1080");
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(activity, android.net.Uri.parse(movie)),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        showMarker(activity);
        AppHost.runUntil(() -> activity.mCurrentMediaPlayer != null && activity.mCurrentMediaPlayer.isPlaying());
        assertNotNull(activity.mCurrentTrackingAnchorNode);
        // While the marker is tracked, the video plays on an anchor node and no full-screen node
        // exists.
        assertNull(activity.mFullscreenNode);

        AugmentedImage image = activity.trackerDatabase.images.get(0);
        // Losing the marker moves the video full screen. Regaining it removes the full-screen
        // node, and playback goes on throughout.
        image.setTracking(TrackingState.TRACKING, AugmentedImage.TrackingMethod.LAST_KNOWN_POSE);
        AppHost.runUntil(() -> activity.mFullscreenNode != null);
        image.setTracking(TrackingState.TRACKING, AugmentedImage.TrackingMethod.FULL_TRACKING);
        AppHost.runUntil(() -> activity.mFullscreenNode == null);
        assertTrue(activity.mCurrentMediaPlayer.isPlaying());
    }

    @Test
    public void expiredMarkerIsIgnoredWhenSeen() throws Exception {
        String index = new String(Files.readAllBytes(api.data.resolve("ar/v2/marker/index/index.json")), StandardCharsets.UTF_8);
        // The marker's end date is moved into the past.
        api.answer("ar/v2/marker/index/index.json", index.replace("2099-01-01 00:00:00", "2000-01-01 00:00:00"));
        ARViewActivity activity = launch();
        ARMarkerFragment marker = showMarker(activity);
        // Ten 40 ms steps give the fragment time to react to the sighting.
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));

        // The fragment stays in scan mode, the content file is never fetched, and no history entry
        // is written.
        assertEquals(studio.gallatec.kudanar.helper.enums.MarkerMode.Scan, marker.mCurrentMarkerMode);
        assertTrue(api.server.requests.stream().noneMatch(r -> r.path.equals("/files/link.txt")));
        assertTrue(CMSHistoryManager.getMarkerHistoryItemListByDescendingTimeStamp().isEmpty());
    }
}
