// Stands in for androidx.media's MediaBrowserServiceCompat: the session token, the service impl and the service handler.
package androidx.media;

import android.app.Service;
import android.os.Handler;
import android.os.Looper;

import android.support.v4.media.session.MediaSessionCompat;

public abstract class MediaBrowserServiceCompat extends Service {
    public MediaSessionCompat.Token mSession;
    public MediaBrowserServiceImpl mImpl;
    public final ServiceHandler mHandler = new ServiceHandler();

    @Override
    public void onCreate() {
        super.onCreate();
        mImpl = new MediaBrowserServiceImpl();
    }

    /** The browser service impl; no browser connects here, so it keeps nothing. */
    public static class MediaBrowserServiceImpl {
    }

    public static final class ServiceHandler extends Handler {
        ServiceHandler() {
            super(Looper.getMainLooper());
        }

        /** Runs at once on the handler's thread, else posts. */
        public void postOrRun(Runnable task) {
            if (Looper.myLooper() == getLooper()) task.run();
            else post(task);
        }
    }
}
