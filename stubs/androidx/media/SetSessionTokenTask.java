// Stands in for MediaBrowserServiceCompat's set-session-token task (no browser takes the token here).
package androidx.media;

import android.support.v4.media.session.MediaSessionCompat;

public final class SetSessionTokenTask implements Runnable {
    public SetSessionTokenTask(MediaBrowserServiceCompat.MediaBrowserServiceImpl impl, MediaSessionCompat.Token token) {
    }

    @Override
    public void run() {
    }
}
