/*
 * Shows ScheduleFragment against AppHost's own scripted server and checks the month list and month
 * navigation. month() formats the current month plus an offset as yyyyMM, the same form as the
 * date parameter the fragment sends. The first answer has six events on separate days; the second
 * answer is empty and is fetched after a tap on the next-month button.
 */
package app.schedule.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.AppHost.runUntil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.AppHost;

/** The schedule tab lists the month's events with date dividers and moves between months. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleFragmentTest {
    @Rule
    public final AppHost host = AppHost.withOwnData();

    private static String month(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, offset);
        return new SimpleDateFormat("yyyyMM", Locale.US).format(calendar.getTime());
    }

    @Test
    public void monthIsListedWithDividersAndNextMonthMayBeEmpty() throws Exception {
        // Enough days to fill the screen, so no further page is asked for.
        StringBuilder rows = new StringBuilder("[");
        for (int day = 10; day < 16; day++) {
            rows.append(day > 10 ? "," : "").append("{\"id\":\"").append(day).append("\",\"title\":\"Live\",\"category_name\":\"LIVE\",\"date\":\"2026-12-")
                    .append(day).append(" 18:00:00\"}");
        }
        host.answer("new-app/v3/news/list", rows.append("]").toString());
        ScheduleFragment fragment = new ScheduleFragment();
        AppHost.show(fragment);

        // The poll waits until the adapter exists and holds the twelve items built from the six
        // events.
        runUntil(() -> fragment.scheduleAdapter != null && fragment.scheduleAdapter.getItemCount() == 12);
        assertEquals(1, fragment.scheduleAdapter.getItemViewType(0));
        assertEquals(2, fragment.scheduleAdapter.getItemViewType(1));
        assertEquals(3, fragment.scheduleAdapter.getItemViewType(11));
        // A single request shows that the filled screen kept the fragment from asking for a second
        // page.
        assertEquals(1, host.server.requests.size());
        String query = host.server.requests.get(0).query;
        assertTrue(query, query.contains("date=" + month(0)) && query.contains("page=1") && query.contains("limit=100"));

        // The answer is replaced before the tap, so the next request gets an empty list.
        host.answer("new-app/v3/news/list", "[]");
        fragment.scheduleBinding.nextMonthButton.performClick();
        // loading turning false means the empty response has been applied, so the item count below
        // is final.
        runUntil(() -> host.server.requests.size() == 2 && !fragment.loading);
        assertTrue(host.server.requests.get(1).query.contains("date=" + month(1)));
        assertEquals(0, fragment.scheduleAdapter.getItemCount());
        // After moving forward, the previous-month label shows the current month in two digits;
        // Calendar.MONTH counts from zero, hence the +1.
        assertEquals(String.format(Locale.US, "%02d", Calendar.getInstance().get(Calendar.MONTH) + 1), fragment.scheduleBinding.previousMonthText.getText().toString());
    }
}
