/*
 * Declares the Retrofit GET endpoints for weather areas, push registration, points, whitelist,
 * tweets, Spotify tracks and the app's top, news, live, movie, menu, member, photo, schedule and
 * blog lists, each returning an RxJava Observable of the parsed JSON body. Every method takes the
 * same four headers first: X-VERSION, the device AID and UID, and Authorization. Each method also
 * sends a fixed JSON Accept header, and the remaining arguments become query or path values.
 * Relative paths resolve against the base URL of the Retrofit instance that creates this
 * interface. The interface holds no state, so callers supply every identifier on each call.
 */
package jp.co.jalmevel.emtgapp.api;

import java.util.List;
import java.util.Map;

import jp.co.jalmevel.emtgapp.api.entities.EmtgAddPointResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgBlogCategoryResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgBlogResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgCategoryResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgFCTopResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgMemberResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgMenuResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgMovieResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgNewsResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgPhotoResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgTopResponse;
import jp.co.jalmevel.emtgapp.api.entities.EmtgWhiteListResponse;
import jp.co.jalmevel.emtgapp.api.entities.MenuFCResponse;
import jp.co.jalmevel.emtgapp.api.entities.RegionResponse;
import jp.co.jalmevel.emtgapp.api.entities.RegistrationResponse;
import jp.co.jalmevel.emtgapp.api.entities.SpotifyTrackResponse;
import jp.co.jalmevel.emtgapp.api.entities.TweetResponse;
import jp.co.jalmevel.emtgapp.api.entities.WeatherDetailResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface IEmtgApi {

    /**
     * Fetches the weather area list as a JSON array. It sends app, site and artist ids, which the
     * detail call below does not take.
     */
    @Headers({"Accept: application/json"})
    @GET("common/v1/area-weather/area-list")
    Observable<List<RegionResponse>> getRegionList(
            @Header("X-VERSION") String xVersion,
            @Header("X_SMARTPHONE_AID") String smartphoneAid,
            @Header("X_SMARTPHONE_UID") String smartphoneUid,
            @Header("Authorization") String authorization,
            @Query("app_id") String appId,
            @Query("service_id") String serviceId,
            @Query("site_id") String siteId,
            @Query("artist_id") String artistId
    );

    /**
     * Returns a single weather detail object rather than a list. It is keyed only by service_id
     * and area_code, with no app, site or artist id.
     */
    @Headers({"Accept: application/json"})
    @GET("common/v1/area-weather/index")
    Observable<WeatherDetailResponse> getWeatherDetailResponse(
            @Header("X-VERSION") String xVersion,
            @Header("X_SMARTPHONE_AID") String smartphoneAid,
            @Header("X_SMARTPHONE_UID") String smartphoneUid,
            @Header("Authorization") String authorization,
            @Query("service_id") String serviceId,
            @Query("area_code") String areaCode
    );

    /**
     * Push registration goes through a GET, so the registration_id travels in the query string.
     * The type and format values are passed through unchanged from the caller.
     */
    @Headers({"Accept: application/json"})
    @GET("common/v1/push/regist")
    Observable<RegistrationResponse> getRegistrationResponse(
            @Header("X-VERSION") String xVersion,
            @Header("X_SMARTPHONE_AID") String smartphoneAid,
            @Header("X_SMARTPHONE_UID") String smartphoneUid,
            @Header("Authorization") String authorization,
            @Query("app_id") String appId,
            @Query("service_id") String serviceId,
            @Query("type") String type,
            @Query("registration_id") String registrationId,
            @Query("format") String format
    );

    /**
     * Calls the point add endpoint with GET. The request carries only the app, service, site and
     * artist ids and no amount, so any value added is decided by the server.
     */
    @Headers({"Accept: application/json"})
    @GET("new-app/v1/point/add")
    Observable<EmtgAddPointResponse> getAddPointResponse(
            @Header("X-VERSION") String xVersion,
            @Header("X_SMARTPHONE_AID") String smartphoneAid,
            @Header("X_SMARTPHONE_UID") String smartphoneUid,
            @Header("Authorization") String authorization,
            @Query("app_id") String appId,
            @Query("service_id") String serviceId,
            @Query("site_id") String siteId,
            @Query("artist_id") String artistId
    );

    /**
     * Returns a single whitelist object. The caller picks the response format through the format
     * query.
     */
    @Headers({"Accept: application/json"})
    @GET("common/v1/whitelist/list")
    Observable<EmtgWhiteListResponse> getWhiteListResponse(
            @Header("X-VERSION") String xVersion,
            @Header("X_SMARTPHONE_AID") String smartphoneAid,
            @Header("X_SMARTPHONE_UID") String smartphoneUid,
            @Header("Authorization") String authorization,
            @Query("app_id") String appId,
            @Query("service_id") String serviceId,
            @Query("format") String format
    );
    
    /**
     * Tweets are requested by service_id alone, with no app, site or artist scoping.
     */
    @Headers({"Accept: application/json"})
    @GET("common/v1/tweet/range")
    Observable<List<TweetResponse>> getTweetResponse(
            @Header("X-VERSION") String xVersion,
            @Header("X_SMARTPHONE_AID") String smartphoneAid,
            @Header("X_SMARTPHONE_UID") String smartphoneUid,
            @Header("Authorization") String authorization,
            @Query("service_id") String serviceId
    );

    /**
     * Same request shape as the tweet call: service_id only, returning a list of tracks.
     */
    @Headers({"Accept: application/json"})
    @GET("common/v1/spotify/track")
    Observable<List<SpotifyTrackResponse>> getSpotifyTrackResponse(
            @Header("X-VERSION") String xVersion,
            @Header("X_SMARTPHONE_AID") String smartphoneAid,
            @Header("X_SMARTPHONE_UID") String smartphoneUid,
            @Header("Authorization") String authorization,
            @Query("service_id") String serviceId
    );

    /**
     * The caller chooses the version path segment. For example, "v2" requests new-app/v2/top/list.
     * Entries in the map are appended as extra query parameters after the fixed ids.
     */
    @Headers({"Accept: application/json"})
    @GET("new-app/{api_version}/top/list")
    Observable<List<EmtgTopResponse>> getTopContentList(
            @Header("X-VERSION") String xVersion,
            @Header("X_SMARTPHONE_AID") String smartphoneAid,
            @Header("X_SMARTPHONE_UID") String smartphoneUid,
            @Header("Authorization") String authorization,
            @Path("api_version") String apiVersion,
            @Query("app_id") String appId,
            @Query("service_id") String serviceId,
            @Query("site_id") String siteId,
            @Query("artist_id") String artistId,
            @QueryMap Map<String, String> map
    );

    /**
     * The news ticket list uses a fixed v2 path and takes the same category, page and limit trio
     * as the versioned list calls.
     */
    @Headers({"Accept: application/json"})
    @GET("new-app/v2/news/ticket")
    Observable<List<EmtgNewsResponse>> getNewsTicketList(
            @Header("X-VERSION") String xVersion,
            @Header("X_SMARTPHONE_AID") String smartphoneAid,
            @Header("X_SMARTPHONE_UID") String smartphoneUid,
            @Header("Authorization") String authorization,
            @Query("app_id") String appId,
            @Query("service_id") String serviceId,
            @Query("site_id") String siteId,
            @Query("artist_id") String artistId,
            @Query("category_id") String categoryId,
            @Query("page") String page,
            @Query("limit") String limit
    );

    /**
     * Versioned news list. Passing "v3" reaches the same path as getScheduleList, but without that
     * call's category array, date or order.
     */
    @Headers({"Accept: application/json"})
    @GET("new-app/{api_version}/news/list")
    Observable<List<EmtgNewsResponse>> getNewsContentList(
            @Header("X-VERSION") String xVersion,
            @Header("X_SMARTPHONE_AID") String smartphoneAid,
            @Header("X_SMARTPHONE_UID") String smartphoneUid,
            @Header("Authorization") String authorization,
            @Path("api_version") String apiVersion,
            @Query("app_id") String appId,
            @Query("service_id") String serviceId,
            @Query("site_id") String siteId,
            @Query("artist_id") String artistId,
            @Query("category_id") String categoryId,
            @Query("page") String page,
            @Query("limit") String limit
    );

    /**
     * The live list parses into EmtgNewsResponse, the same element type as the news calls, so one
     * adapter type can show both.
     */
    @Headers({"Accept: application/json"})
    @GET("new-app/{api_version}/live/list")
    Observable<List<EmtgNewsResponse>> getLiveContentList(
            @Header("X-VERSION") String xVersion,
            @Header("X_SMARTPHONE_AID") String smartphoneAid,
            @Header("X_SMARTPHONE_UID") String smartphoneUid,
            @Header("Authorization") String authorization,
            @Path("api_version") String apiVersion,
            @Query("app_id") String appId,
            @Query("service_id") String serviceId,
            @Query("site_id") String siteId,
            @Query("artist_id") String artistId,
            @Query("category_id") String categoryId,
            @Query("page") String page,
            @Query("limit") String limit
    );

    /**
     * Versioned movie list with the same id, category, page and limit parameters as the news and
     * live lists.
     */
    @Headers({"Accept: application/json"})
    @GET("new-app/{api_version}/movie/list")
    Observable<List<EmtgMovieResponse>> getMovieContentList(
            @Header("X-VERSION") String xVersion,
            @Header("X_SMARTPHONE_AID") String smartphoneAid,
            @Header("X_SMARTPHONE_UID") String smartphoneUid,
            @Header("Authorization") String authorization,
            @Path("api_version") String apiVersion,
            @Query("app_id") String appId,
            @Query("service_id") String serviceId,
            @Query("site_id") String siteId,
            @Query("artist_id") String artistId,
            @Query("category_id") String categoryId,
            @Query("page") String page,
            @Query("limit") String limit
    );

    /**
     * Reads menu/index at v2 as EmtgMenuResponse. getMenuFCList reads the same path at v4 as a
     * different response type, so the two are not interchangeable.
     */
    @Headers({"Accept: application/json"})
    @GET("new-app/v2/menu/index")
    Observable<List<EmtgMenuResponse>> getMenuList(
            @Header("X-VERSION") String xVersion,
            @Header("X_SMARTPHONE_AID") String smartphoneAid,
            @Header("X_SMARTPHONE_UID") String smartphoneUid,
            @Header("Authorization") String authorization,
            @Query("app_id") String appId,
            @Query("service_id") String serviceId,
            @Query("site_id") String siteId,
            @Query("artist_id") String artistId
    );

    /**
     * The v4 menu endpoint, parsed into MenuFCResponse. It takes the same arguments as the v2 menu
     * call.
     */
    @Headers({"Accept: application/json"})
    @GET("new-app/v4/menu/index")
    Observable<List<MenuFCResponse>> getMenuFCList(
            @Header("X-VERSION") String xVersion,
            @Header("X_SMARTPHONE_AID") String smartphoneAid,
            @Header("X_SMARTPHONE_UID") String smartphoneUid,
            @Header("Authorization") String authorization,
            @Query("app_id") String appId,
            @Query("service_id") String serviceId,
            @Query("site_id") String siteId,
            @Query("artist_id") String artistId
    );

    /**
     * Reads fc-top/list at v2 with a page but no limit. getFCTopContentList hits the same path at
     * v1 with a free query map instead.
     */
    @Headers({"Accept: application/json"})
    @GET("new-app/v2/fc-top/list")
    Observable<List<EmtgMemberResponse>> getMemberList(
            @Header("X-VERSION") String xVersion,
            @Header("X_SMARTPHONE_AID") String smartphoneAid,
            @Header("X_SMARTPHONE_UID") String smartphoneUid,
            @Header("Authorization") String authorization,
            @Query("app_id") String appId,
            @Query("service_id") String serviceId,
            @Query("site_id") String siteId,
            @Query("artist_id") String artistId,
            @Query("page") String page
    );

    /**
     * The photo list uses a fixed v1 path with category, page and limit, unlike the versioned
     * movie and news lists.
     */
    @Headers({"Accept: application/json"})
    @GET("new-app/v1/photo/list")
    Observable<List<EmtgPhotoResponse>> getPhotoContentList(
            @Header("X-VERSION") String xVersion,
            @Header("X_SMARTPHONE_AID") String smartphoneAid,
            @Header("X_SMARTPHONE_UID") String smartphoneUid,
            @Header("Authorization") String authorization,
            @Query("app_id") String appId,
            @Query("service_id") String serviceId,
            @Query("site_id") String siteId,
            @Query("artist_id") String artistId,
            @Query("category_id") String categoryId,
            @Query("page") String page,
            @Query("limit") String limit
    );

    /**
     * Schedule categories come from news/category at v3, the same version and resource as the
     * schedule list below.
     */
    @Headers({"Accept: application/json"})
    @GET("new-app/v3/news/category")
    Observable<List<EmtgCategoryResponse>> getScheduleCategory(
            @Header("X-VERSION") String xVersion,
            @Header("X_SMARTPHONE_AID") String smartphoneAid,
            @Header("X_SMARTPHONE_UID") String smartphoneUid,
            @Header("Authorization") String authorization,
            @Query("app_id") String appId,
            @Query("service_id") String serviceId,
            @Query("site_id") String siteId,
            @Query("artist_id") String artistId
    );

    /**
     * Retrofit adds one category_id[] parameter per list element; for example, ["1","2"] yields
     * two parameters. A null or empty list sends none, and null elements are skipped.
     */
    @Headers({"Accept: application/json"})
    @GET("new-app/v3/news/list")
    Observable<List<EmtgNewsResponse>> getScheduleList(
            @Header("X-VERSION") String xVersion,
            @Header("X_SMARTPHONE_AID") String smartphoneAid,
            @Header("X_SMARTPHONE_UID") String smartphoneUid,
            @Header("Authorization") String authorization,
            @Query("app_id") String appId,
            @Query("service_id") String serviceId,
            @Query("site_id") String siteId,
            @Query("artist_id") String artistId,
            @Query("category_id[]") List<String> categoryId,
            @Query("date") String date,
            @Query("order") String order,
            @Query("page") String page,
            @Query("limit") String limit
    );

    /**
     * The v1 fc-top list. Any filter beyond the four ids has to be supplied through the query map.
     */
    @Headers({"Accept: application/json"})
    @GET("new-app/v1/fc-top/list")
    Observable<List<EmtgFCTopResponse>> getFCTopContentList(
            @Header("X-VERSION") String xVersion,
            @Header("X_SMARTPHONE_AID") String smartphoneAid,
            @Header("X_SMARTPHONE_UID") String smartphoneUid,
            @Header("Authorization") String authorization,
            @Query("app_id") String appId,
            @Query("service_id") String serviceId,
            @Query("site_id") String siteId,
            @Query("artist_id") String artistId,
            @QueryMap Map<String, String> map
    );

    /**
     * Blog categories use the same four ids as the other category and menu calls.
     */
    @Headers({"Accept: application/json"})
    @GET("new-app/v1/blog/category")
    Observable<List<EmtgBlogCategoryResponse>> getBlogCategoryList(
            @Header("X-VERSION") String xVersion,
            @Header("X_SMARTPHONE_AID") String smartphoneAid,
            @Header("X_SMARTPHONE_UID") String smartphoneUid,
            @Header("Authorization") String authorization,
            @Query("app_id") String appId,
            @Query("service_id") String serviceId,
            @Query("site_id") String siteId,
            @Query("artist_id") String artistId
    );

    /**
     * The blog list has no category_id parameter, so any category or other filter must be passed
     * in the map alongside page and limit.
     */
    @Headers({"Accept: application/json"})
    @GET("new-app/v1/blog/list")
    Observable<List<EmtgBlogResponse>> getBlogContentList(
            @Header("X-VERSION") String xVersion,
            @Header("X_SMARTPHONE_AID") String smartphoneAid,
            @Header("X_SMARTPHONE_UID") String smartphoneUid,
            @Header("Authorization") String authorization,
            @Query("app_id") String appId,
            @Query("service_id") String serviceId,
            @Query("site_id") String siteId,
            @Query("artist_id") String artistId,
            @Query("page") String page,
            @Query("limit") String limit,
            @QueryMap Map<String, String> map
    );

    /**
     * The wpblog list parses into the same EmtgBlogResponse type as the blog list, but it takes no
     * extra query map.
     */
    @Headers({"Accept: application/json"})
    @GET("new-app/v1/wpblog/list")
    Observable<List<EmtgBlogResponse>> getWpBlogContentList(
            @Header("X-VERSION") String xVersion,
            @Header("X_SMARTPHONE_AID") String smartphoneAid,
            @Header("X_SMARTPHONE_UID") String smartphoneUid,
            @Header("Authorization") String authorization,
            @Query("app_id") String appId,
            @Query("service_id") String serviceId,
            @Query("site_id") String siteId,
            @Query("artist_id") String artistId,
            @Query("page") String page,
            @Query("limit") String limit
    );
}
