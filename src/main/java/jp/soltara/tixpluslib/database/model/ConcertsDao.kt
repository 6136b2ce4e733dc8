/*
 * Reads single values of one concert, chosen by mst_concert_id, and stores concert rows through
 * insertRow.
 */
package jp.soltara.tixpluslib.database.model

import android.database.sqlite.SQLiteOpenHelper
import jp.soltara.tixpluslib.database.Dao
import jp.soltara.tixpluslib.database.insertRow
import jp.soltara.tixpluslib.database.rows
import jp.soltara.tixpluslib.database.table.Concerts
import jp.soltara.tixpluslib.database.texts

class ConcertsDao(helper: SQLiteOpenHelper) : Dao(helper) {

    data class MapCoordinate(val venue_latitude: String?, val venue_longitude: String?)

    /**
     * Gives an empty string when no concert has this id or its color column is null.
     */
    fun selectConcertColorFor(cid: Int): String =
        db.texts("SELECT concert_color FROM concerts WHERE mst_concert_id = ?", cid).firstOrNull() ?: ""

    /**
     * An unknown concert gives both coordinates null, so callers always get an object and must
     * check each field on its own.
     */
    fun selectMapCoordinateFor(cid: Int): MapCoordinate =
        db.rows(MapCoordinate::class.java,
            "SELECT venue_latitude, venue_longitude FROM concerts WHERE mst_concert_id = ?", cid)
            .firstOrNull() ?: MapCoordinate(null, null)

    fun insertConcerts(concerts: Concerts) {
        db.insertRow("concerts", concerts)
    }
}
