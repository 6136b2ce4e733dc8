// Stands in for MediaBrowserServiceCompat's set-session-token task.
package u0;

import android.support.v4.media.session.MediaSessionCompat;

public final class b_2 implements Runnable {
    private final a_2.d_2 impl;
    private final MediaSessionCompat.Token token;

    public b_2(a_2.d_2 impl, MediaSessionCompat.Token token) {
        this.impl = impl;
        this.token = token;
    }

    @Override
    public void run() {
        impl.token = token;
    }
}
