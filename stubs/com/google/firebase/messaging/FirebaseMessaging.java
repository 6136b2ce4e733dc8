// Stands in for Firebase Cloud Messaging: hands out a token made on this machine.
package com.google.firebase.messaging;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    /** The token store. */
    public static a_2 n;
    /** The instance-id service, absent here, so the token comes from {@link #h}. */
    public f7.a_2 b;
    /** Runs token fetches. */
    public final Executor h = Executors.newSingleThreadExecutor();
    /** This machine's registration token. */
    public final String token = UUID.randomUUID().toString();

    public static synchronized FirebaseMessaging getInstance(t6.e_2 app) {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }
}
