/*
 * Reads and updates the user's ticket rows by order number or by user_ticket_id, and most lists
 * within an order follow branch_no. The stamp list and the stamp update work as a pair:
 * selectCanStampTicketsFor lists held tickets whose stamp time is 0.
 * updateConsumptionStatusByConsumedListFor then writes a stamp time, which takes those tickets off
 * the list.
 */
package jp.soltara.tixpluslib.database.model

import android.database.sqlite.SQLiteOpenHelper
import jp.soltara.tixpluslib.DistributedTicket
import jp.soltara.tixpluslib.SharedTicket
import jp.soltara.tixpluslib.database.Dao
import jp.soltara.tixpluslib.database.insertRow
import jp.soltara.tixpluslib.database.ints
import jp.soltara.tixpluslib.database.marks
import jp.soltara.tixpluslib.database.rows
import jp.soltara.tixpluslib.database.table.UserTickets
import jp.soltara.tixpluslib.database.texts

/**
 * The user's tickets. A ticket can be shown while its user holds the right to it (not handed on),
 * stamped while that holds and it is not stamped yet, and unlocked while its concert asks for a
 * vaccination its ticket has not had checked.
 */
class UserTicketsDao(helper: SQLiteOpenHelper) : Dao(helper) {

    /**
     * Both vaccine reads fill this shape. usage_date is the year, month and day joined with
     * slashes.
     */
    data class Vaccine(val vp_status: Int?, val require_vaccination: Int, val usage_date: String?)

    /**
     * flag is the integer written to cancel_distribute_all_tickets_flag.
     */
    enum class TicketCanCancelAllStatus(val flag: Int) { CAN_NOT(0), CAN(1) }

    /**
     * The column names are unqualified, so this clause only fits queries on user_tickets alone.
     */
    private val held = "user_id = right_user_id"

    fun selectVaccineFor(tkid: Int): Vaccine =
        db.rows(Vaccine::class.java,
            "SELECT ut.vp_status, c.require_vaccination, c.concert_date_year || '/' || c.concert_date_month || '/' || " +
                "c.concert_date_day AS usage_date FROM user_tickets ut JOIN concerts c ON c.mst_concert_id = ut.mst_concert_id " +
                "WHERE ut.user_ticket_id = ?", tkid).firstOrNull() ?: Vaccine(null, 0, null)

    /** The user's vaccination dates, latest first. */
    fun selectVaccine(userId: Int): List<Vaccine> =
        db.rows(Vaccine::class.java,
            "SELECT vp_status, 1 AS require_vaccination, vaccinated_at_year || '/' || vaccinated_at_month || '/' || " +
                "vaccinated_at_day AS usage_date FROM vaccine_certificate WHERE user_id = ? AND vaccinated_at_year IS NOT NULL " +
                "ORDER BY vp_expired_at DESC", userId)

    fun selectUserTicketsAllFor(orderNo: String): List<UserTickets> =
        db.rows(UserTickets::class.java, "SELECT * FROM user_tickets WHERE order_no = ? ORDER BY branch_no", orderNo)

    fun selectUserTicketsByBranchNoFor(orderNo: String, branchNoList: List<Int>): List<UserTickets> =
        db.rows(UserTickets::class.java,
            "SELECT * FROM user_tickets WHERE order_no = ? AND branch_no IN (${marks(branchNoList)}) ORDER BY branch_no",
            orderNo, *branchNoList.toTypedArray())

    fun selectStampedIdFor(tkid: Int): String =
        db.texts("SELECT stamped_mst_id FROM user_tickets WHERE user_ticket_id = ?", tkid).firstOrNull() ?: ""

    fun selectStampedIdListFor(orderNo: String): List<String> =
        db.texts("SELECT stamped_mst_id FROM user_tickets WHERE order_no = ? AND stamped_mst_id IS NOT NULL ORDER BY branch_no",
            orderNo).filterNotNull()

    fun selectCidByOrderNoFor(orderNo: String): Int =
        db.ints("SELECT mst_concert_id FROM user_tickets WHERE order_no = ?", orderNo).firstOrNull() ?: 0

    fun getPrecedeIdByOrderNo(orderNo: String): Int =
        db.ints("SELECT precede_id FROM user_tickets WHERE order_no = ?", orderNo).firstOrNull() ?: 0

    fun updateTicketDistributeStatusFor(ticket: DistributedTicket, cancelAllStatus: TicketCanCancelAllStatus) {
        // Stores the enum's flag, 0 or 1, next to the ticket's distribute status.
        db.execSQL("UPDATE user_tickets SET can_distribute_status = ?, cancel_distribute_all_tickets_flag = ? WHERE user_ticket_id = ?",
            arrayOf(ticket.can_distribute_status, cancelAllStatus.flag, ticket.user_ticket_id))
    }

    fun updateTicketShareStatusFor(ticket: SharedTicket) {
        db.execSQL("UPDATE user_tickets SET blur_status = ?, can_share_status = ? WHERE user_ticket_id = ?",
            arrayOf(ticket.blur_status, ticket.can_share_status, ticket.user_ticket_id))
    }

    fun checkCanDisplayTicketFor(tkid: Int): Boolean =
        db.texts("SELECT 1 FROM user_tickets WHERE user_ticket_id = ? AND $held", tkid).isNotEmpty()

    fun checkCanDisplayTicketsFor(orderNo: String): List<Int> =
        db.ints("SELECT user_ticket_id FROM user_tickets WHERE order_no = ? AND $held ORDER BY branch_no", orderNo)

    fun selectCanStampTicketsFor(orderNo: String): List<Int> =
        db.ints("SELECT user_ticket_id FROM user_tickets WHERE order_no = ? AND $held AND stamped_at_milli = 0 ORDER BY branch_no",
            orderNo)

    fun selectCanLockTicketsFor(orderNo: String): List<Int> =
        db.ints("SELECT ut.user_ticket_id FROM user_tickets ut JOIN concerts c ON c.mst_concert_id = ut.mst_concert_id " +
            "WHERE ut.order_no = ? AND c.require_vaccination = 1 AND ut.vp_status = 0 ORDER BY ut.branch_no", orderNo)

    /** Records a stamp: its date parts, its time and the stamp used. */
    fun updateConsumptionStatusByConsumedListFor(
        tkids: List<Int>,
        stampId: Int,
        year: String,
        month: String,
        day: String,
        hour: String,
        minute: String,
        stampedAt: Long
    ) {
        db.execSQL("UPDATE user_tickets SET stamped_at_year = ?, stamped_at_month = ?, stamped_at_day = ?, stamped_at_hour = ?, " +
            "stamped_at_minute = ?, stamped_at_milli = ?, stamped_mst_id = ? WHERE user_ticket_id IN (${marks(tkids)})",
            arrayOf<Any>(year, month, day, hour, minute, stampedAt, stampId.toString(), *tkids.toTypedArray()))
    }

    fun deleteByTkids(tkids: List<Int>) {
        db.execSQL("DELETE FROM user_tickets WHERE user_ticket_id IN (${marks(tkids)})", tkids.toTypedArray())
    }

    fun isUserTicketsRecord(tkid: Int): UserTickets? =
        db.rows(UserTickets::class.java, "SELECT * FROM user_tickets WHERE user_ticket_id = ?", tkid).firstOrNull()

    fun updateUserTicketSeatsTypeDetail(tkid: Int, seatTypeDetail: String) {
        db.execSQL("UPDATE user_tickets SET seat_type_detail = ? WHERE user_ticket_id = ?", arrayOf<Any>(seatTypeDetail, tkid))
    }

    fun insertOrUpdateUserTickets(userTickets: UserTickets) {
        db.insertRow("user_tickets", userTickets)
    }
}
