/*
 * Calls TicketListLoadRepository, TicketCommonRepository and the raw API client against the test
 * server, one endpoint group per test. Each test checks both the mapped result (ApiSuccess,
 * ApiError or ApiOtherStatus) and the request the server recorded. The shared error body shows
 * err_code, the msg_text title and message, and transfer_url landing in ApiError's four fields in
 * that order. Several tests then drop the active network to show the offline answer. That answer
 * is either a fixed message or a value cached from the online call, with no new request.
 */
package jp.soltara.tixpluslib

import android.content.Context
import android.net.ConnectivityManager
import jp.soltara.tixpluslib.api.dataclass.ApiError
import jp.soltara.tixpluslib.api.dataclass.ApiOtherStatus
import jp.soltara.tixpluslib.api.dataclass.ApiSuccess
import jp.soltara.tixpluslib.helper.SoltaraHelper
import jp.soltara.tixpluslib.ticket.list.TicketListViewModel.LoadType
import jp.soltara.tixpluslib.ticket.repository.TicketCommonRepository
import jp.soltara.tixpluslib.ticket.repository.TicketListLoadRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Repository calls against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TicketApiTest : TicketTestBase() {

    /**
     * Whenever a test serves this body, the expected result is ApiError("E2", "T", "M", "U").
     */
    private val error = """{"response":{"err_code":"E2","msg_text":{"title":"T","message":"M"},"transfer_url":"U"}}"""

    @Test
    fun seatsAreStoredOnTheirTicket() {
        serve("api/list_load", listJson)
        serve("api/user_ticket_seats", """{"response":{"info":{"user_ticket_seats":[{"user_ticket_id":101,"gate":"G",
            "seat_type_detail":"VIP","seat_display_at_year":"2030","seat_display_at_month":"1","seat_display_at_day":"2",
            "seat_display_at_milli":9,"is_seat_visible":1}]}}}""")
        val list = TicketListLoadRepository()
        runBlocking { list.refreshTicketList(LoadType.FUTURE, false) }
        // The list is loaded first because the seat data is stored on existing rows. The gate and
        // type go to user ticket 101, and the display date and visibility go to the tickets row of
        // concert 11, its concert in listJson.
        assertEquals(ApiSuccess(null), runBlocking { list.updateSeatsInfo(listOf(101)) })
        assertTrue(request("/api/user_ticket_seats").body.contains("\"user_ticket_ids\":\"101\""))
        val common = TicketCommonRepository()
        assertEquals("G", common.getSelectAllUserTicketSeat(101).gate)
        assertEquals("VIP", common.getUserTicketSeatsTypeDetail(101))
        val ticket = common.getSelectTicketsAll(11)
        assertEquals("2030", ticket.seat_display_at_year)
        assertEquals(1, ticket.is_seat_visible)
    }

    @Test
    fun openCheckAndReceiveTickets() {
        val list = TicketListLoadRepository()
        serve("api/open_tickets", """{"response":{},"extra":{"available":1,"no_auth_list":["101"]}}""")
        // An empty response with available 1 and the ticket in no_auth_list maps to
        // ApiOtherStatus("agree"); the request carries the operation id given as the second
        // argument.
        assertEquals(ApiOtherStatus("agree"), runBlocking { list.openTickets(listOf("101"), 2) })
        assertTrue(request("/api/open_tickets").body.contains("\"operation_id\":2"))
        serve("api/open_tickets", """{"response":{"err_code":"E5"},"extra":{"available":0}}""")
        // An err_code together with available 0 maps to "reject", while err_code 401 below comes
        // back as ApiError.
        assertEquals(ApiOtherStatus("reject"), runBlocking { list.openTickets(listOf("101"), 2) })
        serve("api/open_tickets", """{"response":{"err_code":"401"}}""")
        assertEquals("401", (runBlocking { list.openTickets(listOf("101"), 2) } as ApiError).errCode)

        serve("api/check_unopen_tickets", """{"response":{"tkids":["101","102"]}}""")
        // The unopened ticket ids come back in server order as ApiSuccess.
        assertEquals(ApiSuccess(listOf("101", "102")), runBlocking { list.checkUnopenedTickets() })

        serve("api/receive_distribution", error)
        assertEquals(ApiError("E2", "T", "M", "U"), runBlocking { list.receiveDistribution("101") })
        serve("api/receive_share_member", """{"response":{}}""")
        assertEquals(ApiSuccess(null), runBlocking { list.receiveShareMember("s1") })
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // With no active network the call answers with receive_ticket_error_text_tix as the
        // message and nulls elsewhere.
        assertEquals(ApiError(null, null, app.getString(R.string.receive_ticket_error_text_tix), null),
            runBlocking { list.receiveShareMember("s1") })
    }

    @Test
    fun cancelReturnMirrorAndLoginCheck() {
        val common = TicketCommonRepository()
        serve("api/cancel_share", """{"response":{}}""")
        // CANCEL_SHARE selects the cancel_share endpoint, and success maps to
        // ApiSuccess(listOf("true")); a type of 0 instead goes to trade_cancel and sends the owner
        // id.
        assertEquals(ApiSuccess(listOf("true")),
            common.cancelSend(SoltaRaLibTicket.CANCEL_SHARE, listOf(101), null, null, "tg", null, null, "A1"))
        serve("api/trade_cancel", error)
        assertEquals(ApiError("E2", "T", "M", "U"), common.cancelSend(0, listOf(101), "ar", 3, "tg", 11, "1", "A1"))
        assertTrue(request("/api/trade_cancel").body.contains("\"owner_tguard_id\":\"tg\""))
        // Nothing is served for this call, so the server's empty 404 maps to an ApiError with all
        // four fields null.
        assertEquals(ApiError(null, null, null, null), common.returnDistribution(listOf(101)))

        serve("api/check_passcode", """{"response":{}}""")
        // changeMirrorStatus is checked through the check_passcode endpoint.
        assertEquals(ApiSuccess(listOf("true")), common.changeMirrorStatus(101, "0000", 1))

        serve("api/login_check", """{"response":{"err_code":"401"}}""")
        val logout = common.loginCheck() as ApiError
        // isLogout accepts the 401 code that loginCheck returned, and the request carries the
        // stored session as session_id.
        assertTrue(common.isLogout(logout.errCode))
        assertTrue(request("/api/login_check").body.contains("\"session_id\":\"sess\""))
    }

    @Test
    fun facePictureAndVaccineCertificateAreFetchedThenCached() {
        serve("img/eticket-face-picture/check", """{"response":{"code":"C","message":"M"}}""")
        serve("img/eticket-face-picture/load", """{"response":{"img_str":"FACE"}}""")
        val common = TicketCommonRepository()
        // checkFacePicture calls check and then load, returns img_str, and stores the check's code
        // and message in EmtgPreferences as five comma-separated fields, the last three empty
        // here.
        assertEquals(ApiSuccess(listOf("FACE")), common.checkFacePicture(7, 11))
        assertEquals("C,M,,,", app.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
            .getString("emtg_key_face_pic_message", null))

        serve("img/vaccinecert_image/check", """{"status":"1"}""")
        serve("img/vaccinecert_image/load", """{"response":{"vp_status":1,"vaccine_img_str":"VAX","vp_expired_at":5,
            "vp_vaccinated_at_year":"2021","vp_vaccinated_at_month":"6","vp_vaccinated_at_day":"1"}}""")
        // The vaccine flow likewise goes through check and load, returns vaccine_img_str, and
        // keeps the vaccination year, month and day, which getLastInoculationDate joins as
        // 2021/6/1.
        assertEquals(ApiSuccess(listOf("VAX")), runBlocking { TicketListLoadRepository().checkVaccineCertificate(7) })
        assertTrue(request("/img/vaccinecert_image/load").body.contains("\"lang_code\":\"ja\""))
        assertEquals("2021/6/1", common.getLastInoculationDate(7))

        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val requests = server.requests.size
        assertEquals(ApiSuccess(listOf("FACE")), common.checkFacePicture(7, 11))
        assertEquals(ApiSuccess(listOf("VAX")), runBlocking { TicketListLoadRepository().checkVaccineCertificate(7) })
        // Offline, both calls return the values cached by the online calls, and the unchanged
        // request count shows nothing was sent.
        assertEquals(requests, server.requests.size)
    }

    @Test
    fun kanaNameCheckGivesStatusOrServerError() {
        serve("api/profile/check", """{"response":{"completed":true}}""")
        val list = TicketListLoadRepository()
        // completed true maps to ApiOtherStatus carrying the common_registered_tix text.
        assertEquals(ApiOtherStatus(app.getString(R.string.common_registered_tix)), runBlocking { list.checkKanaName() })
        // This endpoint sends its parameters as a query string in this order, with the session id
        // under uuid.
        assertEquals("user_id=7&lang_code=ja&uuid=sess", request("/api/profile/check").query)
        serve("api/profile/check", error)
        assertEquals(ApiError("E2", "T", "M", "U"), runBlocking { list.checkKanaName() })
    }

    @Test
    fun unusedEndpointsReachServer() {
        serve("api/setting/color", """{"response":{"color":"#fff"}}""")
        assertNotNull(runBlocking { SoltaraHelper.apiClient().getProjectColor("PC") }.body()?.response)
        runBlocking { SoltaraHelper.apiClient().checkEntTime("PC", "d", "p", "s", "7", "k", "0", "101") }
        // checkEntTime's arguments map in order onto dt, emtgid, sdk, user_id, ticket_menu,
        // is_not_forced and user_ticket_ids.
        assertEquals("dt=d&emtgid=p&sdk=s&user_id=7&ticket_menu=k&is_not_forced=0&user_ticket_ids=101",
            request("/api/check_enttime").query)
    }
}
