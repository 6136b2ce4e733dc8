// Stands in for MediaControllerCompat: its impl holds the framework MediaController.
package android.support.v4.media.session;

import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSession;

public final class MediaControllerCompat {
    public final MediaControllerImplApi21 mImpl;

    /**
     * The real constructors are public and take a MediaSessionCompat or its Token.
     */
    MediaControllerCompat(Context context, MediaSession.Token token) {
        mImpl = new MediaControllerImplApi21(new MediaController(context, token));
    }

    public static final class MediaControllerImplApi21 {
        public final MediaController mControllerFwk;

        MediaControllerImplApi21(MediaController controller) {
            mControllerFwk = controller;
        }
    }
}
