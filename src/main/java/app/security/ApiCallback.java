/*
 * Reports the outcome of a purchase or restore to the UI as an int code.
 */
package app.security;

/**
 * Told how a purchase or restore ended: primary for a verified purchase, secondary with the store's
 * response code otherwise.
 */
public interface ApiCallback {
    void postPrimaryOnUi(int code);

    void postSecondaryOnUi(int code);
}
