// Stands in for Firebase messaging's token-fetch task: completes the source with the token.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class GetTokenRunnable implements Runnable {
    private final FirebaseMessaging messaging;
    private final TaskCompletionSource<String> source;

    public GetTokenRunnable(FirebaseMessaging messaging, TaskCompletionSource<String> source, int kind) {
        this.messaging = messaging;
        this.source = source;
    }

    @Override
    public void run() {
        source.setResult(messaging.token);
    }
}
