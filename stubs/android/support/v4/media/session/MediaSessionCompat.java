// Stands in for MediaSessionCompat on the framework MediaSession.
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
    public final MediaSessionImplApi21 mImpl;
    public final MediaControllerCompat mController;

    /**
     * The real constructors also take a tag; this stub fixes the tag to "MediaSessionCompat".
     */
    public MediaSessionCompat(Context context) {
        mImpl = new MediaSessionImplApi21(new MediaSession(context, "MediaSessionCompat"));
        mController = new MediaControllerCompat(context, mImpl.mSessionFwk.getSessionToken());
    }

    public void setActive(boolean active) {
        mImpl.mSessionFwk.setActive(active);
    }

    public void setCallback(Callback callback, Handler handler) {
        callback.session = this;
        // Only these five callbacks are forwarded; the real class also relays skip-to-next, seek,
        // fast-forward, rewind and the rest.
        mImpl.mSessionFwk.setCallback(callback == null ? null : new MediaSession.Callback() {
            @Override
            public boolean onMediaButtonEvent(Intent mediaButtonIntent) {
                return callback.onMediaButtonEvent(mediaButtonIntent);
            }

            @Override
            public void onPlay() {
                callback.onPlay();
            }

            @Override
            public void onPause() {
                callback.onPause();
            }

            @Override
            public void onStop() {
                callback.onStop();
            }

            @Override
            public void onSkipToPrevious() {
                callback.onSkipToPrevious();
            }
        }, handler);
    }

    /** The impl: framework session, token, destroyed flag, controller callbacks and last state. */
    public static final class MediaSessionImplApi21 {
        public final MediaSession mSessionFwk;
        public final Token mToken;
        public boolean mDestroyed;
        public final RemoteCallbackList<IMediaControllerCallback> mExtraControllerCallbacks = new RemoteCallbackList<>();
        public PlaybackStateCompat mPlaybackState;

        MediaSessionImplApi21(MediaSession session) {
            mSessionFwk = session;
            mToken = new Token(session.getSessionToken());
        }
    }

    public static final class Token {
        public final MediaSession.Token token;

        Token(MediaSession.Token token) {
            this.token = token;
        }
    }

    public abstract static class Callback {
        MediaSessionCompat session;

        public void onPlay() {
        }

        public void onPause() {
        }

        public void onSkipToPrevious() {
        }

        public void onStop() {
        }

        /** Dispatches a media-button key-down; play/pause toggles on the last published state. */
        public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
            KeyEvent event = mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            if (event == null || event.getAction() != KeyEvent.ACTION_DOWN) return false;
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                    onPlay();
                    return true;
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    onPause();
                    return true;
                // The real callback waits briefly after a play-pause or headset-hook press and
                // turns a double press into skip-to-next; here each press toggles at once.
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                case KeyEvent.KEYCODE_HEADSETHOOK:
                    PlaybackStateCompat state = session == null ? null : session.mImpl.mPlaybackState;
                    if (state != null && state.mState == PlaybackStateCompat.STATE_PLAYING) onPause();
                    else onPlay();
                    return true;
                case KeyEvent.KEYCODE_MEDIA_STOP:
                    onStop();
                    return true;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    onSkipToPrevious();
                    return true;
                default:
                    return false;
            }
        }
    }
}
