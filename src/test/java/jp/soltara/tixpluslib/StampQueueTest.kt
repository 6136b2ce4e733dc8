/*
 * Drives TicketCommonRepository.changeConsumptionStatus against the test server, with listJson
 * loaded before each test. With no active network, a stamp is kept locally and queued in the
 * consumption-ticket table, and a later cancel replaces the queued entry.
 * SoltaraHelper.stampTicketsDelay then uploads the queue and empties it. A failed or rejected
 * stamp is queued as well, but an err_code of 401 posts a logout event on Application.onLogout and
 * adds nothing to the queue.
 */
package jp.soltara.tixpluslib

import android.net.ConnectivityManager
import jp.soltara.tixpluslib.api.dataclass.ApiError
import jp.soltara.tixpluslib.helper.SoltaraHelper
import jp.soltara.tixpluslib.ticket.Event
import jp.soltara.tixpluslib.ticket.list.TicketListViewModel.LoadType
import jp.soltara.tixpluslib.ticket.repository.TicketCommonRepository
import jp.soltara.tixpluslib.ticket.repository.TicketListLoadRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Stamping, the offline queue and its upload, the logout signal. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StampQueueTest : TicketTestBase() {

    /**
     * A getter, so every read goes through Application.database as it is at that moment.
     */
    private val queue get() = Application.database.consumptionTicketDao()

    @Before
    fun loadList() {
        serve("api/list_load", listJson)
        // refreshTicketList suspends, so runBlocking waits until tickets 101 to 103 are stored
        // before any test stamps them.
        runBlocking { TicketListLoadRepository().refreshTicketList(LoadType.FUTURE, false) }
    }

    @Test
    fun offlineStampsAreQueuedThenUploadedAndCleared() {
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        val network = shadowOf(manager)
        // Kept so the network can be restored for the upload step after the offline stamps.
        val online = manager.activeNetworkInfo
        network.setActiveNetworkInfo(null)
        val common = TicketCommonRepository()
        // With no network, stamping ticket 101 with stamp 9 is recorded locally, so getStampedId
        // returns "9" at once, and a DEVICE entry is queued.
        common.changeConsumptionStatus(listOf(101), 9, true, false)
        assertEquals("9", common.getStampedId(101))
        assertEquals(listOf("DEVICE"), queue.selectAll().map { it.operation })
        // The cancel replaces the DEVICE entry for the same ticket instead of adding a second row.
        common.changeConsumptionStatus(listOf(101), null, false, false)
        assertEquals(listOf("CANCEL"), queue.selectAll().map { it.operation })

        network.setActiveNetworkInfo(online)
        serve("delay", """{"response":{}}""")
        // The complete delay URL, ending in the project code, is passed in directly rather than
        // built from a path.
        SoltaraHelper(app).stampTicketsDelay("http://127.0.0.1:18080/delay/PC")
        await { queue.selectAll().isEmpty() }
        val body = request("/delay").body
        // The upload carries the state left by the cancel: ticket 101, a null stamp id and the
        // CANCEL operation.
        assertTrue(body, body.contains("\"stamps\":[{\"tkid\":\"101\",\"mst_stamp_id\":null,\"operation\":\"CANCEL\""))
    }

    @Test
    fun rejectedStampIsQueuedAndLogoutIsSignalled() {
        val common = TicketCommonRepository()
        common.changeConsumptionStatus(listOf(103), 9, true, false) // nothing served: 404, no body
        // The failed request for ticket 103 still ends with a queued entry, which arrives in the
        // background, so the test waits before serving the stamp endpoint.
        await { queue.selectAll().isNotEmpty() }
        serve("api/stamp_ticket", """{"response":{"err_code":"E1"}}""")
        common.changeConsumptionStatus(listOf(101), 9, true, true)
        await { queue.selectAll().size == 2 }
        // The entry from the rejected call with the last argument true is queued as PASSCODE,
        // after the earlier DEVICE one.
        assertEquals(listOf("DEVICE", "PASSCODE"), queue.selectAll().map { it.operation })
        // The rejected call still reached the server, with the ticket ids sent as a string under
        // tkids.
        assertTrue(request("/api/stamp_ticket").body.contains("\"tkids\":\"101\""))

        serve("api/stamp_ticket", """{"response":{"err_code":"401"}}""")
        common.changeConsumptionStatus(listOf(102), 9, true, false)
        await { logoutEvent() != null }
        assertEquals("401", (logoutEvent()!!.content as ApiError).errCode)
        // The 401 rejection of ticket 102 leaves the queue at the two earlier entries.
        assertEquals(2, queue.selectAll().size)
    }

    /** The last value posted to Application.onLogout (the LiveData stand-in has no reader). */
    private fun logoutEvent(): Event<*>? =
        Application.onLogout.javaClass.getDeclaredField("value").apply { isAccessible = true }.get(Application.onLogout) as Event<*>?
}
