/*
 * Reads, updates and stores rows of the tickets table, found by concert id alone or by concert and
 * precede id.
 */
package jp.soltara.tixpluslib.database.model

import android.database.sqlite.SQLiteOpenHelper
import jp.soltara.tixpluslib.database.Dao
import jp.soltara.tixpluslib.database.insertRow
import jp.soltara.tixpluslib.database.ints
import jp.soltara.tixpluslib.database.rows
import jp.soltara.tixpluslib.database.table.Tickets

/** Ticket kinds, one per concert and precede id. */
class TicketsDao(helper: SQLiteOpenHelper) : Dao(helper) {

    fun selectTicketsAllFor(cid: Int): Tickets =
        db.rows(Tickets::class.java, "SELECT * FROM tickets WHERE mst_concert_id = ?", cid).first()

    fun isVaccineConcert(cid: Int): Boolean =
        db.ints("SELECT require_vaccination FROM concerts WHERE mst_concert_id = ?", cid).firstOrNull() == 1

    fun isTicketsRecord(cid: Int, precedeId: Int): Tickets? =
        db.rows(Tickets::class.java,
            "SELECT * FROM tickets WHERE mst_concert_id = ? AND precede_id = ?", cid, precedeId).firstOrNull()

    fun updateUserTicketSeatsDisplayAt(tickets: Tickets, year: String, month: String, day: String, milli: Long) {
        // Mixed value types need Array<Any>. The row is matched by its id, so the tickets argument
        // must be a row that was read from the table.
        db.execSQL("UPDATE tickets SET seat_display_at_year = ?, seat_display_at_month = ?, seat_display_at_day = ?, " +
            "seat_display_at_milli = ? WHERE id = ?", arrayOf<Any>(year, month, day, milli, tickets.id))
    }

    fun updateUserTicketSeatsDisplayFlag(tickets: Tickets, isSeatVisible: Int, isSeatInTitle: Int) {
        db.execSQL("UPDATE tickets SET is_seat_visible = ?, is_seat_in_title = ? WHERE id = ?",
            arrayOf(isSeatVisible, isSeatInTitle, tickets.id))
    }

    fun insertOrUpdateTickets(tickets: Tickets) {
        db.insertRow("tickets", tickets)
    }

    fun getNewCollectionLinkType(cid: Int): Int =
        db.ints("SELECT mst_ticket_memocolle_link_type FROM tickets WHERE mst_concert_id = ?", cid).firstOrNull() ?: 0

    fun getTicketFaceType(cid: Int): Int =
        db.ints("SELECT ticket_face_type FROM tickets WHERE mst_concert_id = ?", cid).firstOrNull() ?: 0
}
