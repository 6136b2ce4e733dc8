/*
 * Reduces the version check answer to the two flags the app acts on.
 */
package app.model;

import jp.co.jalmevel.emtgapp.api.entities.VersionResponse;

/**
 * What the version check asks of the app: a forced update, an optional one, or neither.
 */
public final class VersionInfo {
    public final boolean forceUpdate;
    public final boolean newVersionAvailable;

    public VersionInfo(boolean forceUpdate, boolean newVersionAvailable) {
        this.forceUpdate = forceUpdate;
        this.newVersionAvailable = newVersionAvailable;
    }

    /**
     * Copies the two flags unchanged, and the response must be non-null; no precedence is applied
     * here, so the caller decides what to do when both are true.
     */
    public static VersionInfo from(VersionResponse response) {
        return new VersionInfo(response.forceUpdate, response.newVersionAvailable);
    }
}
