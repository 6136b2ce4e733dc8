// Stands in for FirebaseApp as the heartbeat component reads it; type only.
package firebase;

public interface AppInstance {
    /** getPersistenceKey(). */
    String getKey();
}
