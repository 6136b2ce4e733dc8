package app.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.ConfigData;
import app.session.AppSession;
import jp.co.jalmevel.emtgapp.activities.MainActivity;
import navigation.NotificationOpener;
import server.ApiServer;

/** SC-5, SC-6, SC-7: the splash fetches config, white list and version; failures fall back. */
@RunWith(RobolectricTestRunner.class)
public class SplashFetchTest {

    private ApiServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private MainActivity start(String whiteList, String config) throws Exception {
        Path data = Files.createTempDirectory("api");
        write(data, "common/v1/whitelist/list", whiteList);
        write(data, "common/v1/client/version-status", "{\"force_update\": false, \"new_version_available\": true}");
        if (config != null) {
            write(data, "new-app/v2/menu/index", config);
        }
        server = new ApiServer(data, 18080);
        server.start();
        AppSession.INSTANCE.config = null;
        NotificationOpener.state = 0;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.READ_PHONE_NUMBERS", "android.permission.POST_NOTIFICATIONS");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> server.requests.size() >= 3 && AppSession.INSTANCE.config != null);
        return activity;
    }

    private static void write(Path data, String path, String json) throws Exception {
        Path file = data.resolve(path);
        Files.createDirectories(file.getParent());
        Files.write(file, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void configWhiteListAndVersionAreApplied() throws Exception {
        MainActivity activity = start("{\"app\": {\"white_list\": {\"items\": [{\"url\": \"a\", \"type\": \"1\"}, "
                + "{\"url\": \"b\", \"type\": \"2\"}, {\"url\": \"c\", \"type\": \"7\"}]}}}", "[{}, {}]");
        assertEquals(2, ((ConfigData) AppSession.INSTANCE.config).items.size());
        assertFalse(AppSession.INSTANCE.fromCache);
        waitFor(() -> AppSession.INSTANCE.whiteList.equals(Arrays.asList("a", "c")));
        assertTrue(AppSession.INSTANCE.wildcardMatch);
        waitFor(() -> activity.splashFragment.versionInfo != null);
        assertTrue(activity.splashFragment.versionInfo.newVersionAvailable);
    }

    @Test
    public void failedConfigAndEmptyWhiteListFallBack() throws Exception {
        start("{\"app\": {\"white_list\": {\"items\": []}}}", null);
        assertTrue(AppSession.INSTANCE.fromCache);
        assertTrue(((ConfigData) AppSession.INSTANCE.config).items.isEmpty());
        waitFor(() -> !AppSession.INSTANCE.wildcardMatch && AppSession.INSTANCE.whiteList.size() > 1);
        assertEquals(RuntimeEnvironment.getApplication().getResources().getStringArray(com.twicejapan.sp.R.array.entries_browse_white_list)[0],
                AppSession.INSTANCE.whiteList.get(0));
    }
}
