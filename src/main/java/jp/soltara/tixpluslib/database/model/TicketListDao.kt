/*
 * Builds the ticket list by joining user_tickets to concerts and comparing each concert's last day
 * with local midnight. Tour and order queries group their rows so each tour or order appears once,
 * sorted by the earliest concert in the group. The cell methods then read the details of one tour
 * or one concert at a time.
 */
package jp.soltara.tixpluslib.database.model

import android.database.sqlite.SQLiteOpenHelper
import jp.soltara.tixpluslib.database.Dao
import jp.soltara.tixpluslib.database.ints
import jp.soltara.tixpluslib.database.rows
import jp.soltara.tixpluslib.database.texts
import jp.soltara.tixpluslib.ticket.list.TicketListViewModel.LoadType
import java.util.Calendar

/**
 * The ticket list. A concert is past once its last day has ended, today while one of its days is
 * today, and future otherwise (today included).
 */
class TicketListDao(helper: SQLiteOpenHelper) : Dao(helper) {

    data class MainCell(
        val tour_id: Int,
        val tour_title: String?,
        val tour_img: String?,
        val list_thumbnail_url: String?,
        val list_thumbnail_margin_color: String?,
        val name_visible: String?
    )

    data class SubCell(
        val mst_concert_id: Int,
        val precede_id: Int,
        val name: String?,
        val concert_date_year: String?,
        val concert_date_month: String?,
        val concert_date_day: String?,
        val concert_date_week_of_day: String?,
        val venue_name: String?,
        val ticket_face_type: Int,
        val ticket_image_url: String?
    )

    /**
     * Shared FROM clause. The inner join drops any ticket whose concert row is missing.
     */
    private val concertsOfTickets = "FROM user_tickets ut JOIN concerts c ON c.mst_concert_id = ut.mst_concert_id"
    /**
     * Uses SQLite's many-argument MAX, so an end time no later than the start, such as 0, leaves
     * the start time as the last day.
     */
    private val lastDay = "MAX(c.concert_date_milli, c.concert_end_date_milli)"

    /**
     * Returns local midnight of now in the default time zone. For example, 15:30 on some day gives
     * 00:00:00.000 of that same day.
     */
    private fun dayStart(now: Long): Long = Calendar.getInstance().run {
        timeInMillis = now
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        timeInMillis
    }

    /**
     * For example, a concert whose last day is yesterday at 21:00 is before today's midnight and
     * counts as past. One ending today at 01:00 is not before midnight, so it falls in the future
     * list.
     */
    private fun period(past: Boolean) = if (past) "$lastDay < ?" else "$lastDay >= ?"

    /**
     * The first placeholder takes tomorrow's midnight and the second takes today's midnight. A
     * two-day concert that started yesterday at 18:00 and ends today at 18:00 passes both tests.
     */
    private val today = "c.concert_date_milli < ? AND $lastDay >= ?"

    private fun todayArgs(): Array<Long> {
        val start = dayStart(System.currentTimeMillis())
        // The order of the two values must match the placeholders in today: tomorrow's midnight
        // first, then today's. The value 24 * 60 * 60 * 1000 = 86,400,000 fits in an Int and is
        // added to a Long.
        return arrayOf(start + 24 * 60 * 60 * 1000, start)
    }

    fun getIsEnableTicketCount(orderNo: String, level: String): String =
        db.texts("SELECT COUNT(*) FROM user_tickets ut JOIN tickets t ON t.mst_concert_id = ut.mst_concert_id " +
            "AND t.precede_id = ut.precede_id WHERE ut.order_no = ? AND t.auction_level = ?", orderNo, level).first() ?: "0"

    fun getMainCellItem(tourId: Int): MainCell? =
        db.rows(MainCell::class.java,
            "SELECT t.tour_id, t.tour_title, t.tour_img, t.list_thumbnail_url, t.list_thumbnail_margin_color, a.name_visible " +
                "FROM tours t LEFT JOIN artists a ON a.artist_id = t.artist_id WHERE t.tour_id = ?", tourId).firstOrNull()

    fun getSubCellItem(cid: Int, precedeId: Int): SubCell? =
        db.rows(SubCell::class.java,
            "SELECT c.mst_concert_id, t.precede_id, c.name, c.concert_date_year, c.concert_date_month, c.concert_date_day, " +
                "c.concert_date_week_of_day, c.venue_name, t.ticket_face_type, t.ticket_image_url FROM concerts c " +
                "JOIN tickets t ON t.mst_concert_id = c.mst_concert_id WHERE c.mst_concert_id = ? AND t.precede_id = ?",
            cid, precedeId).firstOrNull()

    fun getOrderNosByTourId(tourId: Int, listType: Int, now: Long): List<String> =
        db.texts("SELECT ut.order_no $concertsOfTickets WHERE c.mst_tour_id = ? AND ${period(listType == LoadType.PAST.type)} " +
            "GROUP BY ut.order_no ORDER BY MIN(c.concert_date_milli)", tourId, dayStart(now)).filterNotNull()

    fun getTodayOrderNosByTourId(tourId: Int): List<String> =
        db.texts("SELECT ut.order_no $concertsOfTickets WHERE c.mst_tour_id = ? AND $today " +
            "GROUP BY ut.order_no ORDER BY MIN(c.concert_date_milli)", tourId, *todayArgs()).filterNotNull()

    fun getTodayTicketIds(): List<Int>? =
        db.ints("SELECT ut.user_ticket_id $concertsOfTickets WHERE $today ORDER BY c.concert_date_milli", *todayArgs())

    fun getTodayTourIds(): List<Int>? =
        db.ints("SELECT c.mst_tour_id $concertsOfTickets WHERE $today GROUP BY c.mst_tour_id " +
            "ORDER BY MIN(c.concert_date_milli)", *todayArgs())

    fun getTourIdsByListType(loadType: LoadType, now: Long): List<Int> =
        db.ints("SELECT c.mst_tour_id $concertsOfTickets WHERE ${period(loadType == LoadType.PAST)} GROUP BY c.mst_tour_id " +
            "ORDER BY MIN(c.concert_date_milli)", dayStart(now))
}
