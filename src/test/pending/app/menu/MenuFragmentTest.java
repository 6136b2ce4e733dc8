package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

/** SC-4: the FC menu fills its banners and grids, and a reload numbers the cells the same way. */
@RunWith(RobolectricTestRunner.class)
public class MenuFragmentTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        Path data = Files.createTempDirectory("api");
        Path file = data.resolve("new-app/v4/menu/index");
        Files.createDirectories(file.getParent());
        Files.write(file, ("[{\"name\":\"Official\",\"url\":\"http://x/o\",\"official\":\"1\",\"hidden\":\"0\",\"area\":\"1\",\"type\":\"1\",\"show_first_icon\":true},"
                + "{\"name\":\"Sub\",\"url\":\"http://x/s\",\"official\":\"0\",\"hidden\":\"0\",\"area\":\"1\",\"type\":\"2\"},"
                + "{\"name\":\"Menu\",\"url\":\"http://x/m\",\"official\":\"0\",\"hidden\":\"0\",\"area\":\"3\",\"type\":\"1\"},"
                + "{\"name\":\"Banner\",\"url\":\"http://x/b\",\"official\":\"0\",\"hidden\":\"0\",\"area\":\"1\",\"type\":\"3\"}]").getBytes(StandardCharsets.UTF_8));
        server = new ApiServer(data, 18080);
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void menuIsBuiltAndIdsStayTheSameOnReload() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(1);
        activity.setContentView(container);
        MenuFragment fragment = new MenuFragment();
        activity.getSupportFragmentManager().beginTransaction().add(1, fragment, null).commit();

        waitFor(() -> fragment.mainMenuAdapter != null && fragment.mainMenuAdapter.size() == 3);
        assertEquals(1, ((MenuItem3) fragment.topItems.get(0)).targetId);
        int subId = ((MenuItem3) fragment.topItems.get(2)).targetId;
        assertEquals(102, subId);
        assertEquals(2, fragment.bottomItems.size());
        assertEquals(1, fragment.mainBannerAdapter.items.size());
        assertEquals(View.GONE, fragment.binding.subBannerLayout.getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.firstIcon.getVisibility());
        assertEquals(View.GONE, fragment.binding.secondIcon.getVisibility());

        fragment.loadMenu();
        waitFor(() -> server.requests.size() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> ((MenuItem3) fragment.topItems.get(2)).targetId == subId);
    }
}
