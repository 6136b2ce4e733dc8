/*
 * Reads the concert, tour and artist fields of one concert for a ticket page.
 */
package jp.soltara.tixpluslib.database.model

import android.database.sqlite.SQLiteOpenHelper
import jp.soltara.tixpluslib.database.Dao
import jp.soltara.tixpluslib.database.rows

class TicketPageDao(helper: SQLiteOpenHelper) : Dao(helper) {

    /** What a ticket page shows of its concert and tour. */
    data class ConcertTour(
        val name: String?,
        val venue_name: String?,
        val concert_date_year: String?,
        val concert_date_month: String?,
        val concert_date_day: String?,
        val concert_date_week_of_day: String?,
        val tour_title: String?,
        val tour_img: String?,
        val name_visible: String?
    )

    fun selectCommonItemsFor(cid: Int): ConcertTour =
        db.rows(ConcertTour::class.java,
            "SELECT c.name, c.venue_name, c.concert_date_year, c.concert_date_month, c.concert_date_day, " +
                "c.concert_date_week_of_day, t.tour_title, t.tour_img, a.name_visible FROM concerts c " +
                "LEFT JOIN tours t ON t.tour_id = c.mst_tour_id LEFT JOIN artists a ON a.artist_id = t.artist_id " +
                "WHERE c.mst_concert_id = ?", cid)
            .firstOrNull() ?: ConcertTour(null, null, null, null, null, null, null, null, null)
}
