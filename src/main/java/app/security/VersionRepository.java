/*
 * Wraps the version API: fetchVersion issues one getVersion request with fixed arguments and asks
 * for a json response.
 */
package app.security;

import jp.co.jalmevel.emtgapp.api.IVersionApi;
import jp.co.jalmevel.emtgapp.api.entities.VersionResponse;

import io.reactivex.Observable;

public final class VersionRepository {

    public final IVersionApi api;

    public VersionRepository(IVersionApi api) {
        this.api = api;
    }

    public final Observable<VersionResponse> fetchVersion() {
        // The same version string is passed as is and in a second form, where "4.5.2" becomes
        // "4_5_2".
        return this.api.getVersion("4.5.2", "", "132", "4.5.2".replace(".", "_"), "json");
    }

}
