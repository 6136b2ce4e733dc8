// Stands in for OkHttp 5's _UtilJvm helpers: the body of EventListener.asFactory's lambda.
package okhttp3.internal;

import okhttp3.Call;
import okhttp3.EventListener;

public final class _UtilJvmKt {
    /** The factory made from a listener answers that listener for every call. */
    public static EventListener listenerForCall(EventListener listener, Call call) {
        return listener;
    }
}
