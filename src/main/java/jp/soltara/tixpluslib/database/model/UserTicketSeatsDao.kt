/*
 * Reads a ticket's seat detail text and its seat row by user_ticket_id, and stores seat rows.
 */
package jp.soltara.tixpluslib.database.model

import android.database.sqlite.SQLiteOpenHelper
import jp.soltara.tixpluslib.database.Dao
import jp.soltara.tixpluslib.database.insertRow
import jp.soltara.tixpluslib.database.rows
import jp.soltara.tixpluslib.database.table.UserTicketSeats
import jp.soltara.tixpluslib.database.texts

class UserTicketSeatsDao(helper: SQLiteOpenHelper) : Dao(helper) {

    fun selectUserTicketSeatsTypeDetailFor(tkid: Int): String =
        db.texts("SELECT seat_type_detail FROM user_tickets WHERE user_ticket_id = ?", tkid).firstOrNull() ?: ""

    fun selectAllUserTicketSeatFor(tkid: Int): UserTicketSeats =
        db.rows(UserTicketSeats::class.java, "SELECT * FROM user_ticket_seats WHERE user_ticket_id = ?", tkid)
            .firstOrNull() ?: UserTicketSeats(tkid, null, null, null, null, null, null, null, null)

    fun insertUserTicketSeats(seats: UserTicketSeats) {
        db.insertRow("user_ticket_seats", seats)
    }
}
