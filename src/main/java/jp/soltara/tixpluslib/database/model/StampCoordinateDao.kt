/*
 * Reads the coordinate rows of one stamp in id order and stores new coordinate rows.
 */
package jp.soltara.tixpluslib.database.model

import android.database.sqlite.SQLiteOpenHelper
import jp.soltara.tixpluslib.database.Dao
import jp.soltara.tixpluslib.database.insertRow
import jp.soltara.tixpluslib.database.rows
import jp.soltara.tixpluslib.database.table.StampCoordinate

class StampCoordinateDao(helper: SQLiteOpenHelper) : Dao(helper) {

    fun selectStampCoordinatesFor(stampId: Int): List<StampCoordinate> =
        db.rows(StampCoordinate::class.java,
            "SELECT * FROM stamp_coordinate WHERE mst_stamp_id = ? ORDER BY id", stampId)

    fun insertOrUpdateStampCoordinate(coordinates: List<StampCoordinate>) {
        // Calls insertRow once per element, in list order; an empty list writes nothing.
        coordinates.forEach { db.insertRow("stamp_coordinate", it) }
    }
}
