// Stands in for Firebase's FirebaseApp: the one default app of the process.
package com.google.firebase;

public class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp();

    /**
     * Never throws, unlike Firebase, which throws when the default app was not initialized.
     */
    public static FirebaseApp getInstance() {
        return DEFAULT;
    }

    /** Read only by the heartbeat component, which nothing builds here. */
    public String getPersistenceKey() {
        return null;
    }
}
