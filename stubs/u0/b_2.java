// Stands in for MediaBrowserServiceCompat's set-session-token task (no browser takes the token here).
package u0;

import android.support.v4.media.session.MediaSessionCompat;

public final class b_2 implements Runnable {
    public b_2(a_2.d_2 impl, MediaSessionCompat.Token token) {
    }

    @Override
    public void run() {
    }
}
