// Stands in for Firebase's FirebaseInstanceIdInternal; no instance exists here.
package com.google.firebase.iid.internal;

import com.google.android.gms.tasks.Task;

public interface FirebaseInstanceIdInternal {
    Task<String> getTokenTask();
}
