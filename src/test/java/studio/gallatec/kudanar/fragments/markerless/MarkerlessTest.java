package studio.gallatec.kudanar.fragments.markerless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Base64;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import server.ApiServer;
import studio.gallatec.kudanar.R;
import studio.gallatec.kudanar.activitys.ARViewActivity;
import studio.gallatec.kudanar.activitys.PreviewImageDialogActivity;
import studio.gallatec.kudanar.helper.management.CMSFileManager;

/**
 * AR-8, AR-10, AR-19: the markerless list, a markerless stamp view and its photo. Retrofit hands its callbacks to the
 * main thread only on Android (java.vm.name "Dalvik"); this class's own sandbox (its config differs)
 * lets Retrofit's platform see that, as on a device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "retrofit2")
public class MarkerlessTest {
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGP4z8AARAwQCgAf7gP9i18U1AAAAABJRU5ErkJggg==";
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } finally {
            System.setProperty("java.vm.name", vm);
        }

        Path data = Files.createTempDirectory("markerless");
        write(data.resolve("ar/v2/markerless/index/index.json"), ("{\"status\":1,\"details\":{\"artist_data\":[{\"artist_id\":1,\"markerless_info\":[{"
                + "\"id\":3,\"code\":\"ml3\",\"name\":\"Dance\",\"end\":\"2099-01-01 00:00:00\",\"conditions\":{\"member_auth_type\":\"Member\"},"
                + "\"thumbnail_filedata\":{\"file_name\":\"t.png\",\"file_bytes\":73,\"download_url\":\"http://127.0.0.1:18080/files/t.png\"},"
                + "\"content_info\":{\"type\":\"stamp\",\"save_flag\":false,\"content_filedata\":[{\"id\":1,\"file_name\":\"s.zip\",\"extension\":\"zip\","
                + "\"file_bytes\":300,\"download_url\":\"http://127.0.0.1:18080/files/s.zip\"}]}}]}]}}").getBytes(StandardCharsets.UTF_8));
        write(data.resolve("files/t.png"), Base64.getDecoder().decode(PNG));
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("a.png"));
            out.write(Base64.getDecoder().decode(PNG));
        }
        write(data.resolve("files/s.zip"), zip.toByteArray());
        write(data.resolve("fc/ar/api/mobadmin/log/add/index.json"), "{\"status\":1}".getBytes(StandardCharsets.UTF_8));
        server = new ApiServer(data);
        server.start();

        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(permissions);
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.requestedPermissions = permissions;
        info.requestedPermissionsFlags = new int[]{3, 3, 3, 3, 3};
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void write(Path file, byte[] bytes) throws Exception {
        Files.createDirectories(file.getParent());
        Files.write(file, bytes);
    }

    private static void idleUntil(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void listedItemPlaysItsStampsAndUnsavedFilesGoOnClose() throws Exception {
        Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("examplebrowsingutil://showARSDK?uid=u1&aid=a1&status=product"));
        ARViewActivity activity = Robolectric.buildActivity(ARViewActivity.class, launch).setup().get();
        ((DialogFragment) activity.getFragmentManager().findFragmentByTag("dialog_tutorial_fragment")).dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        activity.onNavigationItemSelected(new RoboMenuItem(R.id.nav_markerless));
        shadowOf(Looper.getMainLooper()).idle();
        activity.onDrawerClosed(null);
        RecyclerView list = activity.findViewById(R.id.markerlessList);
        idleUntil(() -> list.getChildCount() == 1);
        assertEquals("Dance", ((TextView) list.getChildAt(0).findViewById(R.id.itemNameTextView)).getText().toString());

        list.getChildAt(0).findViewById(R.id.itemBtnPlayMarkerless).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ARMarkerlessFragment view = (ARMarkerlessFragment) activity.getSupportFragmentManager().findFragmentByTag("markerless_fragment");
        idleUntil(() -> view.getMARStickerFragment() != null && view.getMARStickerFragment().getView() != null);
        assertEquals(1, view.getMARStickerFragment().getStickers().size());
        idleUntil(() -> server.requests.stream().anyMatch(r -> "type=2&id=3".equals(r.body)));

        view.requireView().findViewById(R.id.btnCamera).performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent preview = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PreviewImageDialogActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(new File(preview.getStringExtra("image_cache_path")).length() > 0);

        File content = CMSFileManager.getContentFolderFromMarkersInfoItem(1, view.getMCurrentTrackingMarkersInfoItem());
        assertTrue(content.exists());
        activity.popBackStackMarkerless();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(content.exists());
    }
}
