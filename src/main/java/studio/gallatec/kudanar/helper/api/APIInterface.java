/*
 * Declares the backend endpoints as Retrofit methods whose relative paths resolve against the base
 * URL chosen in APIClient. Most methods return a Call of a Gson-parsed response type, while
 * download returns the AdaptedCall.Stream type.
 */
package studio.gallatec.kudanar.helper.api;

import adapter.AdaptedCall;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import studio.gallatec.kudanar.helper.data.analytics.AnalyticsResponse;
import studio.gallatec.kudanar.helper.data.artist.MarkerResponse;
import studio.gallatec.kudanar.helper.data.member.MemberResponse;

public interface APIInterface {
    /**
     * Sends type and id as form-encoded body fields.
     */
    @FormUrlEncoded
    @POST("{serviceCode}/ar/api/mobadmin/log/add/")
    Call<AnalyticsResponse> tracking(
            @Path("serviceCode") String serviceCode,
            @Field("type") int type,
            @Field("id") int id
    );

    /**
     * Because cid is marked encoded, Retrofit inserts it without further URL encoding, so the
     * caller must pass an already encoded value.
     */
    @GET("{serviceCode}/ar/api/mobadmin/auth/{memberStatusID}/")
    Call<MemberResponse> getARMemberAuth(
            @Path("serviceCode") String serviceCode,
            @Path("memberStatusID") int memberStatusID,
            @Query(value = "cid", encoded = true) String cid
    );

    /**
     * The version fills the segment after "v", so 2 gives "ar/v2/marker/index/".
     */
    @GET("ar/v{apiVersion}/marker/index/")
    Call<MarkerResponse> getMarker(
            @Path("apiVersion") int apiVersion,
            @Query("service_id") String serviceId
    );

    @GET("ar/v{apiVersion}/markerless/index/")
    Call<MarkerResponse> getMarkerless(
            @Path("apiVersion") int apiVersion,
            @Query("service_id") String serviceId
    );

    @Streaming
    @GET
    AdaptedCall.Stream download(@Url String url);

}
