/*
 * A single callback taking a boolean, isConnected, on each connectivity change.
 */
package app.callbacks;

public interface ConnectivityListener {
    void onConnectivityChanged(boolean isConnected);
}
