/*
 * Declares one Retrofit GET for a client version's status. It sends only the X-VERSION and
 * Authorization headers, with the app id, version name and format as queries.
 */
package jp.co.jalmevel.emtgapp.api;

import jp.co.jalmevel.emtgapp.api.entities.VersionResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface IVersionApi {
    @Headers({"Accept: application/json"})
    @GET("common/v1/client/version-status")
    Observable<VersionResponse> getVersion(
            @Header("X-VERSION") String xVersion,
            @Header("Authorization") String authorization,
            @Query("app_id") String appId,
            @Query("client_version_name") String clientVersionName,
            @Query("format") String format
    );
}
