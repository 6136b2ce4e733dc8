/*
 * Declares one Retrofit POST that sends a Google Play purchase token and product id as a form body
 * for receipt verification. Unlike the other interfaces, it sends the version in a header named v
 * and the app id as a header.
 */
package jp.co.jalmevel.emtgapp.api;

import jp.co.jalmevel.emtgapp.api.entities.EmtgVerifyGooglePlayReceiptResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface IEmtgLongTimeoutApi {
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    @POST("{service_code}/{site_id}/iap/verify_googleplay_receipt/")
    Observable<EmtgVerifyGooglePlayReceiptResponse> postVerifyGooglePlayReceiptResponse(
            @Header("v") String clientVersion,
            @Header("X_SMARTPHONE_AID") String smartphoneAid,
            @Header("X_SMARTPHONE_UID") String smartphoneUid,
            @Header("X-APP-ID") String appId,
            @Header("Authorization") String authorization,
            @Path("service_code") String serviceCode,
            @Path("site_id") String siteId,
            @Field("token") String token,
            @Field("product_id") String productId
    );
}
