package studio.gallatec.kudanar.helper.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import server.ApiServer;

import testing.AppHost;

import studio.gallatec.kudanar.activitys.ARViewActivity;
import studio.gallatec.kudanar.config.Constant;
import studio.gallatec.kudanar.config.EtgmARManagement;
import studio.gallatec.kudanar.helper.AnalyticsHelper;
import studio.gallatec.kudanar.helper.PreferencesHelper;
import studio.gallatec.kudanar.helper.data.artist.ArtistDataItem;
import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem;
import studio.gallatec.kudanar.helper.data.history.HistoryItem;
import studio.gallatec.kudanar.helper.enums.MarkerType;
import studio.gallatec.kudanar.helper.enums.MemberAuthType;

/** CMS lists, downloads, history and member auth against the stand-in api.server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CmsContentManagementTest {
    /**
     * Every download_url in the built JSON points here, so this must match the host the rule
     * answers on.
     */
    static final String URL = "http://127.0.0.1:18080/";

    @Rule
    public final AppHost api = AppHost.withOwnData();
    /**
     * The callbacks in the order they arrived, for example "start", "progress 100", "trackers".
     */
    private final List<String> events = new ArrayList<>();
    /**
     * The last list given to setUpTrackers.
     */
    private ArrayList<ArtistDataItem> trackers;

    /**
     * Each callback adds one entry to events; setUpContent logs the artist id and item id, as
     * "content 1/7".
     */
    private final CMSContentManagementInterface listener = new CMSContentManagementInterface() {
        public void startDownload() { events.add("start"); }
        public void progressDownload(int percent) { events.add("progress " + percent); }
        public void cannotDownload(String error) { events.add("error " + error); }
        public void cannotConnectedToNetwork() { events.add("offline"); }
        public void setUpTrackers(ArrayList<ArtistDataItem> items) { trackers = items; events.add("trackers"); }
        public void setUpContent(int artistId, MarkersInfoItem item) { events.add("content " + artistId + "/" + item.getId()); }
    };

    /** One artist with one marker whose content is the given files. */
    static String markerJson(int artistId, int markerId, String type, String end, String contentChecksum, String contentFile) {
        return "{\"artist_id\":" + artistId + ",\"markers_info\":[{\"id\":" + markerId + ",\"code\":\"m" + markerId + "\",\"name\":\"Marker\","
                + "\"end\":\"" + end + "\",\"conditions\":{\"member_auth_type\":\"Member\",\"member_status_id\":3,\"cid\":[5,6]},"
                + "\"marker_filedata\":{\"file_name\":\"m" + markerId + ".png\",\"checksum\":\"k\",\"file_bytes\":4,\"download_url\":\"" + URL + "files/marker.png\"},"
                + "\"thumbnail_filedata\":{\"file_name\":\"t.png\",\"checksum\":\"t\",\"file_bytes\":4,\"download_url\":\"" + URL + "files/marker.png\"},"
                + "\"content_info\":{\"type\":\"" + type + "\",\"content_name\":\"Content\",\"content_filedata\":[{\"id\":1,\"file_name\":\"" + contentFile + "\","
                + "\"extension\":\"" + contentFile.substring(contentFile.indexOf('.') + 1) + "\",\"checksum\":\"" + contentChecksum + "\",\"file_bytes\":4,"
                + "\"download_url\":\"" + URL + "files/" + contentFile + "\"}]}}]}";
    }

    static void write(Path file, byte[] bytes) throws Exception {
        // Creates missing parent folders so a test can place a file anywhere under the assets
        // folder.
        Files.createDirectories(file.getParent());
        Files.write(file, bytes);
    }

    /**
     * Answers the marker index with the given artist objects joined by commas into one artist_data
     * array.
     */
    void serveMarkers(String... artists) throws Exception {
        api.answer("ar/v2/marker/index/index.json", "{\"status\":1,\"details\":{\"artist_data\":["
                + String.join(",", artists) + "]}}");
    }

    /**
     * Each entry is three bytes under a "stamp/" folder inside the archive; the stamp test still
     * expects a.png directly in the unzip folder.
     */
    static byte[] zip(String... names) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String name : names) {
                zip.putNextEntry(new ZipEntry("stamp/" + name));
                zip.write(new byte[]{1, 2, 3});
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /** Points the AR settings at the stand-in server as ARViewActivity does from its launch URI. */
    static void configure(Application app) {
        // Sets the activity's static context, just as the activity's launch would.
        ARViewActivity.mContext = app;
        EtgmARManagement etgm = EtgmARManagement.getInstance();
        etgm.setBaseUrlServer(URL);
        etgm.setMemberAuthServer(URL);
        etgm.setServiceCode("fc");
        etgm.setServiceID("144");
        PreferencesHelper.getInstance(app).setUID("u1");
        PreferencesHelper.getInstance(app).setAID("a1");
        // Version 3 appears as "v:3;" at the end of the User-Agent checked in the marker list
        // test.
        PreferencesHelper.getInstance(app).setVERSION("3");
    }

    @Before
    public void setUp() throws Exception {
        configure(RuntimeEnvironment.getApplication());
        // Four bytes, matching the file_bytes of 4 given for the marker image and thumbnail.
        api.answer("files/marker.png", new byte[]{9, 9, 9, 9});
    }

    /**
     * Resolves a path such as "1/7/m7.png" under the assets folder.
     */
    private File assets(String path) {
        return new File(CMSFileManager.INSTANCE.getAssetsFolderDirectory() + path);
    }

    @Test
    public void markerListIsFetchedCachedAndItsImagesDownloaded() throws Exception {
        serveMarkers(markerJson(1, 7, "url", "2099-01-01 00:00:00", "c", "link.txt"));
        new CMSContentManagement(listener, RuntimeEnvironment.getApplication()).downloadMarker();
        // The list arrives in the background; setUpTrackers is the callback that ends the
        // download.
        AppHost.runUntil(() -> events.contains("trackers"));

        assertEquals(1, trackers.size());
        assertEquals("m7", trackers.get(0).getMarkersInfo().get(0).getCode());
        // The marker image is saved as artist 1 / marker 7 / its file_name.
        assertTrue(assets("1/7/m7.png").exists());
        assertTrue(events.contains("progress 100"));
        assertTrue(CMSFileManager.getFileLocalMarkerJsonDetail().exists());
        // The first recorded request is the index: its path ends at the folder and its query
        // carries service_id 144 from configure.
        ApiServer.Request request = api.server.requests.get(0);
        assertEquals("/ar/v2/marker/index/", request.path);
        assertEquals("service_id=144", request.query);
        // The User-Agent ends with a suffix holding the UID, AID and version set in configure.
        assertTrue(request.header("User-Agent"), request.header("User-Agent").endsWith("**boundary**X-SMARTPHONE-UID:u1;X-SMARTPHONE-AID:a1;v:3;"));
    }

    @Test
    public void changedChecksumDeletesOnlyTheStaleFileAndKeepsOtherArtistsHistory() throws Exception {
        // Two artists, each with one marker and one content file; only artist 1's checksum changes
        // in the second index.
        serveMarkers(markerJson(1, 7, "url", "2099-01-01 00:00:00", "old", "link.txt"),
                markerJson(2, 8, "url", "2099-01-01 00:00:00", "same", "other.txt"));
        new CMSContentManagement(listener, RuntimeEnvironment.getApplication()).downloadMarker();
        AppHost.runUntil(() -> events.contains("trackers"));
        // Records both markers in the history before the index changes.
        for (ArtistDataItem artist : trackers) {
            CMSHistoryManager.addMarkerHistory(artist.getArtistId(), artist.getMarkersInfo().get(0));
        }
        // Content files are written by hand so the second download has something to keep or
        // delete.
        write(assets("1/7/link.txt").toPath(), new byte[]{1});
        write(assets("2/8/other.txt").toPath(), new byte[]{1});

        // Cleared so the next wait sees the second run's "trackers" and not the first.
        events.clear();
        serveMarkers(markerJson(1, 7, "url", "2099-01-01 00:00:00", "new", "link.txt"),
                markerJson(2, 8, "url", "2099-01-01 00:00:00", "same", "other.txt"));
        new CMSContentManagement(listener, RuntimeEnvironment.getApplication()).downloadMarker();
        AppHost.runUntil(() -> events.contains("trackers"));

        // The file whose checksum changed is deleted, the unchanged one is kept, and both history
        // entries survive.
        assertFalse(assets("1/7/link.txt").exists());
        assertTrue(assets("2/8/other.txt").exists());
        assertEquals(2, CMSHistoryManager.getMarkerHistoryItemListByDescendingTimeStamp().size());
    }

    @Test
    public void stampContentIsDownloadedAndUnzipped() throws Exception {
        // A two-entry archive served at the content URL.
        api.answer("files/stamp.zip", zip("a.png", "b.png"));
        MarkersInfoItem item = markerItem(markerJson(1, 7, "stamp", "2099-01-01 00:00:00", "c", "stamp.zip"));
        CMSContentManagement cms = new CMSContentManagement(listener, RuntimeEnvironment.getApplication());
        // The last argument is the marker type string "marker".
        cms.downloadContent(1, item, "marker");
        AppHost.runUntil(() -> events.contains("content 1/7"));

        File folder = CMSFileManager.getContentStampUnZipFolderFromMarkersInfoItem(1, item);
        // Exactly the two entries, extracted as a.png and b.png.
        assertEquals(2, folder.list().length);
        assertTrue(new File(folder, "a.png").exists());
        // Returns false while the content and thumbnail are present; deleting the thumbnail turns
        // it to true, so the thumbnail counts as content.
        assertFalse(cms.checkFilesContentMissingFromDirectory(1, item));
        assertTrue(CMSFileManager.getThumbnailFileFromMarkersInfoItem(1, item).delete());
        assertTrue(cms.checkFilesContentMissingFromDirectory(1, item));
    }

    @Test
    public void missingContentFileReportsTheError() throws Exception {
        // absent.txt is never answered, so the content download fails.
        MarkersInfoItem item = markerItem(markerJson(1, 7, "url", "2099-01-01 00:00:00", "c", "absent.txt"));
        new CMSContentManagement(listener, RuntimeEnvironment.getApplication()).downloadContent(1, item, "marker");
        AppHost.runUntil(() -> events.stream().anyMatch(e -> e.startsWith("error")));
        // The error text starts with the HTTP status 404, and setUpContent is never called.
        assertTrue(events.toString(), events.stream().anyMatch(e -> e.startsWith("error 404")));
        assertFalse(events.contains("content 1/7"));
    }

    @Test
    public void memberAuthAsksTheServerOnlyForNoneCheck() throws Exception {
        // Status 0 with a message is the failure reply used below.
        api.answer("fc/ar/api/mobadmin/auth/3/index.json", "{\"status\":0,\"message\":\"not a member\"}");
        MarkersInfoItem item = markerItem(markerJson(1, 7, "url", "2099-01-01 00:00:00", "c", "link.txt"));
        List<String> answers = new ArrayList<>();
        CMSMemberAuthInterface auth = new CMSMemberAuthInterface() {
            public void start() { }
            public void onResponse(MemberAuthType type) { answers.add(String.valueOf(type)); }
            public void onFailure(String error) { answers.add(error); }
        };
        CMSContentManagement cms = new CMSContentManagement(listener, RuntimeEnvironment.getApplication());
        // For member_auth_type Member the answer comes back at once on this thread, with no
        // request sent.
        cms.checkMemberAuth("fc", item, auth);
        assertEquals("[Member]", answers.toString());
        assertTrue(api.server.requests.isEmpty());

        // NoneCheck makes the client ask the server.
        item.getConditions().setMemberAuthType(MemberAuthType.NoneCheck);
        cms.checkMemberAuth("fc", item, auth);
        AppHost.runUntil(() -> answers.size() == 2);
        // A status 0 reply passes the server's message to onFailure.
        assertEquals("not a member", answers.get(1));
        // The path holds member_status_id 3, and the query lists the cid values joined by a comma.
        assertEquals("/fc/ar/api/mobadmin/auth/3/", api.server.requests.get(0).path);
        assertEquals("cid=5,6", api.server.requests.get(0).query);

        // After the answer is changed to status 1, the same call reports Member.
        api.answer("fc/ar/api/mobadmin/auth/3/index.json", "{\"status\":1}");
        cms.checkMemberAuth("fc", item, auth);
        AppHost.runUntil(() -> answers.size() == 3);
        assertEquals("Member", answers.get(2));
    }

    @Test
    public void debugTrackingTakesAnErrorAnswer() throws Exception {
        // A static flag, reset in finally so other tests do not run in debug mode.
        Constant.DEBUG = true;
        try {
            ShadowLooper main = shadowOf(Looper.getMainLooper());
            // Empties the main looper first so that isIdle turns false only when the answer's
            // callback arrives.
            main.idle();
            AnalyticsHelper.getInstance(RuntimeEnvironment.getApplication()).tracking(MarkerType.marker, 7);
            // Waits for the answer's callback to reach the main looper, then runs it.
            for (int i = 0; i < 3000 && main.isIdle(); i++) Thread.sleep(10);
            main.idle();
            assertEquals("/fc/ar/api/mobadmin/log/add/", api.server.requests.get(0).path);
        } finally {
            Constant.DEBUG = false;
        }
    }

    static MarkersInfoItem markerItem(String artistJson) {
        // Parses a markerJson string and returns its only marker.
        ArtistDataItem artist = new com.google.gson.Gson().fromJson(artistJson, ArtistDataItem.class);
        return artist.getMarkersInfo().get(0);
    }

    @Test
    public void historyKeepsOneEntryPerArtistAndCodeAndDropsExpired() {
        MarkersInfoItem live = markerItem(markerJson(1, 7, "url", "2099-01-01 00:00:00", "c", "link.txt"));
        // The same artist and code twice, then another artist with that code, then a marker that
        // ended in 2000.
        CMSHistoryManager.addMarkerHistory(1, live);
        CMSHistoryManager.addMarkerHistory(1, live);
        CMSHistoryManager.addMarkerHistory(2, live);
        CMSHistoryManager.addMarkerHistory(3, markerItem(markerJson(3, 9, "url", "2000-01-01 00:00:00", "c", "link.txt")));

        List<HistoryItem> items = CMSHistoryManager.getMarkerHistoryItemListByDescendingTimeStamp();
        // Two entries, (1, m7) and (2, m7): the repeat adds nothing and the expired marker is left
        // out, in the stored list as well.
        assertEquals(2, items.size());
        assertEquals(2, CMSHistoryManager.getHistory().getMarkerHistoryItems().size());
        assertNotNull(items.get(0).getTimeStamp());
    }

    @Test
    public void oldCacheIsMovedToTheFilesFolder() throws Exception {
        // The old layout keeps an Assets folder and data_history.json in the external cache
        // folder.
        File cache = RuntimeEnvironment.getApplication().getExternalCacheDir();
        write(new File(cache, "Assets/1/7/old.png").toPath(), new byte[]{1});
        write(new File(cache, "data_history.json").toPath(), "{\"history_items\":[]}".getBytes(StandardCharsets.UTF_8));

        CMSFileManager.cacheDataMigration();

        // Both are moved: present in the new place and gone from the cache.
        assertTrue(assets("1/7/old.png").exists());
        assertTrue(CMSFileManager.getFileLocalJsonHistory().exists());
        assertFalse(new File(cache, "Assets").exists());
        assertFalse(new File(cache, "data_history.json").exists());
    }

    /**
     * An area-limited movie with no content files whose save and play windows both start in 2000;
     * only their end times vary.
     */
    static MarkersInfoItem areaItem(int id, String saveEnd, String playEnd) {
        return new com.google.gson.Gson().fromJson("{\"id\":" + id + ",\"end\":\"2099-01-01 00:00:00\",\"conditions\":{\"area_limited_flag\":true,"
                + "\"area_play_saved_flag\":true,\"area_save_start_time\":\"2000-01-01 00:00:00\",\"area_save_end_time\":\"" + saveEnd + "\","
                + "\"area_file_play_start_time\":\"2000-01-01 00:00:00\",\"area_file_play_end_time\":\"" + playEnd + "\"},"
                + "\"content_info\":{\"type\":\"movie\",\"content_filedata\":[]}}", MarkersInfoItem.class);
    }

    @Test
    public void areaSaveKeepsFilesWhileThePlayWindowIsOpenAndDropsThemAfter() {
        // playable's save window closed in June 2000 but its play window stays open until 2099;
        // over's play window closed as well.
        MarkersInfoItem playable = areaItem(3, "2000-06-01 00:00:00", "2099-01-01 00:00:00");
        MarkersInfoItem over = areaItem(4, "2000-06-01 00:00:00", "2000-06-01 00:00:00");
        for (MarkersInfoItem item : new MarkersInfoItem[]{playable, over}) {
            // Each item gets a save record and a content folder before the checks.
            CMSHistoryManager.addMarkerlessAreaSave(1, item);
            CMSFileManager.getContentFolderFromMarkersInfoItem(1, item).mkdirs();
        }

        // An open play window keeps the save and its folder; a closed one makes the check return
        // false and deletes the folder.
        assertTrue(CMSHistoryManager.checkMarkerlessAreaSave(playable));
        assertTrue(CMSFileManager.getContentFolderFromMarkersInfoItem(1, playable).exists());
        assertFalse(CMSHistoryManager.checkMarkerlessAreaSave(over));
        assertFalse(CMSFileManager.getContentFolderFromMarkersInfoItem(1, over).exists());
        // Only playable's save record is left.
        assertEquals(1, CMSHistoryManager.getMarkerlessAreaSaveItemListByDescendingTimeStamp().size());
    }

    @Test
    public void markerlessListDropsSavedOnlyItemsOutsideTheirWindows() throws Exception {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // Item 3's save window is still open; item 4's save window has closed while its play
        // window is open, and item 4 has no save record.
        api.answer("ar/v2/markerless/index/index.json", "{\"status\":1,\"details\":{\"artist_data\":[{\"artist_id\":1,\"markerless_info\":["
                + gson.toJson(areaItem(3, "2099-01-01 00:00:00", "2099-01-01 00:00:00")) + ","
                + gson.toJson(areaItem(4, "2000-06-01 00:00:00", "2099-01-01 00:00:00")) + "]}]}}");
        List<Integer> ids = new ArrayList<>();
        // This listener collects the ids handed to setUpMarkerlesses and logs "list" in the shared
        // events.
        new CMSContentManagement(new CMSContentManagementInterface() {
            public void startDownload() { }
            public void progressDownload(int percent) { }
            public void cannotDownload(String error) { }
            public void cannotConnectedToNetwork() { }
            public void setUpMarkerlesses(ArrayList<studio.gallatec.kudanar.helper.data.markerless.MarkerlessItem> items) {
                items.forEach(item -> ids.add(item.getMarkerlessInfoItem().getId()));
                events.add("list");
            }
        }, RuntimeEnvironment.getApplication()).downloadMarkerless();
        AppHost.runUntil(() -> events.contains("list"));
        // Only item 3 is listed.
        assertEquals("[3]", ids.toString());
    }
}
