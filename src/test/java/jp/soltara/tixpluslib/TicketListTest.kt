/*
 * Loads listJson into the library's database before each test and reads it back through the
 * repositories. The fixture's tickets 101 and 102 share order A1 and 103 is on A2, all for concert
 * 11 of tour 3. Ticket 102 is held by user 8 and 103 is listed invisible, which decides what can
 * be displayed, unlocked or stamped. Other tests reload the list with one concert at the current
 * time and one in the past, clear the signed-in user, write share state, or roll the file back to
 * version 4 and rerun init.
 */
package jp.soltara.tixpluslib

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import jp.soltara.tixpluslib.database.model.UserTicketsDao
import jp.soltara.tixpluslib.ticket.list.TicketListViewModel.LoadType
import jp.soltara.tixpluslib.ticket.repository.TicketCommonRepository
import jp.soltara.tixpluslib.ticket.repository.TicketListLoadRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The list loaded into the database and the rules read from it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TicketListTest : TicketTestBase() {

    @Before
    fun loadList() {
        serve("api/list_load", listJson)
        // A null result from refreshTicketList is what every test here relies on as a successful
        // load.
        assertNull(runBlocking { TicketListLoadRepository().refreshTicketList(LoadType.FUTURE, false) })
    }

    @Test
    fun listRefreshFillsVersion5DatabaseAndLists() {
        val file = app.getDatabasePath("app_database.db").path
        // After the refresh the file on disk already carries schema version 5.
        assertEquals(5, SQLiteDatabase.openDatabase(file, null, SQLiteDatabase.OPEN_READONLY).use { it.version })
        val body = request("/api/list_load").body
        // A FUTURE load sends past_flg 0, along with the user id and the session as uuid.
        assertTrue(body, body.contains("\"user_id\":7") && body.contains("\"uuid\":\"sess\"") && body.contains("\"past_flg\":0"))
        // is_show_memocolle_list_link 1 in the config is stored as collection_list_flg true.
        assertTrue(app.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE).getBoolean("collection_list_flg", false))

        val list = TicketListLoadRepository()
        // Concert 11's date puts tour 3 in the future list, and nothing is past.
        assertEquals(listOf(3), list.getTicketList(LoadType.FUTURE))
        assertEquals(emptyList<Int>(), list.getTicketList(LoadType.PAST))
        assertEquals(listOf("A1"), list.getOrderNosByTourId(3, LoadType.FUTURE.type))
        assertEquals("Artist", list.getMainCellItem(3)?.name_visible)
        assertEquals(11, list.getCidByOrderNo("A1"))
        // Order A1 holds tickets 101 and 102, and the count for auction level S comes back as the
        // string "2".
        assertEquals("2", list.getIsEnableTicketCount("A1", "S"))

        val common = TicketCommonRepository()
        assertEquals(listOf(101, 102), common.getSelectUserTicketsAll("A1").map { it.user_ticket_id })
        assertTrue(common.getSelectUserTicketsAll("A2").isEmpty())
        // Concert 11 with precede id 1 leads to stamp 9, whose passcode and coordinates come from
        // the stamps entry.
        assertEquals("1234", common.getPasscode(common.getStampId(11, 1)!!))
        assertEquals(2, common.getSelectStampCoordinates(9).single().y_coordinate)
        assertEquals("Yui", common.getUserName(7).firstname)
        assertEquals("Day 1", common.getCommonItemByCid(11).name)
    }

    @Test
    fun pastTodayAndFutureFollowTheClock() {
        val now = System.currentTimeMillis()
        serve("api/list_load", """{"response":{"info":{
            "user_tickets":[{"user_id":7,"user_ticket_id":201,"right_user_id":7,"order_no":"B1","mst_concert_id":21},
                            {"user_id":7,"user_ticket_id":202,"right_user_id":7,"order_no":"B2","mst_concert_id":22}],
            "concerts":[{"mst_concert_id":21,"mst_tour_id":4,"concert_date_milli":$now},
                        {"mst_concert_id":22,"mst_tour_id":5,"concert_date_milli":1000}]}}}""")
        val list = TicketListLoadRepository()
        runBlocking { list.refreshTicketList(LoadType.PAST, true) }
        // A PAST load with the flag true sends past_flg 1 followed by del_ticket_flag true.
        assertTrue(request("/api/list_load").body.contains("\"past_flg\":1,\"del_ticket_flag\":true"))
        // Tour 3 from the earlier load is still listed, so this refresh adds to the stored tours.
        // Concert 21, dated now, counts as future and today; concert 22 at 1000 milliseconds
        // counts as past.
        assertEquals(listOf(4, 3), list.getTicketList(LoadType.FUTURE))
        assertEquals(listOf(5), list.getTicketList(LoadType.PAST))
        assertEquals(listOf("B2"), list.getOrderNosByTourId(5, LoadType.PAST.type))
        assertEquals(listOf(4), list.getTodayTourIds())
        assertEquals(listOf(201), list.getTodayTicketIds())
        assertEquals(listOf("B1"), list.getTodayOrderNosByTourId(4))
    }

    @Test
    fun displayRulesFollowHolderStampAndVaccination() {
        val common = TicketCommonRepository()
        // Ticket 101 is held by user 7 and can be shown; 102's right_user_id is 8, so it can be
        // unlocked but neither shown nor stamped.
        assertTrue(common.canDisplayTicket(101))
        assertFalse(common.canDisplayTicket(102))
        assertEquals(listOf(101), common.canDisplayTickets("A1"))
        assertEquals(listOf(101, 102), common.canUnlockTickets("A1"))
        assertEquals(listOf(101), common.canStampTickets("A1"))
        // require_vaccination 1 on concert 11 makes it a vaccine concert.
        assertTrue(common.isVaccineConcert(11))

        // Without a stored user id no ticket matches the holder, so display is refused and
        // canStampTickets returns null rather than an empty list.
        app.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE).edit().remove("emtg_key_user_id").commit()
        assertFalse(common.canDisplayTicket(101))
        assertNull(common.canStampTickets("A1"))
    }

    @Test
    fun shareAndDistributeStateIsStoredLocally() {
        val common = TicketCommonRepository()
        common.updateTicketShareStatus(SharedTicket(101, 1, 0))
        // The destructuring below relies on order A1 returning 101 before 102; CAN stores
        // cancel_distribute_all_tickets_flag as 1.
        common.updateTicketDistributeStatus(DistributedTicket(102, 2), UserTicketsDao.TicketCanCancelAllStatus.CAN)
        val (first, second) = common.getSelectUserTicketsAll("A1")
        assertEquals(1, first.blur_status)
        assertEquals(0, first.can_share_status)
        assertEquals(2, second.can_distribute_status)
        assertEquals(1, second.cancel_distribute_all_tickets_flag)
    }

    @Test
    fun olderDatabaseIsMigratedToVersion5() {
        // The open helper is closed so raw SQLite can alter the file without the library's
        // connection holding it.
        Application.database.openHelper.close()
        val file = app.getDatabasePath("app_database.db").path
        SQLiteDatabase.openDatabase(file, null, SQLiteDatabase.OPEN_READWRITE).use {
            it.execSQL("ALTER TABLE tours DROP COLUMN list_thumbnail_margin_color")
            it.execSQL("ALTER TABLE tickets DROP COLUMN ticket_image_margin_color")
            // Dropping the two margin color columns and setting version 4 reproduces the older
            // schema that the version 5 migration upgrades.
            it.version = 4
        }
        // Running init again reopens the database and migrates it; the stored data survives, as
        // the artist name lookup shows.
        Application().init(app)
        assertEquals("Artist", TicketListLoadRepository().getMainCellItem(3)?.name_visible)
        SQLiteDatabase.openDatabase(file, null, SQLiteDatabase.OPEN_READONLY).use {
            assertEquals(5, it.version)
            // The query fails if the migration did not re-add the dropped column.
            it.rawQuery("SELECT list_thumbnail_margin_color FROM tours", null).close()
        }
    }
}
