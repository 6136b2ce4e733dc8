/*
 * Keeps stamp and cancel operations in a local queue, one row per ticket, and returns the queue in
 * id order. SoltaraHelper.stampTicketsDelay reads the whole queue with selectAll, posts it, and
 * deletes the rows by ticket id once the server answers with success.
 */
package jp.soltara.tixpluslib.database.model

import android.database.sqlite.SQLiteOpenHelper
import jp.soltara.tixpluslib.database.Dao
import jp.soltara.tixpluslib.api.service.StampTicketApi
import jp.soltara.tixpluslib.database.insertRow
import jp.soltara.tixpluslib.database.rows
import jp.soltara.tixpluslib.database.table.ConsumptionTicket
import jp.soltara.tixpluslib.database.texts

/** Stamps and cancels kept until the server takes them. */
class ConsumptionTicketDao(helper: SQLiteOpenHelper) : Dao(helper) {

    /**
     * Writes one row per ticket id, and every row carries the same stamp, operation name and
     * times. The id is passed as 0, and an empty list writes nothing.
     */
    fun saveConsumptionTicketFor(
        tkids: List<Int>,
        stampId: Int?,
        operation: StampTicketApi.StampOperation,
        executedAt: String?,
        deletedAt: Long?
    ) {
        for (tkid in tkids) {
            db.insertRow("consumption_ticket",
                ConsumptionTicket(0, tkid.toString(), stampId, operation.name, executedAt, deletedAt))
        }
    }

    /**
     * Matches the text form that saveConsumptionTicketFor stores, so callers pass the ticket id as
     * a decimal string.
     */
    fun checkLocalStampedTicketsExist(tkid: String): Boolean =
        db.texts("SELECT 1 FROM consumption_ticket WHERE tkid = ? LIMIT 1", tkid).isNotEmpty()

    fun deleteByTkid(tkid: String) {
        db.execSQL("DELETE FROM consumption_ticket WHERE tkid = ?", arrayOf(tkid))
    }

    fun selectAll(): List<ConsumptionTicket> =
        db.rows(ConsumptionTicket::class.java, "SELECT * FROM consumption_ticket ORDER BY id")
}
