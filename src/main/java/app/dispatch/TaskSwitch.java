/*
 * Packs many unrelated callbacks into one immutable object, so a single class can serve as a
 * listener, factory, supplier or task step for Firebase, the data transport uploader, ExoPlayer,
 * RxJava streams and app screens. Each instance pairs a payload with a kind. Every interface
 * method casts the payload to the type its chosen branch expects, and some also cast their
 * argument. Several methods ignore kind and always use one branch. Checked exceptions raised
 * inside apply and then are rethrown unchanged through sneakyThrow, so they reach the caller even
 * though the interface methods do not declare them.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.datatransport.cct.CctTransportBackend;
import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.retries.Function;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.PlaybackInfo;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.ar.sceneform.ArSceneView;
import com.google.common.base.Ascii;
import com.google.common.base.Supplier;
import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.components.RestrictedComponentContainer;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.google.firebase.encoders.json.JsonValueObjectEncoderContext;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.messaging.GmsRpc;
import com.google.firebase.messaging.WakeLockHolder;
import com.google.firebase.platforminfo.UserAgentPublisher;
import com.twicejapan.sp.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import jp.co.jalmevel.emtgapp.api.entities.EmtgWhiteListResponse;
import jp.soltara.tixpluslib.ticket.list.TicketListParentFragment;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal._UtilJvmKt;

import app.content.MenuPresenter;
import app.content.MenuViewHolder;
import app.content.TopPresenter;
import app.content.WhiteListPresenter;
import app.home.HomeFragment;
import app.menu.MenuFragment;
import app.security.AppPreferences;
import app.webfragment.RedirectWebFragment;
import base.BaseActivity;
import events.LoginChangedEvent;
import events.UpdateEvent;
import extractor.SeekTable;
import app.logging.AppLogger;
import login.LoginFragment;
import app.model.ConfigData;
import model.WhiteListItem;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import app.session.AppSession;
import splash.SplashFragment;
import store.StoreReader;
import app.util.DateFormatter;
import app.view.MenuView;
import app.view.WhiteListView;

/**
 * Shared callback implementation; {@code kind} selects which behaviour each callback method runs
 * for the captured {@code payload}.
 */
public final class TaskSwitch implements Supplier, ComponentFactory, Function, SynchronizationGuard.CriticalSection, EventStore.Function, ListenerSet.Event, BinarySearchSeeker.SeekTimestampConverter, VideoFrameReleaseHelper.DisplayHelper.Listener, ArSceneView.a_2, Continuation, OnCompleteListener, Consumer, SwipeRefreshLayout.OnRefreshListener, BottomNavigationView.OnNavigationItemSelectedListener, Action, EventListener.Factory {
    /**
     * Each interface method switches on kind independently, so the same number can select
     * different branches: 0 means one thing in create and another in get, and 1 differs between
     * apply and get. The payload type must match the branch's cast, or a ClassCastException is
     * thrown. Any kind a method does not list falls into its default branch.
     */
    public final int kind;
    /**
     * The object each branch casts and works on. It is set once in the constructor, so a given
     * instance always acts on the same target.
     */
    public final Object payload;

    /**
     * Takes the payload first and the kind second. Nothing is checked here, so a payload that does
     * not match its kind only fails with a ClassCastException when a callback runs.
     */
    public TaskSwitch(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public long timeUsToTargetTime(long arg) {
        // Ignores kind, so every instance used as a seek converter must carry a SeekTable. The
        // table's position for the given time is returned as the seek target.
        SeekTable table = (SeekTable) payload;
        return table.timeToPosition(arg);
    }

    @Override
    public Object apply(Object arg) {
        // Kind 1 performs an upload request, kind 6 groups metadata rows, and any other kind
        // records dropped-event counts. The try block lets the checked exceptions thrown here
        // leave through sneakyThrow.
        try {
            switch (kind) {
                case 1: {
                    CctTransportBackend backend = (CctTransportBackend) payload;
                    CctTransportBackend.HttpRequest request = (CctTransportBackend.HttpRequest) arg;
                    Logging.debug("Making request to: %s", request.url);
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is fixed at 30 seconds; the read timeout comes from the
                    // backend instance.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.readTimeout);
                    connection.setDoOutput(true);
                    // Redirects are not followed automatically. A 301, 302 or 307 reply is handed
                    // back to the caller with its Location URL instead.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    // Formats to "datatransport/3.1.8 android/".
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
                    // These headers match the GZIPOutputStream used for the body below.
                    // Accept-Encoding invites a gzip reply, which is detected when the response is
                    // read.
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The key header is sent only when the request carries a key.
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Resources close in reverse order, so the gzip stream closes and writes its
                    // trailer before the raw output stream closes. The body is therefore complete
                    // before getResponseCode below is called.
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream stream = new GZIPOutputStream(outputStream)) {
                        JsonDataEncoderBuilder config = backend.dataEncoder.config;
                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
                        // Serialises the request body as JSON using the encoders, fallback encoder
                        // and null-handling setting from the backend's encoder configuration.
                        JsonValueObjectEncoderContext valueWriter = new JsonValueObjectEncoderContext(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
                        valueWriter.write(request.requestBody);
                        valueWriter.finish();
                        // The BufferedWriter is never closed, so this flush is what moves the
                        // buffered JSON into the gzip stream before try-with-resources closes it.
                        // Without it the body could be cut short.
                        valueWriter.jsonWriter.flush();
                    } catch (ConnectException | UnknownHostException e) {
                        Logging.error("CctTransportBackend");
                        return new CctTransportBackend.HttpResponse(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        Logging.error("CctTransportBackend");
                        // Encoding failures and any other I/O error while writing become a
                        // synthetic 400 response.
                        return new CctTransportBackend.HttpResponse(400, null, 0L);
                    }
                    int responseCode = connection.getResponseCode();
                    Logging.debug("Status Code: %d", responseCode);
                    Logging.d("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
                    Logging.d("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
                    // A 301, 302 or 307 skips body parsing. Any other code except 200 returns at
                    // once with zero wait.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new CctTransportBackend.HttpResponse(responseCode, null, 0L);
                        }
                        // The body is decompressed only when the reply's Content-Encoding is
                        // exactly "gzip"; otherwise it is read as is.
                        try (InputStream inputStream = connection.getInputStream();
                             InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                     ? new GZIPInputStream(inputStream) : inputStream) {
                            // Only nextRequestWaitMillis is kept from the parsed response. It
                            // tells the caller how long to wait before the next request.
                            long waitMillis = LogResponse.fromJson(new BufferedReader(new InputStreamReader(stream))).nextRequestWaitMillis;
                            return new CctTransportBackend.HttpResponse(responseCode, null, waitMillis);
                        }
                    }
                    String location = connection.getHeaderField("Location");
                    // The redirect response carries the Location header as its new URL, with zero
                    // wait.
                    return new CctTransportBackend.HttpResponse(responseCode, new URL(location), 0L);
                }
                case 6: {
                    // The payload map is filled in place, keyed by the long from column 0. Each
                    // key holds a set of metadata built from columns 1 and 2. For example, rows
                    // (5,a,x) and (5,b,y) leave 5 mapped to a set holding both pairs.
                    Map map = (Map) payload;
                    Cursor cursor = (Cursor) arg;
                    while (cursor.moveToNext()) {
                        long backendId = cursor.getLong(0);
                        Set set = (Set) map.get(backendId);
                        // The first row seen for an id creates and stores its set. Later rows for
                        // that id add to the same set.
                        if (set == null) {
                            set = new HashSet();
                            map.put(backendId, set);
                        }
                        set.add(new EventStore.Metadata(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
                }
                default: {
                    // Each row gives a count in column 0 and a log source in column 1. That count
                    // is recorded as dropped with the MAX_RETRIES_REACHED reason.
                    EventStore store = (EventStore) payload;
                    Cursor cursor = (Cursor) arg;
                    while (cursor.moveToNext()) {
                        int count = cursor.getInt(0);
                        String logSource = cursor.getString(1);
                        store.recordLogEventDropped(count, LogEventDropped.Reason.MAX_RETRIES_REACHED, logSource);
                    }
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // The original throwable is rethrown unchanged, including checked IOExceptions, so
            // callers see its real type rather than a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object create(ComponentContainer container) {
        // Kind 0 returns the captured payload itself, so every request for the component gets that
        // same instance. Every other kind builds a new heartbeat controller.
        switch (kind) {
            case 0: {
                return payload;
            }
            default: {
                // Here the payload is the qualified key under which the container holds the
                // executor the controller runs on.
                Qualified executorKey = (Qualified) payload;
                // Assumes the container is a RestrictedComponentContainer; any other container
                // type throws a ClassCastException.
                RestrictedComponentContainer c = (RestrictedComponentContainer) container;
                // The controller is built from the application context, the app's persistence key,
                // the set of heartbeat consumers, the user-agent publisher provider and the
                // executor looked up by the qualified key.
                return new DefaultHeartBeatController(c.get(Context.class), c.get(FirebaseApp.class).getPersistenceKey(), c.setOfProvider(Qualified.unqualified(HeartBeatConsumer.class)), c.getProvider(UserAgentPublisher.class), (Executor) c.get(executorKey));
            }
        }
    }

    @Override
    public void onRefresh() {
        // Kind 18 reloads the home screen. Any other kind hands the payload to the ticket list's
        // static refresh helper.
        switch (kind) {
            case 18: {
                HomeFragment fragment = (HomeFragment) payload;
                // The flag is set before loadContent runs, so it is already true while the load is
                // in progress.
                fragment.reloading = true;
                fragment.loadContent();
                return;
            }
            default: {
                TicketListParentFragment.q((TicketListParentFragment) payload);
                return;
            }
        }
    }

    @Override
    public Object execute() {
        // Runs inside a synchronization guard. Kind 2 reads the store, kind 3 cleans up events,
        // kind 4 resets client metrics, and any other kind reschedules work.
        switch (kind) {
            case 2: {
                StoreReader reader = (StoreReader) payload;
                return reader.read();
            }
            case 3: {
                Uploader uploader = (Uploader) payload;
                // Returns null because cleanup produces no value for the guard to pass on.
                uploader.eventStore.cleanUp();
                return null;
            }
            case 4: {
                ClientHealthMetricsStore store = (ClientHealthMetricsStore) payload;
                // The value returned by resetMetrics becomes the guard's result.
                return store.resetMetrics();
            }
            default: {
                WorkInitializer initializer = (WorkInitializer) payload;
                // Passes 1 to schedule for every active transport context loaded from the store.
                // An empty store schedules nothing.
                for (TransportContext context : initializer.store.loadActiveContexts()) {
                    initializer.scheduler.schedule(context, 1);
                }
                return null;
            }
        }
    }

    @Override
    public Object get() {
        // Kind 0 makes a new renderers factory on each call, kind 1 returns the shared bandwidth
        // meter, and any other kind returns the holder's component without creating anything.
        switch (kind) {
            case 0: {
                Context context = (Context) payload;
                return new DefaultRenderersFactory(context);
            }
            case 1: {
                Context context = (Context) payload;
                DefaultBandwidthMeter meter;
                // Locking on the class lets only one caller build the singleton. Later calls
                // return the existing meter and their own context has no effect.
                synchronized (DefaultBandwidthMeter.class) {
                    if (DefaultBandwidthMeter.singletonInstance == null) {
                        // A null context is accepted. The meter then gets a null application
                        // context, and the country comes from the default locale.
                        Context appContext = context == null ? null : context.getApplicationContext();
                        String countryIso;
                        TelephonyManager telephonyManager;
                        // Prefer the network country, fall back to the device locale.
                        if (context == null || (telephonyManager = (TelephonyManager) context.getSystemService("phone")) == null
                                || TextUtils.isEmpty(countryIso = telephonyManager.getNetworkCountryIso())) {
                            countryIso = Locale.getDefault().getCountry();
                        }
                        // The country code is uppercased before the lookup. The returned groups
                        // are indexed as used below: 0 WIFI, 1 2G, 2 3G, 3 4G, 4 5G NSA and 5 5G
                        // SA.
                        int[] groups = DefaultBandwidthMeter.getInitialBitrateCountryGroupAssignment(Ascii.toUpperCase(countryIso));
                        // Keys are the integer network types passed to the meter. Key 0 gets a
                        // fixed 1000000, and key 7 reuses the WIFI estimate also stored under key
                        // 2.
                        HashMap map = new HashMap<>(8);
                        map.put(0, 1000000L);
                        map.put(2, DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_WIFI.get(groups[0]));
                        map.put(3, DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_2G.get(groups[1]));
                        map.put(4, DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_3G.get(groups[2]));
                        map.put(5, DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_4G.get(groups[3]));
                        map.put(10, DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_5G_NSA.get(groups[4]));
                        map.put(9, DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_5G_SA.get(groups[5]));
                        map.put(7, DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_WIFI.get(groups[0]));
                        DefaultBandwidthMeter.singletonInstance = new DefaultBandwidthMeter(appContext, map, 2000, Clock.DEFAULT, true, null);
                    }
                    meter = DefaultBandwidthMeter.singletonInstance;
                }
                return meter;
            }
            default: {
                return ((PlayerHolder) payload).component;
            }
        }
    }

    @Override
    public void invoke(Object arg) {
        // Forwards the payload to the listener given as the argument: kind 8 sends the playback
        // state, kind 9 sends metadata, and any other kind sends a video size. The argument must
        // be a Player.Listener.
        switch (kind) {
            case 8: {
                PlaybackInfo info = (PlaybackInfo) payload;
                ((Player.Listener) arg).onPlaybackStateChanged(info.playbackState);
                return;
            }
            case 9: {
                Metadata metadata = (Metadata) payload;
                ((Player.Listener) arg).onMetadata(metadata);
                return;
            }
            default: {
                VideoSize size = (VideoSize) payload;
                ((Player.Listener) arg).onVideoSizeChanged(size);
                return;
            }
        }
    }

    @Override
    public void run() {
        // Both branches only log completion through AppLogger. Kind 22 logs the top list and any
        // other kind logs the menu.
        switch (kind) {
            case 22: {
                TopPresenter presenter = (TopPresenter) payload;
                Object[] args = {"fetchTopList onCompleted()"};
                AppLogger.INSTANCE.log("m", args);
                return;
            }
            default: {
                MenuViewHolder holder = (MenuViewHolder) payload;
                Object[] args = {"fetchMenu onCompleted()"};
                AppLogger.INSTANCE.log("q", args);
                return;
            }
        }
    }

    @Override
    public Object then(Task arg) {
        // The bundle keys are checked in a fixed order: registration_id first, then unregistered,
        // then error. The first non-null value decides the outcome.
        try {
            GmsRpc rpc = (GmsRpc) payload;
            // If the task failed with an IOException, that exception is rethrown directly. Other
            // failures come out wrapped by the Tasks API.
            Bundle result = (Bundle) arg.getResult(IOException.class);
            // A null bundle is reported as SERVICE_NOT_AVAILABLE.
            if (result == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            String token = result.getString("registration_id");
            if (token != null) {
                return token;
            }
            // With no registration id, an "unregistered" value is returned as the result in the
            // same way.
            token = result.getString("unregistered");
            if (token != null) {
                return token;
            }
            String err = result.getString("error");
            // An error of "RST" becomes INSTANCE_ID_RESET. Any other non-null error string is used
            // as the exception message, and a bundle with none of the three keys ends in
            // SERVICE_NOT_AVAILABLE below.
            if ("RST".equals(err)) {
                throw new IOException("INSTANCE_ID_RESET");
            }
            if (err != null) {
                throw new IOException(err);
            }
            result.toString();
            new Throwable();
            throw new IOException("SERVICE_NOT_AVAILABLE");
        } catch (Throwable thrown) {
            // The checked IOException escapes through sneakyThrow, so the continuation task fails
            // with that exception itself.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void accept(Object arg) {
        // RxJava consumer. Kinds 16, 17, 19 and 21 each handle one stream event; any other kind
        // processes a white-list response.
        switch (kind) {
            case 16: {
                BaseActivity activity = (BaseActivity) payload;
                UpdateEvent ev = (UpdateEvent) arg;
                // Debounces update events. Each event cancels the pending post and posts again
                // 2000 ms later, so events at 0 ms and 1500 ms run the task once, at 3500 ms.
                activity.eventPending = true;
                activity.handler.removeCallbacks(activity.pendingTask);
                activity.handler.postDelayed(activity.pendingTask, 2000L);
                return;
            }
            case 17: {
                AppPreferences preferences = (AppPreferences) payload;
                Throwable throwable = (Throwable) arg;
                AppLogger.INSTANCE.error("updated fcm device token, onError,, err=" + throwable.toString());
                // After an error, the stored token is replaced by an empty string.
                preferences.saveFcmToken("");
                return;
            }
            case 19: {
                MenuFragment fragment = (MenuFragment) payload;
                LoginChangedEvent ev = (LoginChangedEvent) arg;
                AppLogger.INSTANCE.log("xxx onLoginChanged");
                // Each login change reloads the menu.
                fragment.loadMenu();
                return;
            }
            case 21: {
                MenuPresenter presenter = (MenuPresenter) payload;
                Throwable throwable = (Throwable) arg;
                Object[] args = {"fetchMenu onError,, err=" + throwable.toString()};
                AppLogger.INSTANCE.error("e", args);
                // On a fetch error the default configuration is shown, with true as the second
                // argument, but only while a view is attached.
                if (presenter.view != null) {
                    ConfigData content = ConfigData.defaults();
                    MenuView currentView = presenter.view;
                    if (currentView != null) {
                        currentView.showMenu(content, true);
                    }
                }
                return;
            }
            default: {
                WhiteListPresenter presenter = (WhiteListPresenter) payload;
                EmtgWhiteListResponse response = (EmtgWhiteListResponse) arg;
                Object[] args = {"fetchWhiteList onNext()"};
                AppLogger.INSTANCE.log("o", args);
                // Stays null when the response is null, which leads to the bundled fallback below.
                ArrayList urls = null;
                if (response != null) {
                    urls = new ArrayList();
                    for (EmtgWhiteListResponse.App.WhiteList.Item item : response.getApp().getWhiteList().getItems()) {
                        // Each item's url and type pass through DateFormatter.toText before being
                        // wrapped.
                        String url = DateFormatter.toText(item.getUrl());
                        String type = DateFormatter.toText(item.getType());
                        urls.add(new WhiteListItem(url, type));
                    }
                }
                // Without an attached view the parsed list is discarded and nothing is published.
                WhiteListView view = presenter.view;
                if (view != null) {
                    // Assumes the attached view is a SplashFragment; any other implementation
                    // throws a ClassCastException.
                    Fragment frag = (SplashFragment) view;
                    ArrayList<String> whiteListUrls = new ArrayList<>();
                    // True while the list comes from the server response, false for the bundled defaults.
                    boolean fromServer = true;
                    // An empty or missing server list falls back to the bundled array resource.
                    if (urls == null || urls.size() == 0) {
                        Context context = frag.getContext();
                        Resources resources = context.getResources();
                        TypedArray entries = resources.obtainTypedArray(R.array.entries_browse_white_list);

                        for (int i = 0; i < entries.length(); i++) {
                            whiteListUrls.add(entries.getString(i));
                        }
                        // The typed array is recycled right after its strings are copied out,
                        // which returns it for reuse.
                        entries.recycle();
                        fromServer = false;
                    } else {
                        for (int i = 0; i < urls.size(); i++) {
                            WhiteListItem item = (WhiteListItem) urls.get(i);
                            // Only items of type "1" or "7" are kept. For items typed 1, 3 and 7,
                            // two URLs result. A non-empty server list with no matches publishes
                            // an empty list that is still marked as from the server.
                            if (item.type.equals("1") || item.type.equals("7")) {
                                whiteListUrls.add(item.url);
                            }
                        }
                    }
                    // Publishes the URLs together with the flag showing where they came from.
                    AppSession.setWhiteList(whiteListUrls, fromServer);
                }
                return;
            }
        }
    }

    public void onDefaultDisplayChanged(Display display) {
        VideoFrameReleaseHelper helper = (VideoFrameReleaseHelper) payload;
        long offsetNs;
        if (display != null) {
            // The nanosecond interval is truncated to a long. At 60 Hz this gives 16666666 ns, and
            // the offset below becomes 80% of that, 13333332 ns.
            long refreshIntervalNs = (long) (1.0E9 / display.getRefreshRate());
            helper.vsyncDurationNs = refreshIntervalNs;
            offsetNs = (80L * refreshIntervalNs) / 100;
        } else {
            // With no display, both values become Long.MIN_VALUE + 1, the value ExoPlayer uses as
            // C.TIME_UNSET.
            helper.vsyncDurationNs = -9223372036854775807L;
            offsetNs = -9223372036854775807L;
        }
        helper.vsyncOffsetNs = offsetNs;
    }

    @Override
    public void onComplete(Task task) {
        Intent intent = (Intent) payload;
        // Ignores kind and the task's outcome, so the wakeful intent is released whether the task
        // succeeded or failed.
        WakeLockHolder.completeWakefulIntent(intent);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        RedirectWebFragment fragment = (RedirectWebFragment) payload;
        // The suppress flag is used up by a single selection: that selection is accepted with no
        // action, and the flag is cleared.
        if (fragment.suppressTabSelect) {
            fragment.suppressTabSelect = false;
        } else {
            switch (menuItem.getItemId()) {
                case R.id.bottom_nav_home:
                    fragment.showHome();
                    break;
                case R.id.bottom_nav_ticket:
                    fragment.showTicket();
                    break;
                case R.id.bottom_nav_my_page:
                    // The my-page tab opens a login fragment and returns false, so the bottom
                    // navigation does not show that tab as selected.
                    fragment.showFragment(LoginFragment.newInstance("https://secure.member.example/fanclub/1/mypage/?common=1"), 3);
                    return false;
            }
        }
        // Home, ticket, suppressed selections and unknown item ids all return true, which shows
        // the item as selected.
        return true;
    }

    @Override
    public EventListener create(Call call) {
        EventListener delegate = (EventListener) payload;
        // Ignores kind and hands the same delegate listener to every call through listenerForCall.
        return _UtilJvmKt.listenerForCall(delegate, call);
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so this unchecked cast lets checked
        // throwables through. The return type lets callers write throw sneakyThrow(...) so the
        // compiler sees that path end.
        throw (T) thrown;
    }
}
