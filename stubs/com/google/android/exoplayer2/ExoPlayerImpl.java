// Stands in for ExoPlayer's player (ExoPlayerImpl): keeps source, playWhenReady, state, position and length, and ends when the length has passed.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.exoplayer2.source.BaseMediaSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Decodes and renders nothing, unlike ExoPlayer: position counts on the uptime clock while ready
 * and playing.
 */
public class ExoPlayerImpl extends BasePlayer implements ExoPlayer {
    /** Length used when the media's own length cannot be read (streams). */
    static final long CLIP_MS = 3000;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Player.Listener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable ready = () -> update(this.playWhenReady, 3);
    private final Runnable end = () -> update(this.playWhenReady, 4);
    private BaseMediaSource source;
    private boolean playWhenReady;
    private int state = 1;
    private long position, duration = CLIP_MS, startedAt = -1;
    public int videoScalingMode = 1;

    public ExoPlayerImpl(ExoPlayer.Builder builder) {
        context = builder.context;
    }

    public void verifyApplicationThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) Log.w("ExoPlayerImpl", "Player is accessed on the wrong thread");
    }

    /**
     * Drops the message, where ExoPlayer hands it to every renderer of that track type.
     */
    public void sendRendererMessage(int trackType, int messageType, Object payload) {
    }

    public void addListener(Player.Listener listener) {
        listeners.add(listener);
    }

    public void setMediaSource(BaseMediaSource mediaSource) {
        freeze();
        position = 0;
        source = mediaSource;
        if (state != 1) load();
    }

    public void prepare() {
        if (state == 1 && source != null) load();
    }

    public void setPlayWhenReady(boolean play) {
        if (play != playWhenReady) update(play, state);
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return state;
    }

    public long getCurrentPosition() {
        return startedAt < 0 ? position : Math.min(duration, position + SystemClock.uptimeMillis() - startedAt);
    }

    @Override
    public void seekTo(long positionMs) {
        freeze();
        position = Math.max(0, Math.min(positionMs, duration));
        if (state == 1) return;
        update(playWhenReady, 2);
        handler.removeCallbacks(ready);
        handler.post(ready);
    }

    public void stop(boolean reset) {
        handler.removeCallbacks(ready);
        update(playWhenReady, 1);
        // Only rewinds: ExoPlayer's stop(true) also clears the media, while this source stays and
        // prepare replays it.
        if (reset) position = 0;
    }

    public void release() {
        handler.removeCallbacks(ready);
        handler.removeCallbacks(end);
        listeners.clear();
        freeze();
        state = 1;
    }

    private void load() {
        duration = readDuration(source.getMediaItem().localConfiguration.uri);
        update(playWhenReady, 2);
        handler.removeCallbacks(ready);
        handler.post(ready);
    }

    private void freeze() {
        if (startedAt >= 0) position = getCurrentPosition();
        startedAt = -1;
        handler.removeCallbacks(end);
    }

    private void update(boolean play, int newState) {
        freeze();
        int oldState = state;
        playWhenReady = play;
        state = newState;
        if (play && newState == 3) {
            startedAt = SystemClock.uptimeMillis();
            handler.postDelayed(end, duration - position);
        }
        for (Player.Listener listener : listeners) {
            if (oldState != newState) listener.onPlaybackStateChanged(newState);
            listener.onPlayerStateChanged(play, newState);
        }
    }

    private long readDuration(Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if ("rawresource".equals(uri.getScheme())) uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + uri.getLastPathSegment());
            if (!"file".equals(uri.getScheme()) && !"content".equals(uri.getScheme()) && !"android.resource".equals(uri.getScheme())) return CLIP_MS;
            retriever.setDataSource(context, uri);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value != null ? Long.parseLong(value) : CLIP_MS;
        } catch (Exception e) {
            // Any retriever failure falls back to CLIP_MS and no error reaches listeners;
            // ExoPlayer reports load failures through onPlayerError.
            return CLIP_MS;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
