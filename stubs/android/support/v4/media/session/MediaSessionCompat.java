// Stands in for MediaSessionCompat on the framework MediaSession: a = impl, b = controller, c = setActive, d = setCallback.
package android.support.v4.media.session;

import android.content.Context;
import android.content.Intent;
import android.media.session.MediaSession;
import android.os.Handler;
import android.os.RemoteCallbackList;
import android.view.KeyEvent;

public class MediaSessionCompat {
    public static final int FLAG_HANDLES_MEDIA_BUTTONS = 1;
    public static final int FLAG_HANDLES_TRANSPORT_CONTROLS = 2;
    public final c_2 a;
    public final MediaControllerCompat b;

    public MediaSessionCompat(Context context) {
        a = new c_2(new MediaSession(context, "MediaSessionCompat"));
        b = new MediaControllerCompat(context, a.a.getSessionToken());
    }

    public void c(boolean active) {
        a.a.setActive(active);
    }

    public void d(a_2 callback, Handler handler) {
        callback.session = this;
        a.a.setCallback(callback == null ? null : new MediaSession.Callback() {
            @Override
            public boolean onMediaButtonEvent(Intent mediaButtonIntent) {
                return callback.b(mediaButtonIntent);
            }

            @Override
            public void onPlay() {
                callback.d();
            }

            @Override
            public void onPause() {
                callback.c();
            }

            @Override
            public void onStop() {
                callback.f();
            }

            @Override
            public void onSkipToPrevious() {
                callback.e();
            }
        }, handler);
    }

    /** Impl: a = framework session, b = token, e = destroyed, f = controller callbacks, g = last state. */
    public static final class c_2 {
        public final MediaSession a;
        public final Token b;
        public boolean e;
        public final RemoteCallbackList<android.support.v4.media.session.a_2> f = new RemoteCallbackList<>();
        public PlaybackStateCompat g;

        c_2(MediaSession session) {
            a = session;
            b = new Token(session.getSessionToken());
        }
    }

    public static final class Token {
        public final MediaSession.Token token;

        Token(MediaSession.Token token) {
            this.token = token;
        }
    }

    /** Callback: d = play, c = pause, f = stop, e = skip to previous, b = media button. */
    public abstract static class a_2 {
        MediaSessionCompat session;

        public void d() {
        }

        public void c() {
        }

        public void e() {
        }

        public void f() {
        }

        /** Dispatches a media-button key-down; play/pause toggles on the last published state. */
        public boolean b(Intent mediaButtonEvent) {
            KeyEvent event = mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            if (event == null || event.getAction() != KeyEvent.ACTION_DOWN) return false;
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                    d();
                    return true;
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    c();
                    return true;
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                case KeyEvent.KEYCODE_HEADSETHOOK:
                    PlaybackStateCompat state = session == null ? null : session.a.g;
                    if (state != null && state.a == PlaybackStateCompat.STATE_PLAYING) c();
                    else d();
                    return true;
                case KeyEvent.KEYCODE_MEDIA_STOP:
                    f();
                    return true;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    e();
                    return true;
                default:
                    return false;
            }
        }
    }
}
