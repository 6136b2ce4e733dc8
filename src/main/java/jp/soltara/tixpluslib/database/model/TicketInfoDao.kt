/*
 * Reads and stores the text that ticket_info keeps for each order number.
 */
package jp.soltara.tixpluslib.database.model

import android.database.sqlite.SQLiteOpenHelper
import jp.soltara.tixpluslib.database.Dao
import jp.soltara.tixpluslib.database.insertRow
import jp.soltara.tixpluslib.database.rows
import jp.soltara.tixpluslib.database.table.TicketInfo

class TicketInfoDao(helper: SQLiteOpenHelper) : Dao(helper) {

    /**
     * An unknown order gives a TicketInfo with this order number and null content, never null.
     */
    fun selectTicketInfoFor(orderNo: String): TicketInfo =
        db.rows(TicketInfo::class.java, "SELECT * FROM ticket_info WHERE order_no = ?", orderNo)
            .firstOrNull() ?: TicketInfo(orderNo, null)

    fun insertTicketInfo(ticketInfo: TicketInfo) {
        db.insertRow("ticket_info", ticketInfo)
    }
}
