/*
 * Process-wide application object that pins the default time zone to a GMT+09:00 zone at startup,
 * builds the AppComponent and the version repository, and tracks whether any activity is visible
 * through a started-activity counter. onCreate must run before getRepository, which lazily builds
 * one shared EmtgApiService from the component's APIs while holding the static lock. sendCommand
 * forwards a command string and a payload to PlaybackService as Intent extras. onTerminate
 * unregisters the lifecycle callbacks and disposes the shared CompositeDisposable.
 */
package jp.co.jalmevel.emtgapp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import jp.co.jalmevel.emtgapp.api.IEmtgApi;
import jp.co.jalmevel.emtgapp.api.IEmtgLongTimeoutApi;
import jp.co.jalmevel.emtgapp.utils.WrapGlide;

import media.playback.PlaybackService;

import component.AppComponent;

import app.security.EmtgApiService;
import app.security.VersionRepository;

import config.AppConfig;

import io.reactivex.disposables.CompositeDisposable;

import settings.LogLevel;

public class EMTGApplication extends Application {
    /**
     * Static monitor that getRepository holds for both its null check and the construction, so
     * concurrent first calls create only one EmtgApiService.
     */
    public static final Object lock = new Object();

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    // public
    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    public VersionRepository versionRepository;
    /**
     * Stays null until the first getRepository call, so read it through that method rather than
     * directly.
     */
    public EmtgApiService repository;

    public PushListener pushListener;

    /**
     * Disposed and set to null in onTerminate, so any code adding to it after that point must
     * handle null.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public PlaybackService notificationService;
    public AppComponent appComponent;

    // ────────────────────────────────────────────────────────────────────────────
    // アプリの状態
    // ────────────────────────────────────────────────────────────────────────────
    public enum ForegroundState {
        /** バックグラウンド */
        BACKGROUND,
        /** バックグラウンドからフォアグラウンドへ復帰 */
        RETURNED_TO_FOREGROUND,
        /** フォアグラウンド */
        FOREGROUND,
    }
    /**
     * Starts as FOREGROUND before any activity has started, and afterwards changes only inside
     * lifecycleCallbacks.
     */
    public ForegroundState appState = ForegroundState.FOREGROUND;

    // ────────────────────────────────────────────────────────────────────────────
    // アプリのActivity監視
    // ────────────────────────────────────────────────────────────────────────────
    public ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityLifecycleCallbacks() {
        /** アクティビティ起動カウント */
        public int startedCount = 0;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            Objects.toString(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // The counter holds started minus stopped activities across the whole app. Going from
            // 0 to 1, as on the first launch or a return from home, gives RETURNED_TO_FOREGROUND.
            // Any start while another activity is already visible reaches 2 or more and gives
            // FOREGROUND.
            startedCount += 1;
            if (startedCount == 1) {
                // バックグランドからフォアグランドに復帰
                appState = ForegroundState.RETURNED_TO_FOREGROUND;
            } else if (startedCount > 1) {
                // フォアグランド
                appState = ForegroundState.FOREGROUND;
            }
            Objects.toString(appState);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Objects.toString(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Objects.toString(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            Objects.toString(activity);
            // When the last visible activity stops, the count returns to 0 and the state becomes
            // BACKGROUND. When activity B starts before activity A stops, the count goes 1→2→1 and
            // never touches 0.
            startedCount -= 1;
            if (startedCount == 0) {
                // バックグランドに遷移
                appState = ForegroundState.BACKGROUND;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            /** Do Nothing */
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            Objects.toString(activity);
        }
    };

    // ────────────────────────────────────────────────────────────────────────────
    // Android基本 onCreate
    // ────────────────────────────────────────────────────────────────────────────
    @Override
    public final void onCreate() {
        super.onCreate();

        // region 端末の設定タイムゾーンがGMT+09:00以外でもAPPのタイムゾーンを日本標準にする
        int tokyoOffset = (int) TimeUnit.HOURS.toMillis(9);
        String timeZoneId = null;
        String tz = null;
        String[] availableIds = TimeZone.getAvailableIDs(tokyoOffset);
        // The first ID containing "Tokyo" becomes the default at once. If none matches, the loop
        // ends with timeZoneId holding the last ID seen. With an empty array tz stays null, so the
        // default zone is left unchanged.
        for (int i = 0; ; i++) {
            if (i >= availableIds.length) {
                // Tokyoが見つからなければ最後に見たGMT+09:00のタイムゾーンを使う
                timeZoneId = tz;
                break;
            }
            tz = availableIds[i];
            if (tz.contains("Tokyo")) {
                TimeZone.setDefault(TimeZone.getTimeZone(tz));
                break;
            }
        }
        // Non-null only in the fallback case; when Tokyo was found, timeZoneId is still null and
        // this step is skipped.
        if (timeZoneId != null) {
            TimeZone.setDefault(TimeZone.getTimeZone(timeZoneId));
        }
        // endregion

        WrapGlide.CacheDuration cacheDuration = WrapGlide.CacheDuration.HOUR_1;
        Objects.toString(cacheDuration);
        // Static settings shared with the image loader and the logger, set here before any
        // activity can start.
        WrapGlide.cacheDuration = cacheDuration;
        AppConfig.logLevel = LogLevel.DEFAULT;

        // This must run before versionRepository and getRepository, because both read their APIs from
        // appComponent.
        appComponent = new AppComponent(this);
        // Built eagerly here, while the API repository waits for the first getRepository call.
        versionRepository = new VersionRepository(appComponent.versionApi);

        // アクティビティ監視
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public Runnable pendingTask = null;


    /**
     * PushListener
     */
    public interface PushListener { }

    /**
     * サービスにコマンドとデータを送る
     * @param command command
     * @param data data
     */
    public final void sendCommand(String command, Serializable data) {
        // Each call starts PlaybackService with a new Intent carrying "command" and "data"; data
        // must be Serializable to travel as an extra.
        final Intent i = new Intent(this, PlaybackService.class);
        i.putExtra("command", command);
        i.putExtra("data", data);
        startService(i);
    }

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    // region terminate
    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    @Override
    public final void onTerminate() {
        super.onTerminate();

        // アクティビティ監視
        unregisterActivityLifecycleCallbacks(lifecycleCallbacks);

        // The null check makes a second call harmless, because the first call leaves the field
        // null.
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }
    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    // endregion
    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -


    // region Repository

    public final EmtgApiService getRepository() {
        // appComponent must already be set by onCreate, or dereferencing it below throws
        // NullPointerException.
        synchronized (EMTGApplication.lock) {
            if (repository == null) {
                getApplicationContext();

                IEmtgApi api = appComponent.api;

                IEmtgLongTimeoutApi timeoutApi = appComponent.longTimeoutApi;

                repository = new EmtgApiService(api, timeoutApi);
            }
            return repository;
        }
    }
    // endregion

}
