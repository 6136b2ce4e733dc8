/*
 * Routes push and deep-link URLs into the app. openUrl starts MainActivity, or hands a URL to an
 * already running one through findTask and openInFront. open then sends a URL to a screen by its
 * type from typeOf: the ticket modal, the movie player, a tab, the AR page, or the push page
 * viewer for anything else. Every launch goes through launchIntent, which adds NEW_TASK for
 * non-activity contexts and turns a missing handler into false. The class also holds the static
 * launch state and helpers for the white list, phone calls and the store page.
 */
package navigation;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.text.TextUtils;

import com.twicejapan.sp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.list.TabFragmentHolder;
import app.session.AppSession;

import config.UrlRules;

import jp.co.jalmevel.emtgapp.activities.MainActivity;
import jp.co.jalmevel.emtgapp.activities.MovieFullScreenActivity;
import jp.co.jalmevel.emtgapp.activities.ShowPushNotificationActivity;
import jp.co.jalmevel.emtgapp.activities.TicketModalActivity;

import ui.ar.ArFragment;

/**
 * Routes push and deep-link URLs into the app and holds how the app was launched.
 */
public final class NotificationOpener {
    /** 1: opened from a push with a URL; 3: from a push without one, or state was saved. */
    public static int state = 0;
    public static int openFlag = 0;

    /** In-app links by type, see typeOf. */
    private static final List<String> appLinks = Arrays.asList(
            "myapp:///ticketsdk/",
            "myapp:///home",
            "myapp:///schedule",
            "myapp:///movie",
            "myapp:///official",
            "myapp:///fc",
            "myapp:///ar");

    /**
     * Plain holder that findTask fills with the matching task's base class name and task id.
     */
    public static final class TaskInfo {
        public String className;
        public int taskId;
    }

    private NotificationOpener() {
    }

    /**
     * The app task whose base activity is MainActivity, or null.
     */
    public static TaskInfo findTask(Context context, ActivityManager manager) {
        // Returns the first matching task in list order. Tasks whose base activity is null are
        // skipped.
        for (ActivityManager.AppTask task : manager.getAppTasks()) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            // The match is by fully qualified class name, so only a task started with MainActivity
            // at its base is found.
            if (info.baseActivity != null && info.baseActivity.getClassName().equals(MainActivity.class.getName())) {
                TaskInfo found = new TaskInfo();
                found.className = info.baseActivity.getClassName();
                found.taskId = info.taskId;
                return found;
            }
        }
        return null;
    }

    /**
     * Hands the URL to the running MainActivity in the intent it receives.
     */
    public static void openInFront(Context context, String url) {
        // Uses newNotificationIntent instead of newIntent. launchIntent adds NEW_TASK when the
        // context is not an activity.
        launchIntent(context, MainActivity.newNotificationIntent(context, url));
    }

    /**
     * Starts MainActivity with the URL, or hands it over when MainActivity already runs.
     */
    public static void openUrl(Context context, String url) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only a non-empty URL together with a running MainActivity task goes through openInFront.
        // A null or empty URL always starts MainActivity normally, even when it is already
        // running.
        if (!TextUtils.isEmpty(url) && findTask(context, manager) != null) {
            openInFront(context, url);
            return;
        }
        Intent intent = MainActivity.newIntent(context);
        // The URL is added as an extra only when present, so a plain launch carries none.
        if (!TextUtils.isEmpty(url)) {
            intent.putExtra("twice_custom_scheme", url);
        }
        launchIntent(context, intent);
    }

    /**
     * Opens a URL inside the app: an app link selects its tab or screen, any other URL goes to the
     * push page viewer.
     */
    public static void open(Activity activity, String url) {
        // The type picks the route. For example, a URL that starts with the schedule link gives 2
        // and selects SCHEDULE.
        int type = typeOf(url);
        // Tab and AR links need a MainActivity. From any other activity they are ignored.
        MainActivity main = activity instanceof MainActivity ? (MainActivity) activity : null;
        switch (type) {
            case 0:
                // The full link, prefix included, goes to the ticket modal.
                activity.startActivity(new Intent(activity, TicketModalActivity.class).putExtra("intent_extra_url", url));
                return;
            case 3:
                // Only the "url" query parameter is passed on. A movie link without that parameter
                // sends a null extra.
                activity.startActivity(new Intent(activity, MovieFullScreenActivity.class)
                        .putExtra("extra_movie_url", Uri.parse(url).getQueryParameter("url")));
                return;
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
                if (main != null) {
                    if (type == 6) {
                        // The back stack is cleared before a new AR holder is created and shown
                        // with no transition, so this path always shows a fresh AR page.
                        main.popAllBackStack();
                        main.arHolder = TabFragmentHolder.newInstance(ArFragment.class);
                        main.transition(main.arHolder, MainNavigator.TransitionType.NONE, true);
                    } else {
                        // Maps type 1 to HOME, 2 to SCHEDULE, 4 to OFFICIAL and the remaining 5 to
                        // FC.
                        main.selectTab(type == 1 ? MainNavigator.Tab.HOME : type == 2 ? MainNavigator.Tab.SCHEDULE
                                : type == 4 ? MainNavigator.Tab.OFFICIAL : MainNavigator.Tab.FC, true);
                    }
                }
                return;
            default:
                // Any other URL opens the push page viewer. A null or empty URL is dropped without
                // notice.
                if (!TextUtils.isEmpty(url)) {
                    activity.startActivity(ShowPushNotificationActivity.createIntent(activity, url));
                }
        }
    }

    /**
     * Type of an in-app link, the index of its prefix: 0 ticket page, 1 home, 2 schedule, 3 movie
     * (its "url" parameter), 4 official, 5 fan club, 6 AR; -1 for any other URL.
     */
    public static int typeOf(String url) {
        // Only the prefix is checked, so a URL that merely begins with the home link and has more
        // characters after it also gets 1.
        return prefixIndex(appLinks, url);
    }

    /** Index of the app scheme the URL starts with (UrlRules.customSchemes), or -1. */
    public static int schemeIndex(String url) {
        // The same first-match prefix search, run against UrlRules.customSchemes.
        return prefixIndex(UrlRules.customSchemes, url);
    }

    private static int prefixIndex(List<String> prefixes, String url) {
        // A null URL skips the loop and returns -1. The first prefix in list order that matches
        // wins.
        for (int i = 0; url != null && i < prefixes.size(); i++) {
            if (url.startsWith(prefixes.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Starts the intent; false when nothing handles it.
     */
    public static boolean launchIntent(Context context, Intent intent) {
        // Starting an activity from a context that is not an activity requires NEW_TASK. The flag
        // is added to the caller's own intent.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /** Puts the bundled white list into the session. */
    public static void loadDefaults(Context context) {
        ArrayList<String> list = new ArrayList<>();
        // Each entry is copied out as a string before the TypedArray is recycled, because the
        // array must not be read after recycle.
        TypedArray array = context.getResources().obtainTypedArray(R.array.entries_browse_white_list);
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
        }
        array.recycle();
        AppSession.setWhiteList(list, false);
    }

    public static void dialNumber(Context context, String phone) {
        // ACTION_CALL places the call instead of opening the dialer. The phone string is appended
        // after "tel:" as it stands.
        launchIntent(context, new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
    }

    /**
     * The store app's page for the package, or the store web page when no store app is there.
     */
    public static void openPlayStore(Activity activity, String packageName) {
        // The store-app scheme is tried first. Only when nothing handles it does launchIntent
        // return false, and the web store page opens instead.
        if (!launchIntent(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)))) {
            launchIntent(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
