// Stands in for androidx.lifecycle.MutableLiveData: holds the latest value, set on the main thread.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

public class MutableLiveData<T> {
    private T value;

    /** Stores the value on the main thread. */
    public void postValue(T value) {
        new Handler(Looper.getMainLooper()).post(() -> this.value = value);
    }
}
