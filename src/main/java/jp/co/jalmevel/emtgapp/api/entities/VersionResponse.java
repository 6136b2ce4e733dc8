/*
 * Gson model of the version check. Both flags are primitives, so an absent key reads as false,
 * meaning no update is needed.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Response of common/v1/client/version-status.
 */
public class VersionResponse {
    @SerializedName("force_update")
    public boolean forceUpdate;
    @SerializedName("new_version_available")
    public boolean newVersionAvailable;

    /** The answer used when the check fails: this version is the latest, nothing blocks. */
    public static VersionResponse getDefaultVersionResponse() {
        // A fresh object with both flags at their default of false.
        return new VersionResponse();
    }
}
