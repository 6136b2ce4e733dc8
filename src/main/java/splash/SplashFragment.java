/*
 * Runs the app's splash start-up. Each start asks for any missing phone and notification
 * permissions, settles a device id for the session, starts the version, white list and menu
 * fetches, and plays a bundled splash video. When the player's listener fires, UpdateCheckCallback
 * looks at versionInfo and then calls checkForceUpdate. That call either waits for config to
 * arrive through showMenu or posts DelayedDismissTask, which 300 ms later runs
 * DismissSplashRunnable to hand control to the activity. Permission results call initialize again,
 * and permissionRequested keeps onStart from starting a second pass while a request is open.
 * Presenters are linked to this fragment in onAttach and unlinked in onDetach.
 */
package splash;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import app.actions.ActionDispatcher;
import app.callbacks.ConnectivityListener;
import app.callbacks.SplashState;
import app.common.DeviceIdProvider;
import app.content.MenuPresenter;
import app.content.ProviderUtils;
import app.content.ViewModelHolder;
import app.content.WhiteListConsumer;
import app.content.WhiteListPresenter;
import app.databinding.FragmentSplashBinding;
import app.dispatch.RendererFactoryProvider;
import app.dispatch.TaskSwitch;
import app.list.PermissionFragment;
import app.logging.AppLogger;
import app.model.ConfigData;
import app.model.VersionInfo;
import app.player.PlayerController;
import app.security.EmtgApiService;
import app.session.AppLaunchState;
import app.session.AppSession;
import app.view.MenuView;
import app.view.VersionCheckView;
import app.view.WhiteListView;
import app.webfragment.WebFragment;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.util.Assertions;
import com.twicejapan.sp.R;

import androidx.core.content.ContextCompat;

import events.DismissEvent;
import events.EventBus;

import io.reactivex.schedulers.Schedulers;

import jp.co.jalmevel.emtgapp.EMTGApplication;

import navigation.BackHandler;
import navigation.FragmentCallback;
import navigation.NotificationOpener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import v4.Callbacks;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;

public class SplashFragment extends PermissionFragment implements MenuView, VersionCheckView, WhiteListView, ConnectivityListener, BackHandler, SplashState {
    public static final int resultCode = 0;
    public DelayedDismissTask delayedDismissTask;
    /**
     * Guards checkForceUpdate so the hand-off is posted at most once per start; onStart resets it
     * to false.
     */
    public boolean dismissScheduled = false;
    public DismissSplashRunnable dismissSplashTask;
    public Handler handler;
    /**
     * Set when checkForceUpdate ran before any config existed; showMenu clears it and repeats the
     * check once config arrives.
     */
    public boolean pendingForceUpdate;
    public MenuPresenter loginPresenter;
    public ViewModelHolder configPresenter;
    public WhiteListPresenter whiteListPresenter;
    /**
     * Starts false and is changed only in onCreateView when arguments exist, so a fragment created
     * with no arguments never fetches version info.
     */
    public boolean needVersionInfo;
    /**
     * Released and set to null by DismissSplashRunnable; onDestroyView releases it but keeps the
     * reference, which initialize then inspects.
     */
    public PlayerController playerController;
    public StyledPlayerView playerView;
    public VersionInfo versionInfo;
    public FragmentSplashBinding binding;
    /**
     * True from the moment initialize requests a permission until that permission's result
     * callback runs; while true, onStart does not call initialize.
     */
    public boolean permissionRequested = false;

    /**
     * Does nothing unless the activity implements FragmentCallback. Otherwise it frees the player
     * before posting DismissEvent and calling onSplashFinished, so the video does not outlive the
     * splash.
     */
    public final class DismissSplashRunnable implements Runnable {
        @Override
        public final void run() {
            if (SplashFragment.this.getActivity() instanceof FragmentCallback) {
                AppLogger.INSTANCE.log("DismissSplashRunnable");
                PlayerController playerController = SplashFragment.this.playerController;
                if (playerController != null) {
                    playerController.release();
                    SplashFragment.this.playerController = null;
                }
                EventBus.INSTANCE.post(new DismissEvent());
                ((FragmentCallback) SplashFragment.this.getActivity()).onSplashFinished();
            }
        }
    }

    public class DelayedDismissTask implements Runnable {
        @Override
        public final void run() {
            SplashFragment splashFragment = SplashFragment.this;
            // Adds the final 300 ms: checkForceUpdate posts this task with delay 0, so the splash
            // closes about 300 ms after the check. Both stages share one handler, so onStop can
            // cancel either of them.
            splashFragment.handler.postDelayed(splashFragment.dismissSplashTask, 300L);
        }
    }

    public SplashFragment() {
        // The no-argument Handler binds to the looper of the thread that constructs the fragment,
        // so both dismissal tasks run on that thread.
        this.handler = new Handler();
        this.dismissSplashTask = new DismissSplashRunnable();
        this.delayedDismissTask = new DelayedDismissTask();
    }

    @Override
    public final void showMenu(ConfigData config, boolean fromCache) {
        AppSession session = AppSession.INSTANCE;
        // Config lands in the shared session, which is exactly what checkForceUpdate reads to
        // choose between fetching and dismissing.
        session.config = config;
        session.fromCache = fromCache;
        this.binding.loadingView.setVisibility(View.GONE);
        // Finishes a check that was deferred for missing config. Example: the video ends with
        // config null, so pendingForceUpdate becomes true and fetchMenu runs; when showMenu
        // arrives, the flag is cleared first, and checkForceUpdate now finds config and schedules
        // the dismissal.
        if (this.pendingForceUpdate) {
            this.pendingForceUpdate = false;
            checkForceUpdate();
        }
    }

    @Override
    public final void setLoading(boolean loading) {
        this.binding.loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /** Back is taken while the splash shows, so start-up is not cut short. */
    @Override
    public final boolean onBackPressed() {
        return true;
    }

    @Override
    public final boolean isSplashScreen() {
        return true;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Each presenter gets this fragment as its view so that results return through showMenu,
        // setLoading and the other view methods; onDetach clears these links again.
        this.configPresenter = new ViewModelHolder(((EMTGApplication) getActivity().getApplication()).versionRepository);
        this.configPresenter.view = this;
        EmtgApiService repository = ((EMTGApplication) getActivity().getApplication()).getRepository();
        MenuPresenter loginPresenter = new MenuPresenter(repository);
        this.loginPresenter = loginPresenter;
        loginPresenter.view = this;
        WhiteListPresenter whiteListPresenter = new WhiteListPresenter(repository);
        this.whiteListPresenter = whiteListPresenter;
        whiteListPresenter.view = this;
    }

    @Override
    public final void onConnectivityChanged(boolean isConnected) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A throwaway WebView supplies the user agent early; initialize rebuilds it on each full
        // pass.
        WebView webView = new WebView(getContext());
        AppSession.INSTANCE.userAgent = WebFragment.buildUserAgent(webView);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = ViewDataBinding.inflateInternal(inflater, R.layout.fragment_splash, container, false, null);
        if (getArguments() != null) {
            // A missing key defaults to true; only an explicit false in the arguments turns the
            // version fetch off.
            needVersionInfo = getArguments().getBoolean("need_version_info", true);
        }
        return this.binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        PlayerController playerController = this.playerController;
        if (playerController != null) {
            // The reference is kept here, and initialize later decides from its position whether
            // to reuse or replace this controller.
            playerController.release();
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        ViewModelHolder viewModelHolder = this.configPresenter;
        if (viewModelHolder != null) {
            // Clearing each view link removes the presenter's reference back to this fragment once
            // it is detached.
            viewModelHolder.view = null;
        }
        MenuPresenter loginPresenter = this.loginPresenter;
        if (loginPresenter != null) {
            loginPresenter.view = null;
        }
        WhiteListPresenter whiteListPresenter = this.whiteListPresenter;
        if (whiteListPresenter != null) {
            whiteListPresenter.view = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Without config: show the loading view, fetch, and mark the check pending for showMenu.
     * With config: schedule the dismissal once; onStart clears the flag.
     */
    public final synchronized void checkForceUpdate() {
        if (AppSession.INSTANCE.config == null) {
            AppLogger.INSTANCE.log("needs force update");
            this.pendingForceUpdate = true;
            this.binding.loadingView.setVisibility(View.VISIBLE);
            this.loginPresenter.fetchMenu();
        } else if (!this.dismissScheduled) {
            this.dismissScheduled = true;
            this.handler.postDelayed(this.delayedDismissTask, 0L);
        }
    }

    public final void loadWhiteList() {
        ArrayList<String> whiteList = new ArrayList<>();
        // Reads the bundled white list from resources; recycle must come after the loop, since the
        // TypedArray can't be read once recycled.
        TypedArray entries = getContext().getResources().obtainTypedArray(R.array.entries_browse_white_list);
        for (int i = 0; i < entries.length(); i++) {
            whiteList.add(entries.getString(i));
        }
        entries.recycle();
        AppSession.setWhiteList(whiteList, false);
    }

    @Override
    public final void onPostNotificationsPermission(boolean granted) {
        permissionRequested = false;
        // A refusal that can still be re-asked is recorded as checked just like a grant, so
        // initialize will not request it again and start-up continues. A permanent refusal instead
        // shows a dialog whose button finishes the activity.
        if (granted || shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
            getContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE).edit().putBoolean("NOTIFICATION-PERMISSION-CHECKED", true).apply();
            initialize();
        } else {
            showAlertDialog(R.string.dialog_permission_error_title, R.string.dialog_post_notifications_permission_error_msg, R.string.dialog_permission_error_btn, new UpdateCancelListener(this, 0));
        }
    }

    @Override
    public final void onReadPhoneStatePermission(boolean granted) {
        permissionRequested = false;
        // Either phone rationale counts as retryable, and initialize then requests again.
        // Otherwise the dialog's PlayStoreListener with action 0 finishes the activity.
        if (granted || shouldShowRequestPermissionRationale("android.permission.READ_PHONE_STATE") || shouldShowRequestPermissionRationale("android.permission.READ_PHONE_NUMBERS")) {
            initialize();
        } else {
            showAlertDialog(R.string.dialog_permission_error_title, R.string.dialog_read_phone_permission_error_msg, R.string.dialog_permission_error_btn, new PlayStoreListener(this, 0));
        }
    }

    /**
     * Runs in two phases: first permissions and the device id, then start-up work. If any
     * permission is requested, it returns early, and the matching result callback calls initialize
     * again from the top. Otherwise it rebuilds the user agent, starts the fetches or uses
     * defaults, and starts the splash video.
     */
    public final void initialize() {
        boolean requested;
        checks:
        {
            // A registered session skips every permission request and all device id work.
            if (!AppSession.isRegistered()) {
                if (ContextCompat.checkSelfPermission(getContext(), "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    // Worked cases: on API 29 or lower, READ_PHONE_STATE is requested with code 2.
                    // On API 30 and up without READ_PHONE_NUMBERS, that permission is requested
                    // with code 6. On API 30 and up with READ_PHONE_NUMBERS granted, no request is
                    // made and the notification check follows.
                    if (sdkInt < Build.VERSION_CODES.R || ContextCompat.checkSelfPermission(getContext(), "android.permission.READ_PHONE_NUMBERS") != PackageManager.PERMISSION_GRANTED) {
                        if (sdkInt <= Build.VERSION_CODES.Q) {
                            requestPermissions(new String[]{"android.permission.READ_PHONE_STATE"}, 2);
                            permissionRequested = true;
                            requested = true;
                            break checks;
                        }
                        requestPermissions(new String[]{"android.permission.READ_PHONE_NUMBERS"}, 6);
                        permissionRequested = true;
                        requested = true;
                        break checks;
                    }
                }
                // Notification permission is requested only on API 33 and up, when it is not
                // granted and has not been recorded as checked; any of the three conditions lets
                // the id step run.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(getContext(), "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED || getContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE).getBoolean("NOTIFICATION-PERMISSION-CHECKED", false)) {
                    String storedUid = getContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE).getString("APP-UID", "");
                    // A new id is produced only when no uid is stored or the stored uid equals the
                    // fixed string here; any other stored uid is reused together with the id from
                    // DeviceIdProvider.
                    if (storedUid.equals("") || storedUid.equals("37e215c3e6421b00edd81cfc39ddce5f")) {
                        // True means no random id is built. It turns false when the telephony id
                        // is null or empty or any exception is thrown. If neither phone permission
                        // is granted it stays true, and this branch sets no id.
                        boolean skipRandomId = true;
                        try {
                            if (ContextCompat.checkSelfPermission(getContext(), "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getContext(), "android.permission.READ_PHONE_NUMBERS") == PackageManager.PERMISSION_GRANTED) {
                                // Any exception from this lookup, such as a SecurityException, is
                                // caught below and leads to the random id instead.
                                String deviceId = ((TelephonyManager) getContext().getSystemService("phone")).getDeviceId();
                                if (deviceId == null || deviceId.equals("")) {
                                    skipRandomId = false;
                                } else {
                                    AppSession.setDeviceId(deviceId);
                                    // The session's uid and token, read after setDeviceId, are
                                    // written to storage so later launches take the reuse branch.
                                    DeviceIdProvider.storeUid(getContext(), AppSession.INSTANCE.uid);
                                    DeviceIdProvider.storeSessionKey(getContext(), AppSession.getToken());
                                }
                            }
                        } catch (Exception unused) {
                            skipRandomId = false;
                        }
                        // no usable device id: build one from a UUID, a random number and the current time
                        if (!skipRandomId) {
                            String uuid = UUID.randomUUID().toString();
                            Random random = new Random();
                            // SimpleDateFormat here uses the device's default locale and time zone
                            // for the timestamp part.
                            AppSession.setDeviceId(uuid + random.nextDouble() + new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date(System.currentTimeMillis())));
                            DeviceIdProvider.storeUid(getContext(), AppSession.INSTANCE.uid);
                            DeviceIdProvider.storeSessionKey(getContext(), AppSession.getToken());
                        }
                    } else {
                        String deviceId = DeviceIdProvider.resolveDeviceId(getContext());
                        AppSession appSession = AppSession.INSTANCE;
                        appSession.uid = storedUid;
                        appSession.deviceId = deviceId;
                    }
                    requested = false;
                } else {
                    requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 7);
                    permissionRequested = true;
                    requested = true;
                }
            } else {
                requested = false;
            }
        }
        // A pending permission request stops the pass here; the request's result callback resumes
        // start-up by calling initialize again.
        if (requested) {
            return;
        }
        AppSession.INSTANCE.userAgent = WebFragment.buildUserAgent(new WebView(getContext()));
        String.valueOf(NotificationOpener.state);
        // When NotificationOpener.state is 1, every network fetch is skipped: the white list comes
        // only from resources, and the menu is shown from default config with fromCache set to
        // true.
        if (NotificationOpener.state != 1) {
            if (this.needVersionInfo) {
                ViewModelHolder viewModelHolder = this.configPresenter;
                // onErrorReturn turns a failed version fetch into a value, so the dispatcher
                // always receives a result. The work runs on the io scheduler and the result is
                // handled on the main thread.
                viewModelHolder.store.fetchVersion().subscribeOn(Schedulers.io()).onErrorReturn(ProviderUtils.INSTANCE).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ActionDispatcher(viewModelHolder, 14));
            }
            AppLaunchState.clear(null);
            // The local list is stored first, so a list exists before the remote white list
            // request, which runs on io and reports on the main thread.
            loadWhiteList();
            WhiteListPresenter whiteListPresenter = this.whiteListPresenter;
            whiteListPresenter.api.service.getWhiteListResponse("4.5.2", AppSession.getToken(), AppSession.INSTANCE.uid, "", "132", "144", "json").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(Callbacks.logResponse).subscribe(new TaskSwitch(whiteListPresenter, 23), new RendererFactoryProvider(whiteListPresenter, 12), Callbacks.logComplete, WhiteListConsumer.INSTANCE);
            this.loginPresenter.fetchMenu();
        } else {
            loadWhiteList();
            showMenu(ConfigData.defaults(), true);
        }
        PlayerController playerController = this.playerController;
        // A new controller is built when none exists or its position is 0; an old one is released.
        // Its listener drives the update check.
        if (playerController == null || playerController.position == 0L) {
            if (playerController != null) {
                playerController.release();
            }
            // The view is taken from the current binding because onCreateView inflates a new
            // binding for each view. Controls are hidden, and zoom mode fills the view while
            // cropping to keep the aspect ratio.
            StyledPlayerView styledPlayerView = this.binding.playerView;
            this.playerView = styledPlayerView;
            styledPlayerView.setUseController(false);
            this.playerView.hideController();
            this.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            this.playerView.setSoundEffectsEnabled(false);
            getContext();
            PlayerController newController = new PlayerController();
            this.playerController = newController;
            // The listener is UpdateCheckCallback, which starts the version check and then the
            // dismissal path.
            newController.listener = new UpdateCheckCallback(this);
        }
        PlayerController controller = this.playerController;
        Context context = getContext();
        StyledPlayerView targetView = this.playerView;
        // An existing player is released and its position reset, so playback starts from the
        // beginning.
        if (controller.player != null) {
            controller.release();
            controller.position = 0L;
        }
        AppLogger.INSTANCE.log("init");
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
        ExoPlayer.Builder builder = new ExoPlayer.Builder(context);
        // These lines follow ExoPlayer.Builder.build: each check throws if the builder was already
        // built, and setting buildCalled marks it as used.
        Assertions.checkState(!builder.buildCalled);
        builder.renderersFactorySupplier = new RendererFactoryProvider(renderersFactory, 0);
        Assertions.checkState(!builder.buildCalled);
        builder.buildCalled = true;
        ExoPlayerImpl engine = new ExoPlayerImpl(builder);
        controller.player = engine;
        engine.verifyApplicationThread();
        // The scaling mode is set on the player and also sent as a renderer message, so the player
        // and its renderers hold the same value.
        engine.videoScalingMode = 2;
        engine.sendRendererMessage(2, 4, 2);
        // The playback listener is attached before the player is given to the view and prepared,
        // so no early events are missed.
        controller.player.addListener(controller.new PlaybackListener());
        targetView.setPlayer(controller.player);
        RawResourceDataSource rawDataSource = new RawResourceDataSource(context);
        // A length of -1 reads the raw resource to its end, starting at offset 0.
        DataSpec dataSpec = new DataSpec(RawResourceDataSource.buildRawResourceUri(R.raw.splash), 0L, -1L);
        ProgressiveMediaSource mediaSource;
        try {
            // Opening the raw source first confirms the resource exists and fills
            // rawDataSource.uri. A missing resource throws, is logged, and initialize returns with
            // the player built but no media set.
            rawDataSource.open(dataSpec);
            DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(context);
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            ActionDispatcher extractorFactory = new ActionDispatcher(extractorsFactory, 7);
            DefaultDrmSessionManagerProvider drmSessionManagerProvider = new DefaultDrmSessionManagerProvider();
            DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
            MediaItem mediaItem = MediaItem.fromUri(rawDataSource.uri);
            // Closed once its uri is known; the media source later opens its own data sources
            // through dataSourceFactory.
            rawDataSource.close();
            Objects.requireNonNull(mediaItem.localConfiguration);
            DrmSessionManager drmSessionManager = drmSessionManagerProvider.get(mediaItem);
            mediaSource = new ProgressiveMediaSource(mediaItem, dataSourceFactory, extractorFactory, drmSessionManager, loadErrorHandlingPolicy, 1048576);
        } catch (RawResourceDataSource.RawResourceDataSourceException e) {
            AppLogger.INSTANCE.error("mediaResource is invalid " + e.getLocalizedMessage());
            return;
        }
        controller.player.setMediaSource(mediaSource);
        controller.player.prepare();
        controller.player.setPlayWhenReady(true);
        // Seeks to the controller's position: 0 after the reset above, otherwise whatever it still
        // holds, so a kept controller without a player resumes from there.
        controller.player.seekTo(controller.position);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Reset on each start so a hand-off that onStop cancelled can be scheduled again.
        this.dismissScheduled = false;
        // A permission dialog can stop and restart the fragment; skipping here avoids a second
        // request, and the result callback continues start-up.
        if (this.permissionRequested) {
            return;
        }
        initialize();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Pending hand-off tasks are removed so onSplashFinished never runs while stopped.
        this.handler.removeCallbacks(this.delayedDismissTask);
        this.handler.removeCallbacks(this.dismissSplashTask);
        PlayerController playerController = this.playerController;
        if (playerController != null) {
            // The player is only paused here, so the controller and its position survive until
            // onStart runs initialize.
            playerController.pause();
        }
    }

    @Override
    public final void onReadPhoneNumbersPermission(boolean granted) {
        permissionRequested = false;
        // Uses the same retry rule as onReadPhoneStatePermission. On a permanent refusal, the
        // dialog's SplashDialogListener with action 0 finishes the activity.
        if (granted || shouldShowRequestPermissionRationale("android.permission.READ_PHONE_STATE") || shouldShowRequestPermissionRationale("android.permission.READ_PHONE_NUMBERS")) {
            initialize();
        } else {
            showAlertDialog(R.string.dialog_permission_error_title, R.string.dialog_read_phone_permission_error_msg, R.string.dialog_permission_error_btn, new SplashDialogListener(this, 0));
        }
    }
}
