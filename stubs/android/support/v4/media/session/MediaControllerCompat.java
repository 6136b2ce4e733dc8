// Stands in for MediaControllerCompat: a = impl whose a is the framework MediaController.
package android.support.v4.media.session;

import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSession;

public final class MediaControllerCompat {
    public final Impl a;

    MediaControllerCompat(Context context, MediaSession.Token token) {
        a = new Impl(new MediaController(context, token));
    }

    public static final class Impl {
        public final MediaController a;

        Impl(MediaController controller) {
            a = controller;
        }
    }
}
