/*
 * Declares a ticketing backend's HTTP endpoints as a Retrofit service interface, and Retrofit
 * builds each request from the annotations. Every endpoint puts a projectCode into the URL path.
 * Most endpoints POST a typed body and get a typed response. Every method except stampTicket is a
 * suspend function returning Response, so the caller reads the status and body once the call
 * finishes. Each path begins with a slash, so it resolves from the base URL's host root and
 * replaces any path in the base URL.
 */
package jp.soltara.tixpluslib.api

import jp.soltara.tixpluslib.api.dataclass.CancelDistributionPostBody
import jp.soltara.tixpluslib.api.dataclass.CancelDistributionResponse
import jp.soltara.tixpluslib.api.dataclass.CancelSharePostBody
import jp.soltara.tixpluslib.api.dataclass.CancelShareResponse
import jp.soltara.tixpluslib.api.dataclass.CancelTradePostBody
import jp.soltara.tixpluslib.api.dataclass.CancelTradeResponse
import jp.soltara.tixpluslib.api.dataclass.CheckEntTimeResponse
import jp.soltara.tixpluslib.api.dataclass.CheckFacePicturePostBody
import jp.soltara.tixpluslib.api.dataclass.CheckFacePictureResponse
import jp.soltara.tixpluslib.api.dataclass.CheckKanaNameResponse
import jp.soltara.tixpluslib.api.dataclass.CheckUnopenedTicketsPostBody
import jp.soltara.tixpluslib.api.dataclass.CheckUnopenedTicketsResponse
import jp.soltara.tixpluslib.api.dataclass.CheckVaccineCertificatePostBody
import jp.soltara.tixpluslib.api.dataclass.CheckVaccineCertificateResponse
import jp.soltara.tixpluslib.api.dataclass.DelayStampsPostBody
import jp.soltara.tixpluslib.api.dataclass.DelayStampsResponse
import jp.soltara.tixpluslib.api.dataclass.ListPostBody
import jp.soltara.tixpluslib.api.dataclass.LoadFacePicturePostBody
import jp.soltara.tixpluslib.api.dataclass.LoadFacePictureResponse
import jp.soltara.tixpluslib.api.dataclass.LoadVaccineCertificatePostBody
import jp.soltara.tixpluslib.api.dataclass.LoadVaccineCertificateResponse
import jp.soltara.tixpluslib.api.dataclass.LoginCheckPostBody
import jp.soltara.tixpluslib.api.dataclass.LoginCheckResponse
import jp.soltara.tixpluslib.api.dataclass.MirrorCheckPasscodeResponse
import jp.soltara.tixpluslib.api.dataclass.MirrorPostBody
import jp.soltara.tixpluslib.api.dataclass.OpenTicketsPostBody
import jp.soltara.tixpluslib.api.dataclass.OpenTicketsResponse
import jp.soltara.tixpluslib.api.dataclass.ProjectColorResponse
import jp.soltara.tixpluslib.api.dataclass.ReceiveDistributionPostBody
import jp.soltara.tixpluslib.api.dataclass.ReceiveDistributionResponse
import jp.soltara.tixpluslib.api.dataclass.ReceiveSharePostBody
import jp.soltara.tixpluslib.api.dataclass.ReceiveShareResponse
import jp.soltara.tixpluslib.api.dataclass.ReturnDistributionPostBody
import jp.soltara.tixpluslib.api.dataclass.ReturnDistributionResponse
import jp.soltara.tixpluslib.api.dataclass.SeatsInfoPostBody
import jp.soltara.tixpluslib.api.dataclass.SeatsInfoResponse
import jp.soltara.tixpluslib.api.dataclass.StampTicketPostBody
import jp.soltara.tixpluslib.api.dataclass.StampTicketResponse
import jp.soltara.tixpluslib.api.dataclass.TicketListLoadResponse

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiClient {
    /**
     * A plain GET with no query; projectCode is URL-encoded into the path, so a slash inside it is
     * sent as %2F rather than as an extra segment.
     */
    @GET("/api/setting/color/{projectCode}")
    suspend fun getProjectColor(
        @Path("projectCode") projectCode: String
    ): Response<ProjectColorResponse>

    /**
     * All query values are Strings sent under the keys shown, and two keys differ from the Kotlin
     * names: pmid goes out as emtgid and defineKey as ticket_menu. An empty string still sends the
     * key with an empty value, e.g. dt=, instead of dropping the parameter.
     */
    @GET("/api/check_enttime/{projectCode}")
    suspend fun checkEntTime(
        @Path("projectCode") projectCode: String,
        @Query("dt") dt: String,
        @Query("emtgid") pmid: String,
        @Query("sdk") sdk: String,
        @Query("user_id") userId: String,
        @Query("ticket_menu") defineKey: String,
        @Query("is_not_forced") isNotForced: String,
        @Query("user_ticket_ids") userTicketIds: String,
    ): Response<CheckEntTimeResponse>

    /**
     * A non-2xx reply does not throw here: it comes back as a Response with isSuccessful false and
     * a null body(), and the server's payload is in errorBody(). Only transport failures raise an
     * exception, so callers must check the status before reading the body.
     */
    @POST("/api/login_check/{projectCode}")
    suspend fun loginCheck(
        @Path("projectCode") projectCode: String,
        @Body body: LoginCheckPostBody
    ): Response<LoginCheckResponse>

    /**
     * Unlike checkEntTime, user_id is an Int here and is formatted as a decimal number, e.g. 42
     * becomes user_id=42.
     */
    @GET("/api/profile/check/{projectCode}")
    suspend fun checkKanaName(
        @Path("projectCode") projectCode: String,
        @Query("user_id") userId: Int,
        @Query("lang_code") langCode: String,
        @Query("uuid") uuid: String,
    ): Response<CheckKanaNameResponse>

    @POST("/api/user_ticket_seats/{projectCode}")
    suspend fun getSeatsInfo(
        @Path("projectCode") projectCode: String,
        @Body body: SeatsInfoPostBody
    ): Response<SeatsInfoResponse>

    @POST("/api/check_passcode/{projectCode}")
    suspend fun mirrorCheckPasscode(
        @Path("projectCode") projectCode: String,
        @Body body: MirrorPostBody
    ): Response<MirrorCheckPasscodeResponse>

    @POST("/api/list_load/{projectCode}")
    suspend fun getTicketList(
        @Path("projectCode") projectCode: String,
        @Body body: ListPostBody,
    ): Response<TicketListLoadResponse>

    @POST("/api/cancel_distribution/{projectCode}")
    suspend fun cancelDistribution(
        @Path("projectCode") projectCode: String,
        @Body body: CancelDistributionPostBody
    ): Response<CancelDistributionResponse>

    @POST("/api/receive_distribution/{projectCode}")
    suspend fun receiveDistribution(
        @Path("projectCode") projectCode: String,
        @Body body: ReceiveDistributionPostBody
    ): Response<ReceiveDistributionResponse>

    @POST("/api/return_distribution/{projectCode}")
    suspend fun returnDistribution(
        @Path("projectCode") projectCode: String,
        @Body body: ReturnDistributionPostBody
    ): Response<ReturnDistributionResponse>

    @POST("/api/cancel_share/{projectCode}")
    suspend fun cancelShare(
        @Path("projectCode") projectCode: String,
        @Body body: CancelSharePostBody
    ): Response<CancelShareResponse>

    /**
     * The path is receive_share_member while the method is receiveShare; the URL decides what the
     * server does, not the Kotlin name.
     */
    @POST("/api/receive_share_member/{projectCode}")
    suspend fun receiveShare(
        @Path("projectCode") projectCode: String,
        @Body body: ReceiveSharePostBody
    ): Response<ReceiveShareResponse>

    @POST("/api/open_tickets/{projectCode}")
    suspend fun openTickets(
        @Path("projectCode") projectCode: String,
        @Body body: OpenTicketsPostBody
    ): Response<OpenTicketsResponse>

    @POST("/api/trade_cancel/{projectCode}")
    suspend fun cancelTrade(
        @Path("projectCode") projectCode: String,
        @Body body: CancelTradePostBody
    ): Response<CancelTradeResponse>

    /**
     * The face-picture and vaccine-certificate calls sit under /img rather than /api, yet they
     * follow the same POST-body and typed-response pattern.
     */
    @POST("/img/eticket-face-picture/check/{projectCode}")
    suspend fun checkFacePicture(
        @Path("projectCode") projectCode: String,
        @Body body: CheckFacePicturePostBody
    ): Response<CheckFacePictureResponse>

    @POST("/img/eticket-face-picture/load/{projectCode}")
    suspend fun loadFacePicture(
        @Path("projectCode") projectCode: String,
        @Body body: LoadFacePicturePostBody
    ): Response<LoadFacePictureResponse>

    @POST("/img/vaccinecert_image/check/{projectCode}")
    suspend fun checkVaccineCertificate(
        @Path("projectCode") projectCode: String,
        @Body body: CheckVaccineCertificatePostBody
    ): Response<CheckVaccineCertificateResponse>

    @POST("/img/vaccinecert_image/load/{projectCode}")
    suspend fun loadVaccineCertificate(
        @Path("projectCode") projectCode: String,
        @Body body: LoadVaccineCertificatePostBody
    ): Response<LoadVaccineCertificateResponse>

    /**
     * This is the only endpoint that is not suspend, so it returns a Call and sends nothing until
     * the caller runs it. execute() blocks the current thread, while enqueue() reports through a
     * callback. A Call can run only once, so a retry needs clone().
     */
    @POST("/api/stamp_ticket/{projectCode}")
    fun stampTicket(
        @Path("projectCode") projectCode: String,
        @Body body: StampTicketPostBody
    ): Call<StampTicketResponse>

    /**
     * Delayed stamping is a suspend endpoint, so unlike stampTicket it can be awaited directly
     * inside a coroutine.
     */
    @POST("/api/stamp_ticket_delay/{projectCode}")
    suspend fun delayStamps(
        @Path("projectCode") projectCode: String,
        @Body body: DelayStampsPostBody
    ): Response<DelayStampsResponse>

    @POST("/api/check_unopen_tickets/{projectCode}")
    suspend fun checkUnopenedTickets(
        @Path("projectCode") projectCode: String,
        @Body body: CheckUnopenedTicketsPostBody
    ): Response<CheckUnopenedTicketsResponse>
}
