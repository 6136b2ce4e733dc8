/*
 * Stores an artist row in the artists table through the insertRow helper on the Dao base's
 * database.
 */
package jp.soltara.tixpluslib.database.model

import android.database.sqlite.SQLiteOpenHelper
import jp.soltara.tixpluslib.database.Dao
import jp.soltara.tixpluslib.database.insertRow
import jp.soltara.tixpluslib.database.table.Artists

class ArtistsDao(helper: SQLiteOpenHelper) : Dao(helper) {
    fun insertArtists(artists: Artists) {
        db.insertRow("artists", artists)
    }
}
