/*
 * Builds a version 1 app_database.db by hand before the library ever opens it. It creates one
 * untyped column per declared field of the Tickets, Tours, Users and UserTickets classes, leaving
 * out the listed later columns, and inserts one user ticket on order A1. Constructing
 * SoltaraHelper then opens and migrates the file. The row read back through TicketCommonRepository
 * must carry the added columns with their defaults.
 */
package jp.soltara.tixpluslib

import android.database.sqlite.SQLiteDatabase
import jp.soltara.tixpluslib.database.table.Tickets
import jp.soltara.tixpluslib.database.table.Tours
import jp.soltara.tixpluslib.database.table.UserTickets
import jp.soltara.tixpluslib.database.table.Users
import jp.soltara.tixpluslib.helper.SoltaraHelper
import jp.soltara.tixpluslib.ticket.repository.TicketCommonRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A ticket stored by version 1 reads, after the library's init migrates it, like a fresh one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MigrationTest {

    @Test
    fun version1TicketIsListedAfterInit() {
        val app = RuntimeEnvironment.getApplication()
        // getDatabasePath gives the same file the library opens; its directory can be absent in a
        // fresh sandbox, so it is created before SQLite writes there.
        val file = app.getDatabasePath("app_database.db").apply { parentFile!!.mkdirs() }
        // Version 1: the migrated tables without the columns the migrations add.
        val added = setOf("tokutei_kogyo_flg", "ticket_image_margin_color", "can_trade_flag", "owner_tguard_id",
            "warning_message_showed", "list_thumbnail_margin_color")
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            mapOf("tickets" to Tickets::class.java, "tours" to Tours::class.java, "users" to Users::class.java,
                "user_tickets" to UserTickets::class.java).forEach { (table, row) ->
                db.execSQL("CREATE TABLE $table (" + row.declaredFields.map { it.name }.filter { it !in added }.joinToString() + ")")
            }
            db.execSQL("INSERT INTO user_tickets (user_ticket_id, right_user_id, user_id, order_no) VALUES (?, ?, ?, ?)",
                arrayOf(101, 7, 7, "A1"))
            // Marking the file as version 1 makes the library's open treat it as an old schema and
            // run its migrations instead of creating tables.
            db.version = 1
        }

        SoltaraHelper(app)
        val ticket = TicketCommonRepository().getSelectUserTicketsAll("A1").single()
        assertEquals(101, ticket.user_ticket_id)
        // The inserted row never set these columns, so an empty string and 0 can only come from
        // the values the migrations give the added columns.
        assertEquals("", ticket.owner_tguard_id)
        assertEquals(0, ticket.can_trade_flag)
    }
}
