package app.schedule.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

/** SC-3: the schedule tab lists the month's events with date dividers and moves between months. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleFragmentTest {

    private Path data;
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        data = Files.createTempDirectory("api");
        // Enough days to fill the screen, so no further page is asked for.
        StringBuilder rows = new StringBuilder("[");
        for (int day = 10; day < 16; day++) {
            rows.append(day > 10 ? "," : "").append("{\"id\":\"").append(day).append("\",\"title\":\"Live\",\"category_name\":\"LIVE\",\"date\":\"2026-12-")
                    .append(day).append(" 18:00:00\"}");
        }
        answer(rows.append("]").toString());
        server = new ApiServer(data, 18080);
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void answer(String json) throws Exception {
        Path file = data.resolve("new-app/v3/news/list");
        Files.createDirectories(file.getParent());
        Files.write(file, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static String month(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, offset);
        return new SimpleDateFormat("yyyyMM", Locale.US).format(calendar.getTime());
    }

    @Test
    public void monthIsListedWithDividersAndNextMonthMayBeEmpty() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(1);
        activity.setContentView(container);
        ScheduleFragment fragment = new ScheduleFragment();
        activity.getSupportFragmentManager().beginTransaction().add(1, fragment, null).commit();

        waitFor(() -> fragment.adapter3 != null && fragment.adapter3.getItemCount() == 12);
        assertEquals(1, fragment.adapter3.getItemViewType(0));
        assertEquals(2, fragment.adapter3.getItemViewType(1));
        assertEquals(3, fragment.adapter3.getItemViewType(11));
        assertEquals(1, server.requests.size());
        String query = server.requests.get(0).query;
        assertTrue(query, query.contains("date=" + month(0)) && query.contains("page=1") && query.contains("limit=100"));

        answer("[]");
        fragment.binding2.nextMonthButton.performClick();
        waitFor(() -> server.requests.size() == 2 && !fragment.loading);
        assertTrue(server.requests.get(1).query.contains("date=" + month(1)));
        assertEquals(0, fragment.adapter3.getItemCount());
        assertEquals(String.format(Locale.US, "%02d", Calendar.getInstance().get(Calendar.MONTH) + 1), fragment.binding2.previousMonthText.getText().toString());
    }
}
