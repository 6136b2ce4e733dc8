/*
 * A single Robolectric test used as a runner: start makes one pass from launch to output, and the
 * private helpers handle timing, finding the page and capture. run is called after every step that
 * can start work, because server answers come back on background threads and only reach the views
 * when the main looper is idled. The server is stopped in finally, so a failed launch still shuts
 * it down.
 */
package launch;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.google.ar.core.AugmentedImage;

import jp.co.jalmevel.emtgapp.activities.MainActivity;

import server.ApiServer;

import studio.gallatec.kudanar.activitys.ARCoreViewActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric (the host). It serves src/test/launch-data on 127.0.0.1, grants the
 * permissions the device user would grant, builds the Application and the launcher activity as the manifest names
 * them (or the activity and data URI given with -Dlaunch.activity / -Dlaunch.data), and lets the main looper run; a
 * dialog then left open is answered with its positive button, as the person would, and the looper runs again.
 * With -Dlaunch.follow=URL the page on screen then follows that link, as a tap in the page would. It writes
 * target/launch/screen.png and the visible texts (target/launch/texts.txt) and lists the requests served and, on
 * the AR screen, the markers registered.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        ApiServer server = new ApiServer(Paths.get("src/test/launch-data"));
        server.start();
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS,
                    Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            // Without the system properties, MainActivity is started with a launcher intent; a
            // data URI switches to an ACTION_VIEW intent instead.
            String name = System.getProperty("launch.activity", MainActivity.class.getName());
            String data = System.getProperty("launch.data");
            Intent intent = data == null
                    ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    : new Intent(Intent.ACTION_VIEW, Uri.parse(data));
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            // The explicit component lets Robolectric match the intent to the manifest entry;
            // setup takes the activity through create, start and resume and makes it visible.
            Activity activity = Robolectric.buildActivity(type, intent.setClassName("com.twicejapan.sp", name))
                    .setup().get();
            // launch.seconds sets the app time for each run, 20 by default.
            run(Long.getLong("launch.seconds", 20));
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only an AlertDialog that is still showing is answered; any other dialog is left as
            // it is.
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                run(Long.getLong("launch.seconds", 20));
            }
            String follow = System.getProperty("launch.follow");
            if (follow != null) {
                WebView page = findPage(activity.getWindow().getDecorView());
                // The page's own WebViewClient decides on the link, as it would for a navigation
                // started in the page.
                shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, follow);
                run(Long.getLong("launch.seconds", 20));
            }
            write(activity);
            // The markers are listed only when the AR screen built its tracker database.
            if (activity instanceof ARCoreViewActivity && ((ARCoreViewActivity) activity).trackerDatabase != null) {
                List<String> markers = new ArrayList<>();
                for (AugmentedImage image : ((ARCoreViewActivity) activity).trackerDatabase.images) markers.add(image.getName());
                System.out.println("Markers registered: " + markers);
            }
            for (ApiServer.Request request : server.requests) {
                System.out.println("Served: " + request.method + " " + request.path);
            }
        } finally {
            server.stop();
        }
    }

    /** Lets the main looper run for the given seconds of app time while background work answers. */
    private static void run(long seconds) throws InterruptedException {
        // Each step idles 100 ms of main-looper time and then sleeps 20 ms of real time so
        // background threads can post. For example, 20 seconds gives 200 steps, about 4 seconds of
        // wall time.
        for (long t = 0; t < seconds * 10; t++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    private static WebView findPage(View view) {
        // Only a shown WebView counts, and children are searched last to first, so the one drawn
        // on top wins.
        if (view instanceof WebView && view.isShown()) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                WebView page = findPage(((ViewGroup) view).getChildAt(i));
                if (page != null) return page;
            }
        }
        return null;
    }

    private static void write(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Layout is forced to 1080 by 1920, so the capture has that size whatever the window
        // reports.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/launch");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        // Files.write puts each text on its own line.
        Files.write(new File(dir, "texts.txt").toPath(), texts);
        System.out.println("Visible texts:\n  " + String.join("\n  ", texts));
    }

    private static void collect(View view, List<String> texts) {
        // A hidden, fully transparent or zero-sized view is skipped along with its whole subtree,
        // so texts inside a hidden parent never appear.
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0f || view.getWidth() == 0 || view.getHeight() == 0) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
