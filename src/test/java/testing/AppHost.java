/*
 * Before each test the rule settles a data folder (the fixed launch-data path, or a new temp
 * directory when built by withOwnData), grants three runtime permissions, resets static session
 * and launch state, and starts ApiServer on port 18080 over that folder. Tests then write extra
 * responses into the folder with answer, launch MainActivity with start or home, and pump the main
 * looper with runUntil while other threads respond. After the test the server is stopped and the
 * version dialog is cleared again. The static show helper hosts a fragment on its own and touches
 * none of this instance state.
 */
package testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.security.AppPreferences;
import app.session.AppSession;
import helper.VersionChecker;
import jp.co.jalmevel.emtgapp.activities.MainActivity;
import navigation.NotificationOpener;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.ApiServer;

/**
 * Test rule: the API stand-in server on 127.0.0.1:18080 serving src/test/launch-data (or a fresh folder), the
 * permissions the user grants, a plain launch state, and MainActivity started on them. The server stops after
 * each test, failed or not.
 */
public final class AppHost extends ExternalResource {
    /**
     * Null only for withOwnData until before() replaces it with a temp directory; answer resolves
     * every path against it, so answer must be called from within a test, after the rule has run.
     */
    public Path data;
    public ApiServer server;
    /**
     * Set by start, so it holds the last activity started; null until a test starts one.
     */
    public ActivityController<MainActivity> controller;

    /** Serves src/test/launch-data. */
    public AppHost() {
        this(Paths.get("src/test/launch-data"));
    }

    private AppHost(Path data) {
        this.data = data;
    }

    /** Serves only what the test writes with {@link #answer}. */
    public static AppHost withOwnData() {
        return new AppHost(null);
    }

    @Override
    protected void before() throws IOException {
        if (data == null) {
            // A new temp directory per test, so responses written by one test are never served to
            // another.
            data = Files.createTempDirectory("api");
        }
        // Granted on the Robolectric application before any activity starts, so permission checks
        // made during launch already see them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE",
                "android.permission.READ_PHONE_NUMBERS", "android.permission.POST_NOTIFICATIONS");
        // These statics keep their values between tests that share a class loader, so each test
        // begins logged out, with an empty uid, no config, no notification state and no version
        // dialog.
        NotificationOpener.state = 0;
        AppSession.INSTANCE.uid = "";
        AppSession.INSTANCE.config = null;
        AppSession.setLoggedIn(false);
        VersionChecker.currentDialog = null;
        server = new ApiServer(data, 18080);
        server.start();
    }

    @Override
    protected void after() {
        server.stop();
        // Cleared again so that a dialog opened during this test is not seen by the next one.
        VersionChecker.currentDialog = null;
    }

    /** Serves json at the API path. */
    public void answer(String path, String json) throws IOException {
        answer(path, json.getBytes(StandardCharsets.UTF_8));
    }

    /** Serves a file at the path. */
    public void answer(String path, byte[] bytes) throws IOException {
        // Paths are relative to the data folder; for example answer("v1/news", json) creates
        // data/v1 if needed and writes data/v1/news, replacing any earlier file there.
        Path file = data.resolve(path);
        Files.createDirectories(file.getParent());
        Files.write(file, bytes);
    }

    /** Starts MainActivity as the launcher does, or with the given intent. */
    public MainActivity start(Intent intent) {
        // setup() drives the activity through create, start, resume and visible; with a null
        // intent Robolectric supplies a default one. The controller is kept so tests can drive
        // later lifecycle steps.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return controller.get();
    }

    /** Starts MainActivity on a later launch (no walkthrough) and ends the splash as the clip's end would. */
    public MainActivity home() {
        Application app = RuntimeEnvironment.getApplication();
        // Stored before start(null), so the flag is already set when the activity is created.
        new AppPreferences(app).putBoolean("first_launch", false);
        MainActivity activity = start(null);
        // Called directly, so the test does not wait for the splash to end on its own.
        activity.onSplashFinished();
        return activity;
    }

    /** Adds the fragment to a plain activity. */
    public static FragmentActivity show(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The id 1 ties this container to the add(1, ...) call below; any id works as long as both
        // match.
        container.setId(1);
        activity.setContentView(container);
        // commit() is asynchronous, so the fragment is attached only once the main looper runs,
        // for example through runUntil or an idle call.
        activity.getSupportFragmentManager().beginTransaction().add(1, fragment, null).commit();
        return activity;
    }

    /** Runs the main looper and its clock until the condition holds (30 s at least), while server and Rx threads answer. */
    public static void runUntil(BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 10 ms of real time so other threads can work, then advances the main
        // looper's clock by 50 ms; 3000 rounds give at least 30 s of real time and 150 s of looper
        // time before giving up.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Checked once more after the loop so that a condition that never held fails the test
        // instead of returning quietly.
        assertTrue(done.getAsBoolean());
    }
}
