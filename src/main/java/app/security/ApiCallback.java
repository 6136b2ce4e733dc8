package app.security;

/**
 * Results of a purchase or restore, posted to the page that started it.
 */
public interface ApiCallback {
    /** The purchase was verified; code is the store's response code. */
    void postPrimaryOnUi(int code);

    /** Nothing was bought or verified; code is the store's response code or ERROR. */
    void postSecondaryOnUi(int code);
}
