// Stands in for Play services' Task: completes once and calls its listeners back on the main looper.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<OnCompleteListener<TResult>> listeners = new ArrayList<>();
    private boolean complete;
    private TResult result;

    synchronized void complete(TResult value) {
        complete = true;
        result = value;
        for (OnCompleteListener<TResult> listener : listeners) post(listener);
        listeners.clear();
    }

    private void post(OnCompleteListener<TResult> listener) {
        main.post(() -> listener.onComplete(this));
    }

    public synchronized Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        if (complete) post(listener);
        else listeners.add(listener);
        return this;
    }

    /** Nothing here fails a task: a completed one has succeeded. */
    public synchronized boolean isSuccessful() {
        return complete;
    }

    public synchronized Exception getException() {
        return null;
    }

    public synchronized TResult getResult() {
        // Gives null before completion, where Play services' Task throws IllegalStateException.
        return result;
    }

    public <X extends Throwable> TResult getResult(Class<X> type) throws X {
        return getResult();
    }
}
