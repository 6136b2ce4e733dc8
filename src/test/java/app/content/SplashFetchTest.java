/*
 * Starts MainActivity against AppHost's server and checks what the splash leaves in the AppSession
 * singleton: the config items and whether they came from the cache, the white list and its
 * wildcard flag, and the splash fragment's version info. start() answers the white-list and
 * version paths, and each test adds any other answer it needs.
 */
package app.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.AppHost.runUntil;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dispatch.TaskSwitch;
import app.model.ConfigData;
import app.session.AppSession;
import jp.co.jalmevel.emtgapp.activities.MainActivity;
import testing.AppHost;

/** The splash fetches config, white list and version; failures fall back. */
@RunWith(RobolectricTestRunner.class)
public class SplashFetchTest {
    @Rule
    public final AppHost host = AppHost.withOwnData();

    private MainActivity start(String whiteList) throws Exception {
        host.answer("common/v1/whitelist/list", whiteList);
        host.answer("common/v1/client/version-status", "{\"force_update\": false, \"new_version_available\": true}");
        MainActivity activity = host.start(null);
        // The fetches finish asynchronously, so this waits for at least three requests and a
        // config.
        runUntil(() -> host.server.requests.size() >= 3 && AppSession.INSTANCE.config != null);
        return activity;
    }

    @Test
    public void configWhiteListAndVersionAreApplied() throws Exception {
        // The two entries of this answer become the two config items checked below.
        host.answer("new-app/v2/menu/index", "[{}, {}]");
        // Three white-list items with types 1, 2 and 7.
        MainActivity activity = start("{\"app\": {\"white_list\": {\"items\": [{\"url\": \"a\", \"type\": \"1\"}, "
                + "{\"url\": \"b\", \"type\": \"2\"}, {\"url\": \"c\", \"type\": \"7\"}]}}}");
        assertEquals(2, ((ConfigData) AppSession.INSTANCE.config).items.size());
        assertFalse(AppSession.INSTANCE.fromCache);
        // Only a and c remain, so the type 2 item is left out. The check waits because the list is
        // applied after the config.
        runUntil(() -> AppSession.INSTANCE.whiteList.equals(Arrays.asList("a", "c")));
        assertTrue(AppSession.INSTANCE.wildcardMatch);
        runUntil(() -> activity.splashFragment.versionInfo != null);
        // Follows new_version_available true in the version answer.
        assertTrue(activity.splashFragment.versionInfo.newVersionAvailable);
        // no answer at all falls back to the bundled list
        new TaskSwitch(activity.splashFragment.whiteListPresenter, 23).accept(null);
        assertFalse(AppSession.INSTANCE.wildcardMatch);
        // The fallback list has seven entries and turns wildcard matching off.
        assertEquals(7, AppSession.INSTANCE.whiteList.size());
    }

    @Test
    public void failedConfigAndEmptyWhiteListFallBack() throws Exception {
        // No menu answer is given, so the config comes from the cache with no items.
        start("{\"app\": {\"white_list\": {\"items\": []}}}");
        assertTrue(AppSession.INSTANCE.fromCache);
        assertTrue(((ConfigData) AppSession.INSTANCE.config).items.isEmpty());
        // An empty received list falls back to the bundled list, which has more than one entry and
        // no wildcard.
        runUntil(() -> !AppSession.INSTANCE.wildcardMatch && AppSession.INSTANCE.whiteList.size() > 1);
        // Its first entry equals the first entry of the bundled string array.
        assertEquals(RuntimeEnvironment.getApplication().getResources().getStringArray(com.twicejapan.sp.R.array.entries_browse_white_list)[0],
                AppSession.INSTANCE.whiteList.get(0));
    }
}
