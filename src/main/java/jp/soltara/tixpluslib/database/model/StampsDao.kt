/*
 * Reads single text columns of a stamp by mst_stamp_id, finds the stamp used by a ticket kind, and
 * stores stamp rows.
 */
package jp.soltara.tixpluslib.database.model

import android.database.sqlite.SQLiteOpenHelper
import jp.soltara.tixpluslib.database.Dao
import jp.soltara.tixpluslib.database.insertRow
import jp.soltara.tixpluslib.database.ints
import jp.soltara.tixpluslib.database.table.Stamps
import jp.soltara.tixpluslib.database.texts

class StampsDao(helper: SQLiteOpenHelper) : Dao(helper) {

    fun selectStampImgFor(stampId: Int): String = stampColumn("stamp_image_url", stampId)

    fun selectStampPasscodeFor(stampId: Int): String = stampColumn("stamp_passcode", stampId)

    fun selectStampCancelPasscodeFor(stampId: Int): String = stampColumn("stamp_cancel_passcode", stampId)

    private fun stampColumn(column: String, stampId: Int): String =
        db.texts("SELECT $column FROM stamps WHERE mst_stamp_id = ?", stampId).firstOrNull() ?: ""

    /** The stamp of the ticket of a concert and precede id. */
    fun selectStampIdFor(cid: Int, pre: Int): Int? =
        db.ints("SELECT mst_stamp_id FROM tickets WHERE mst_concert_id = ? AND precede_id = ? AND mst_stamp_id IS NOT NULL",
            cid, pre).firstOrNull()

    fun insertStamps(stamps: Stamps) {
        db.insertRow("stamps", stamps)
    }
}
