/*
 * Declares one Retrofit GET for the movie-player player-string endpoint, sent with a fixed JSON
 * Accept header and two device id headers, and returned as an RxJava Observable.
 */
package jp.co.jalmevel.emtgapp.api;

import jp.co.jalmevel.emtgapp.api.entities.DummyMovieResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;

public interface IDummyMovieApi {
    @Headers({"Accept: application/json"})
    @GET("new-app/v0/movie-player/player-string")
    Observable<DummyMovieResponse> getDummyMovie(
            @Header("X_SMARTPHONE_AID") String smartphoneAid,
            @Header("X_SMARTPHONE_UID") String smartphoneUid
    );
}
