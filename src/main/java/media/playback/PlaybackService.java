/*
 * Plays audio through an ExoPlayer behind a media session, audio focus and a player notification.
 * onCreate must run first, because it creates the session, system managers and players that every
 * other path uses. onStartCommand reads a "command" string and a "data" extra: "play" or "pause"
 * with a PlayRequest either toggles the current item or loads a new HLS or progressive source.
 * Focus changes, phone-call states and session transport controls all lead to requestAudioFocus,
 * which starts playback only when focus is granted, or to pause. Each player state change is
 * turned into a PlaybackStateCompat, pushed to the session's controllers and reported to every
 * registered PlaybackObserver.
 */
package media.playback;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.support.v4.media.session.IMediaControllerCallback;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.media.MediaBrowserServiceCompat;
import androidx.media.SetSessionTokenTask;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.DefaultCompositeSequenceableLoaderFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.DefaultHlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker;
import com.google.android.exoplayer2.source.hls.playlist.FilteringHlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.NotificationUtil;
import com.twicejapan.sp.R;

import jp.co.jalmevel.emtgapp.EMTGApplication;

import app.dispatch.RendererFactoryProvider;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class PlaybackService extends MediaBrowserServiceCompat {
    public static final String TAG = PlaybackService.class.getSimpleName();

    public ExoPlayerImpl firstPlayer;
    /**
     * Every command, focus event and notification acts on this instance. It is set to null in
     * onDestroy. isPlaying allows for null, but pause, replay, stopPlayback and requestAudioFocus
     * use it directly.
     */
    public ExoPlayerImpl player;
    public PlayerNotificationManager notificationManager;
    public TelephonyManager telephonyManager;
    public AudioManager audioManager;
    public MediaSessionCompat mediaSession;
    public AudioFocusRequest focusRequest;
    /**
     * The loaded request, or null before the first load and after stopPlayback. Its id decides
     * whether a play command toggles or loads, and phone-idle and focus-gain events ask for focus
     * only while it is set.
     */
    public PlayRequest currentItem = null;

    /**
     * Set as the HTTP user agent on the data source factory for both HLS and progressive sources.
     */
    public String userAgent = "com.example.player";
    /**
     * Both text callbacks return an empty string. getCurrentLargeIcon decodes the launcher icon again
     * on every call.
     */
    public PlayerNotificationManager.MediaDescriptionAdapter mediaDescriptionAdapter = new PlayerNotificationManager.MediaDescriptionAdapter() {
        @Override
        public PendingIntent createCurrentContentIntent() {
            return null;
        }

        @Override
        public CharSequence getCurrentContentTitle(Player player) {
            PlayRequest item = currentItem;
            return "";
        }

        @Override
        public CharSequence getCurrentContentText(Player player) {
            PlayRequest item = currentItem;
            return "";
        }

        @Override
        public Bitmap getCurrentLargeIcon(Player player) {
            return BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        }

        @Override
        public void e() {

        }
    };

    /**
     * Adds no methods of its own, so every notification event falls to the interface's default
     * methods.
     */
    public static final class DefaultNotificationListener implements PlayerNotificationManager.NotificationListener {

    }

    /**
     * Returned from onBind. It declares no members, so a bound client gets no reference to the
     * service through it.
     */
    public final class LocalBinder extends Binder {
    }

    /**
     * Registered in onCreate and unregistered in onDestroy. Ringing pauses a playing item. Going
     * idle asks for focus again when an item is loaded, which resumes playback if granted.
     * Off-hook changes nothing.
     */
    public PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            if (state != TelephonyManager.CALL_STATE_IDLE && state != TelephonyManager.CALL_STATE_RINGING
                    && state != TelephonyManager.CALL_STATE_OFFHOOK) {
                String.valueOf(state);
            }
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    if (currentItem != null) requestAudioFocus();
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    if (isPlaying()) pause();
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    break;
            }
            super.onCallStateChanged(state, incomingNumber);
        }
    };

    /**
     * Session transport controls reuse the command helpers. Play only asks for focus, so it starts
     * nothing if focus is refused. Skip-to-previous restarts through replay, and stop runs
     * stopPlayback.
     */
    public MediaSessionCompat.Callback mediaSessionCallback = new MediaSessionCompat.Callback() {
        @Override
        public void onPlay() {
            requestAudioFocus();
        }

        @Override
        public void onPause() {
            pause();
        }

        @Override
        public void onSkipToPrevious() {
            replay();
        }

        @Override
        public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
            return super.onMediaButtonEvent(mediaButtonEvent);
        }

        @Override
        public void onStop() {
            stopPlayback();
        }
    };
    /**
     * A state change notifies every non-null entry. Loading a new item looks up only the entry
     * keyed by the old item's id.
     */
    public HashMap<String, PlaybackObserver> listeners = new HashMap<>();

    public PlaybackService() {
        super();
        // Created here, before onCreate, so requestAudioFocus and stopPlayback always have a
        // non-null listener to register and abandon.
        audioFocusListener = new AudioFocusListener(this);
    }

    /**
     * Builds the player from the builder by hand rather than through build(). The renderers
     * factory supplier is the only setting changed, and each player gets its own state-change and
     * error listener.
     */
    public final ExoPlayer createPlayer() {
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(getApplicationContext());
        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(getApplicationContext());
        // buildCalled must still be false when each setting is written. It is set to true only after the
        // last setting, just before the player is built.
        Assertions.checkState(!playerBuilder.buildCalled);
        playerBuilder.renderersFactorySupplier = new RendererFactoryProvider(renderersFactory, 0);
        Assertions.checkState(!playerBuilder.buildCalled);
        playerBuilder.buildCalled = true;
        ExoPlayerImpl player = new ExoPlayerImpl(playerBuilder);
        player.verifyApplicationThread();
        player.videoScalingMode = 2;
        player.sendRendererMessage(

                2,
                4,
                2);
        player.addListener(new Player.Listener() {
                     @Override
                     public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                         PlaybackService that = PlaybackService.this;
                         that.getCurrentId();
                         MediaSessionCompat mediaSession = that.mediaSession;
                         ExoPlayerImpl player = that.player;
                         // ExoPlayer state 1 (idle) and any unmapped value stay STATE_NONE.
                         int playbackStateConstant = PlaybackState.STATE_NONE;
                         switch (playbackState) {
                             case 2:
                                 playbackStateConstant = PlaybackState.STATE_BUFFERING;
                                 break;
                             case 3:
                                 // A ready player is reported as STATE_PLAYING only while
                                 // getPlayWhenReady() is true. Otherwise it is reported as
                                 // STATE_PAUSED.
                                 playbackStateConstant = player.getPlayWhenReady() ? PlaybackState.STATE_PLAYING : PlaybackState.STATE_PAUSED;
                                 break;
                             case 4:
                                 playbackStateConstant = PlaybackState.STATE_STOPPED;
                                 break;
                         }
                         long position = player.getCurrentPosition();
                         ArrayList<PlaybackStateCompat.CustomAction> customActions = new ArrayList<>();
                         // This starting action mask stays in place for STATE_BUFFERING and
                         // STATE_NONE. The switch below replaces it only for playing, paused and
                         // stopped.
                         long controllerActions = 3639;
                         switch (playbackStateConstant) {
                             case PlaybackState.STATE_PLAYING:
                                 controllerActions = 3379;
                                 break;
                             case PlaybackState.STATE_PAUSED:
                                 controllerActions = 3125;
                                 break;
                             case PlaybackState.STATE_STOPPED:
                                 controllerActions = 3126;
                                 break;
                         }
                         long updateTime = SystemClock.elapsedRealtime();
                         // The position comes from the player, the update time from
                         // elapsedRealtime and the speed is fixed at 1.0. Buffered position is 0,
                         // there is no error message and the active queue item is -1.
                         PlaybackStateCompat newPlaybackState = new PlaybackStateCompat(playbackStateConstant,
                                 position, 0L, 1.0F, controllerActions, 0, null, updateTime, customActions, -1L, null);
                         // Publish the new state to the registered session callbacks and the framework session.
                         MediaSessionCompat.MediaSessionImplApi21 sessionImpl = mediaSession.mImpl;
                         sessionImpl.mPlaybackState = newPlaybackState;
                         // beginBroadcast returns the callback count, and the loop walks it down
                         // from count-1 to 0. finishBroadcast must follow every beginBroadcast, so
                         // the loop swallows a RemoteException from a dead controller and goes on
                         // instead of leaving early.
                         int callbackIndex = sessionImpl.mExtraControllerCallbacks.beginBroadcast();
                         while (--callbackIndex >= 0) {
                             IMediaControllerCallback callback = sessionImpl.mExtraControllerCallbacks.getBroadcastItem(callbackIndex);
                             try {
                                 callback.onPlaybackStateChanged(newPlaybackState);
                             } catch (RemoteException e) {
                             }
                         }
                         sessionImpl.mExtraControllerCallbacks.finishBroadcast();
                         MediaSession session = sessionImpl.mSessionFwk;
                         // The framework PlaybackState is built once and cached in mStateFwk. Publishing
                         // the same object again reuses the cached one.
                         if (newPlaybackState.mStateFwk == null) {
                             PlaybackState.Builder stateBuilder = PlaybackStateCompat.Api21Impl.createPlaybackStateBuilder();
                             PlaybackStateCompat.Api21Impl.setState(stateBuilder, newPlaybackState.mState, newPlaybackState.mPosition,
                                     newPlaybackState.mSpeed, newPlaybackState.mUpdateTime);
                             PlaybackStateCompat.Api21Impl.setBufferedPosition(stateBuilder, newPlaybackState.mBufferedPosition);
                             PlaybackStateCompat.Api21Impl.setActions(stateBuilder, newPlaybackState.mActions);
                             PlaybackStateCompat.Api21Impl.setErrorMessage(stateBuilder, newPlaybackState.mErrorMessage);
                             // customActions was created empty above, so this loop adds nothing at
                             // present. It rebuilds a framework action only when that action has
                             // no cached one.
                             for (PlaybackStateCompat.CustomAction action : (ArrayList<PlaybackStateCompat.CustomAction>) newPlaybackState.mCustomActions) {
                                 PlaybackState.CustomAction frameworkAction = action.mCustomActionFwk;
                                 if (frameworkAction == null) {
                                     PlaybackState.CustomAction.Builder actionBuilder = PlaybackStateCompat.Api21Impl.createCustomActionBuilder(action.mAction,
                                             action.mName, action.mIcon);
                                     PlaybackStateCompat.Api21Impl.setExtras(actionBuilder, action.mExtras);
                                     frameworkAction = PlaybackStateCompat.Api21Impl.build(actionBuilder);
                                 }
                                 PlaybackStateCompat.Api21Impl.addCustomAction(stateBuilder, frameworkAction);
                             }
                             PlaybackStateCompat.Api21Impl.setActiveQueueItemId(stateBuilder, newPlaybackState.mActiveItemId);
                             PlaybackStateCompat.Api22Impl.setExtras(stateBuilder, newPlaybackState.mExtras);
                             newPlaybackState.mStateFwk = PlaybackStateCompat.Api21Impl.build(stateBuilder);
                         }
                         // The compat state stored in mPlaybackState and the framework state set
                         // here come from the same newPlaybackState, so both views agree.
                         session.setPlaybackState(newPlaybackState.mStateFwk);
                         String key;
                         for (Iterator<String> iterator = that.listeners.keySet().iterator(); iterator.hasNext(); ) {
                             key = iterator.next();
                             PlaybackObserver playbackObserver = that.listeners.get(key);
                             if (playbackObserver != null) {
                                 that.getCurrentId();
                                 if (that.getCurrentId().equals(that.getCurrentId())) {
                                     ExoPlayerImpl exoplayer = that.player;
                                     boolean isBuffering = exoplayer != null && exoplayer.getPlaybackState() == 2;
                                     if ((!isBuffering || exoplayer == null || !exoplayer.getPlayWhenReady()) && !that.isPlaying()
                                             && exoplayer != null) {
                                         long currentPosition = exoplayer.getCurrentPosition();
                                         int positionSign = currentPosition < 0L ? -1 : currentPosition == 0L ? 0 : 1;
                                     }
                                 }
                                 // Every non-null observer gets onStateChanged on every state
                                 // change, whatever its key and whichever item is current.
                                 playbackObserver.onStateChanged();
                             }
                         }
                         ExoPlayerImpl completedPlayer = that.player;
                         // When playback ends with getPlayWhenReady() still true, replay seeks to 0. Because the
                         // ended player does not count as playing, replay may request focus and
                         // grant play again. pause must therefore come after replay to leave the
                         // item cued at the start.
                         if (playbackState == 4 && completedPlayer.getPlayWhenReady()) {
                             that.replay();
                             that.pause();
                         }
                     }

                     @Override
                     public void onPlayerError(PlaybackException error) {
                         DefaultCompositeSequenceableLoaderFactory.logPlaybackError(error);
                         String key;
                         for (Iterator<String> iterator = listeners.keySet().iterator(); iterator.hasNext(); ) {
                             key = iterator.next();
                             PlaybackObserver playbackObserver = PlaybackService.this.listeners.get(key);
                             if (playbackObserver != null) {
                                 PlaybackService.this.getCurrentId();
                                 playbackObserver.onError();
                             }
                         }
                     }
                 }
        );
        return player;
    }

    /**
     * From Android O on, each call builds a new AudioFocusRequest and stores it in focusRequest,
     * which stopPlayback later abandons. Older releases request on the music stream with the same
     * listener. Because delayed gain is accepted, a DELAYED result can later come back as a gain
     * through AudioFocusListener, which calls this method again while an item is loaded.
     * audioManager must be set first, which onCreate does.
     */
    public final void requestAudioFocus() {
        int audioFocusResult = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest = new AudioFocusRequest
                    .Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(
                            new AudioAttributes
                                    .Builder()
                                    .setUsage(AudioAttributes.USAGE_MEDIA)
                                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                    .build())
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(audioFocusListener)
                    .build();
            audioFocusResult = audioManager.requestAudioFocus(focusRequest);
        } else {
            audioFocusResult = audioManager.requestAudioFocus(
                    audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        if (audioFocusResult != AudioManager.AUDIOFOCUS_REQUEST_FAILED
                && audioFocusResult != AudioManager.AUDIOFOCUS_REQUEST_GRANTED
                && audioFocusResult != AudioManager.AUDIOFOCUS_REQUEST_DELAYED) {
            String.valueOf(audioFocusResult);
        }
        // Only a granted request touches the player and the session. FAILED and DELAYED leave both
        // unchanged. pausePlayer makes the same setPlayWhenReady call with false.
        if (audioFocusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            this.player.setPlayWhenReady(true);
            mediaSession.setActive(true);
        }
    }

    /**
     * The same instance is passed to both request paths and to abandonAudioFocus, which on older
     * releases identifies the request by this listener.
     */
    public AudioFocusListener audioFocusListener;

    /**
     * Stops the player without reset and clears currentItem, so the next play of the same id loads
     * it again and focus-gain or phone-idle events no longer restart anything. It then turns the
     * session off and abandons focus. On Android O and later, focus is abandoned only if a request
     * was built earlier.
     */
    public final void stopPlayback() {
        ExoPlayerImpl player = this.player;
        player.verifyApplicationThread();
        player.stop(false);

        currentItem = null;
        mediaSession.setActive(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (audioManager != null && focusRequest != null) {
                audioManager.abandonAudioFocusRequest(focusRequest);
            }
        } else if (audioManager != null) {
            audioManager.abandonAudioFocus(audioFocusListener);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The session must exist before requestAudioFocus runs below, because a granted result
        // calls mediaSession.setActive.
        this.mediaSession = new MediaSessionCompat(this);
        mediaSession.setCallback(mediaSessionCallback, null);
        // The flags go straight onto the framework session held inside the compat session.
        mediaSession.mImpl.mSessionFwk.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);

        // Repeats setSessionToken's checks: a null token or a second assignment throws. The token
        // then reaches the browser implementation through mHandler, at once or posted.
        MediaSessionCompat.Token compatToken = mediaSession.mImpl.mToken;
        if (compatToken == null) {
            throw new IllegalArgumentException("Session token may not be null");
        }
        if (mSession != null) {
            throw new IllegalStateException("The session token has already been set");
        }
        mSession = compatToken;
        mHandler.postOrRun(new SetSessionTokenTask(mImpl, compatToken));
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Without a telephony service, call states are not watched and playback continues through
        // calls.
        if (telephonyManager != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
        // Must be assigned before requestAudioFocus below, which calls it without a null check.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        firstPlayer = ((ExoPlayerImpl) createPlayer());
        player = ((ExoPlayerImpl) createPlayer());
        // The movie screen finds this service on the application; a hook-up it left waiting runs now.
        EMTGApplication application = (EMTGApplication) getApplication();
        application.notificationService = this;
        // The pending task runs once and is then cleared, so a task waiting before creation runs
        // exactly once here.
        if (application.pendingTask != null) {
            application.pendingTask.run();
            application.pendingTask = null;
        }

        // Focus is requested at creation with no item loaded. A grant still calls setPlayWhenReady(true) on the
        // player.
        requestAudioFocus();

        int smallIcon = R.drawable.exo_notification_small_icon;
        int play = R.drawable.exo_notification_play;
        int pause = R.drawable.exo_notification_pause;
        int stop = R.drawable.exo_notification_stop;
        int rewind = R.drawable.exo_notification_rewind;
        int ffwd = R.drawable.exo_notification_fastforward;
        int previous = R.drawable.exo_notification_previous;
        int next = R.drawable.exo_notification_next;

        // The same channel id goes to NotificationUtil.createNotificationChannel and to the
        // notification manager, so the two must stay equal.
        final String channelId = "twice_channel_id";
        NotificationUtil.createNotificationChannel(
                this,
                channelId,
                R.string.channel_name,
                NotificationManager.IMPORTANCE_LOW);
        // 1234 is the notification id. The manager gets a player only when onStartCommand loads a
        // new item, and onDestroy detaches it again.
        notificationManager = new PlayerNotificationManager(
                this,
                channelId,
                1234,
                mediaDescriptionAdapter,
                new DefaultNotificationListener(),

                smallIcon,
                play,
                pause,
                stop,
                rewind,
                ffwd,
                previous,
                next);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (notificationManager != null) {
            notificationManager.setPlayer(null);
        }
        if (firstPlayer != null) {
            firstPlayer.release();
            firstPlayer = null;
        }
        if (player != null) {
            player.release();

            player = null;
        }
        if (telephonyManager != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        if (mediaSession != null) {
            MediaSessionCompat.MediaSessionImplApi21 sessionImpl = mediaSession.mImpl;

            sessionImpl.mDestroyed = true;
            sessionImpl.mExtraControllerCallbacks.kill();
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                try {
                    Field field = sessionImpl.mSessionFwk.getClass().getDeclaredField("mCallback");
                    field.setAccessible(true);
                    Handler handler = ((Handler) field.get(sessionImpl.mSessionFwk));
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }
                } catch (Exception e) {

                }
            }
            sessionImpl.mSessionFwk.setCallback(null);
            sessionImpl.mSessionFwk.release();

        }
    }

    @Override
    public int onStartCommand(final Intent startCommand, int flags, int startId) {
        int mediaButtonCode = w0.a_2.a;
        // A media-button intent has its KeyEvent passed to the session's framework controller. A
        // missing extra skips this step, and an extra that reads as null throws. Either way,
        // processing goes on to the command extras below.
        if (mediaSession != null && startCommand != null && "android.intent.action.MEDIA_BUTTON".equals(startCommand.getAction())) {
            if (startCommand.hasExtra(Intent.EXTRA_KEY_EVENT)) {
                KeyEvent e = ((KeyEvent) startCommand.getParcelableExtra(Intent.EXTRA_KEY_EVENT));
                MediaControllerCompat controller = mediaSession.mController;
                Objects.requireNonNull(controller);
                if (e == null) {
                    throw new IllegalArgumentException("KeyEvent may not be null");
                }
                controller.mImpl.mControllerFwk.dispatchMediaButtonEvent(e);
            }
        }
        int result = super.onStartCommand(startCommand, flags, startId);
        // A null intent, as the system can pass on a restart, gets the superclass result and runs
        // no command.
        if (startCommand == null) return result;
        Serializable data = startCommand.getSerializableExtra("data");
        String command = startCommand.getStringExtra("command");

        // A command is acted on only when both the "command" and "data" extras are present.
        if (command == null || data == null) {
            Objects.toString(data);
            startCommand.getAction();
            return result;
        }
        startCommand.getAction();
        switch (command) {
            case "replay":
                // Needs only a non-null data extra of any type. It seeks the player to 0 and asks
                // for focus unless it is already playing, even when no item is loaded.
                replay();
                break;
            case "play":
            // A "play" for the current id toggles between pausing and requesting focus; a "pause"
            // only pauses. Any other id loads that item.
            case "pause":

                // Data that is not a PlayRequest is ignored, and the superclass result is
                // returned.
                if (!(data instanceof PlayRequest)) return result;

                final PlayRequest request = (PlayRequest) data;
                String url = request.url;

                // An empty id falls back to the url, so two requests with the same url and no id
                // count as the same item. With no url either, the id is "".
                if (TextUtils.isEmpty(request.id)) {
                    request.id = url == null ? "" : url;
                }
                // The toggle reads getPlayWhenReady, not isPlaying. So an item that has ended with
                // play still requested is paused by "play", not restarted.
                if (this.currentItem != null && this.currentItem.id.equals(request.id)) {
                    if (player.getPlayWhenReady() || command.equals("pause")) {
                        this.pause();
                    } else {
                        requestAudioFocus();
                    }
                } else {
                    // The old item's observer is notified while currentItem still refers to the
                    // old item. Its playback is not stopped here; the new source replaces it
                    // below.
                    if (this.currentItem != null) {
                        String oldContentId = this.currentItem.id;
                        PlaybackObserver playbackObserver = this.listeners.get(this.currentItem.id);
                        if (playbackObserver != null) {
                            String videoId = this.currentItem.id;
                            playbackObserver.onStateChanged();
                        }
                    }

                    // currentItem is set before focus is asked for, so focus events from here on
                    // see a loaded item. A grant sets playWhenReady, and playback then starts once
                    // the new source is prepared.
                    this.currentItem = request;
                    if (this.notificationManager != null) {
                        this.notificationManager.setPlayer(player);
                    }

                    requestAudioFocus();

                    // With a null or empty url the request still becomes current and focus is
                    // still asked for, but no new source is set, so the player keeps its previous
                    // media.
                    if (url != null && !url.isEmpty()) {
                        final Uri uri = Uri.parse(url);

                        boolean isHls = false;
                        if (!url.isEmpty()) {
                            // For example, "/live/Index.M3U8?t=1" is cut at the first "?" and
                            // lowercased to "/live/index.m3u8", so it is treated as HLS. A url
                            // with ".m3u8" only in its query is loaded as progressive.
                            String path = url.split("\\?")[0].toLowerCase();
                            isHls = path.endsWith(".m3u8");
                        }

                        final DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();
                        String agent = this.userAgent;
                        BaseMediaSource mediaSource;
                        if (isHls) {
                            dataSourceFactory.userAgent = agent;
                            // Assemble the HLS source from the factory's components.
                            HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory);
                            MediaItem mediaItem = MediaItem.fromUri(uri);
                            Objects.requireNonNull(mediaItem.localConfiguration);
                            HlsPlaylistParserFactory defaultParserFactory = factory.playlistParserFactory;
                            List<StreamKey> streamKeys = mediaItem.localConfiguration.streamKeys;
                            // MediaItem.fromUri adds no stream keys, so a plain url uses the
                            // factory's default playlist parser, not the filtering one.
                            HlsPlaylistParserFactory parserFactory = !streamKeys.isEmpty()
                                    ? new FilteringHlsPlaylistParserFactory(defaultParserFactory, streamKeys) : defaultParserFactory;
                            DefaultHlsDataSourceFactory hlsDataSourceFactory = factory.hlsDataSourceFactory;
                            DefaultHlsExtractorFactory extractorFactory = factory.extractorFactory;
                            DefaultCompositeSequenceableLoaderFactory loaderFactory = factory.compositeSequenceableLoaderFactory;
                            DrmSessionManager drmSessionManager = factory.drmSessionManagerProvider.get(mediaItem);
                            DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = factory.loadErrorHandlingPolicy;
                            HlsPlaylistTracker.Factory trackerFactory = factory.playlistTrackerFactory;
                            DefaultHlsDataSourceFactory trackerDataSourceFactory = factory.hlsDataSourceFactory;
                            Objects.requireNonNull(trackerFactory);
                            // The tracker gets the same load-error policy as the source and the
                            // parser factory chosen above.
                            DefaultHlsPlaylistTracker playlistTracker = new DefaultHlsPlaylistTracker(trackerDataSourceFactory, loadErrorHandlingPolicy, parserFactory);
                            long timeOffsetMs = factory.elapsedRealTimeOffsetMs;
                            boolean chunklessPreparation = factory.allowChunklessPreparation;
                            int metadataType = factory.metadataType;
                            mediaSource = new HlsMediaSource(mediaItem, hlsDataSourceFactory, extractorFactory,
                                    loaderFactory, drmSessionManager, loadErrorHandlingPolicy, playlistTracker, timeOffsetMs,
                                    chunklessPreparation, metadataType);
                        } else {
                            dataSourceFactory.userAgent = agent;
                            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                            app.actions.ActionDispatcher extractorFactory = new app.actions.ActionDispatcher(extractorsFactory, 7);
                            DefaultDrmSessionManagerProvider drmProvider = new DefaultDrmSessionManagerProvider();
                            DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
                            MediaItem mediaItem = MediaItem.fromUri(uri);
                            Objects.requireNonNull(mediaItem.localConfiguration);
                            Object tag = mediaItem.localConfiguration.tag;
                            DrmSessionManager drmSessionManager = drmProvider.get(mediaItem);
                            // 1048576 bytes (1024 × 1024) is passed as the continue-loading check
                            // interval.
                            mediaSource = new ProgressiveMediaSource(mediaItem, dataSourceFactory, extractorFactory, drmSessionManager,
                                    loadErrorHandlingPolicy, 1048576);
                        }
                        // The player must be used from its application thread, so the check runs
                        // before setMediaSource and prepare.
                        player.verifyApplicationThread();
                        // The source must be set on the player before prepare() is called.
                        player.setMediaSource(mediaSource);
                        // prepare starts loading. Sound starts only if a granted focus request has
                        // already set playWhenReady.
                        player.prepare();
                    }
                }
                break;
            case "stop":

                // A "stop" takes any non-null data. It clears the current item, so a later "play"
                // with the same id reloads that item.
                stopPlayback();
                break;

            case "pause_seek_begining": {
                // Pauses and rewinds without abandoning focus or clearing currentItem, so a later
                // "play" with the same id toggles instead of reloading.
                ExoPlayerImpl player = this.player;
                pausePlayer(player);
                player.seekTo(0L);
                break;
            }
            default:
                break;
        }
        return result;
    }

    public final String getCurrentId() {
        // Returns "" when nothing is loaded. An item whose id and url were both empty also returns
        // "", so the two cases look the same.
        if (currentItem == null) return "";

        return currentItem.id;
    }

    public final ExoPlayer getPlayer() {

        // Returns the playback player, never firstPlayer, and null once onDestroy has run.
        return player;
    }

    /**
     * False after onDestroy nulls the player. States 4 and 1 count as not playing even while getPlayWhenReady()
     * is true.
     */
    public final boolean isPlaying() {
        ExoPlayer player = getPlayer();
        return (player != null) && ((ExoPlayerImpl) player).getPlaybackState() != 4
                && ((ExoPlayerImpl) player).getPlaybackState() != 1 && ((ExoPlayerImpl) player).getPlayWhenReady();
    }

    /**
     * The seek comes before the check, so a playing item just jumps to the start. A paused or
     * ended item also asks for focus. Calling this after onDestroy throws NullPointerException
     * because the player is null.
     */
    public final void replay() {

        ((BasePlayer) getPlayer()).seekTo(0L);

        if (!isPlaying()) {
            requestAudioFocus();
        }
    }

    public final void pause() {

        // Only clears playWhenReady. Focus, the active session and currentItem all stay as they
        // are, so a later play or focus gain resumes.
        pausePlayer(getPlayer());
    }

    public final void pausePlayer(ExoPlayer player) {

        ((ExoPlayerImpl) player).setPlayWhenReady(false);
    }

    @Override
    public IBinder onBind(Intent intent) {

        return new LocalBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {

        return super.onUnbind(intent);
    }
}
