// Stands in for androidx.lifecycle.MutableLiveData (s_2): holds the latest value, set on the main thread.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

public class s_2<T> {
    private T value;

    /** postValue: stores the value on the main thread. */
    public void j(T value) {
        new Handler(Looper.getMainLooper()).post(() -> this.value = value);
    }
}
