/*
 * Stores a tour row in the tours table through the insertRow helper on the Dao base's database.
 */
package jp.soltara.tixpluslib.database.model

import android.database.sqlite.SQLiteOpenHelper
import jp.soltara.tixpluslib.database.Dao
import jp.soltara.tixpluslib.database.insertRow
import jp.soltara.tixpluslib.database.table.Tours

class ToursDao(helper: SQLiteOpenHelper) : Dao(helper) {
    fun insertTours(tours: Tours) {
        db.insertRow("tours", tours)
    }
}
