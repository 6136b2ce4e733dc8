// Stands in for androidx.media's MediaBrowserServiceCompat: n = session token, a = service impl, m = service handler.
package u0;

import android.app.Service;
import android.os.Handler;
import android.os.Looper;

import android.support.v4.media.session.MediaSessionCompat;

public abstract class a_2 extends Service {
    public MediaSessionCompat.Token n;
    public d_2 a;
    public final ServiceHandler m = new ServiceHandler();

    @Override
    public void onCreate() {
        super.onCreate();
        a = new d_2();
    }

    /** The browser service impl; no browser connects here, so it keeps nothing. */
    public static class d_2 {
    }

    public static final class ServiceHandler extends Handler {
        ServiceHandler() {
            super(Looper.getMainLooper());
        }

        /** postOrRun: runs at once on the handler's thread, else posts. */
        public void a(Runnable task) {
            if (Looper.myLooper() == getLooper()) task.run();
            else post(task);
        }
    }
}
