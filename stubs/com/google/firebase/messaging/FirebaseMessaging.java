// Stands in for Firebase Cloud Messaging: hands out a token made on this machine.
package com.google.firebase.messaging;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    /** The token store. */
    public static Store store;
    /** The instance-id service, absent here, so the token comes from {@link #initExecutor}. */
    public FirebaseInstanceIdInternal iid;
    /** Runs token fetches. */
    public final Executor initExecutor = Executors.newSingleThreadExecutor();
    /** This machine's registration token. */
    public final String token = UUID.randomUUID().toString();

    /**
     * The app argument is ignored and one instance serves the process, whereas Firebase looks it
     * up from that app's components.
     */
    public static synchronized FirebaseMessaging getInstance(FirebaseApp app) {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }
}
