/*
 * Reads a user's name fields and updates the user's vaccine status and warning flag, all by
 * user_id.
 */
package jp.soltara.tixpluslib.database.model

import android.database.sqlite.SQLiteOpenHelper
import jp.soltara.tixpluslib.database.Dao
import jp.soltara.tixpluslib.database.insertRow
import jp.soltara.tixpluslib.database.rows
import jp.soltara.tixpluslib.database.table.Users

class UsersDao(helper: SQLiteOpenHelper) : Dao(helper) {

    /**
     * Holds the five name columns that selectUserNameFor reads, in the same order.
     */
    data class UserName(
        val family_name: String?,
        val firstname: String?,
        val family_name_kana: String?,
        val firstname_kana: String?,
        val nickname: String?
    )

    fun selectUserNameFor(userId: Int): UserName =
        db.rows(UserName::class.java,
            "SELECT family_name, firstname, family_name_kana, firstname_kana, nickname FROM users WHERE user_id = ?",
            userId).firstOrNull() ?: UserName(null, null, null, null, null)

    fun updateVaccinesStatusForUserId(userId: Int, vaccines: Int) {
        db.execSQL("UPDATE users SET vaccines_status = ? WHERE user_id = ?", arrayOf(vaccines, userId))
    }

    fun updateWarningMessageForUserId(userId: Int, showed: Boolean) {
        // Stores the Boolean as 1 for true and 0 for false.
        db.execSQL("UPDATE users SET warning_message_showed = ? WHERE user_id = ?", arrayOf(if (showed) 1 else 0, userId))
    }

    fun insertUsers(users: Users) {
        db.insertRow("users", users)
    }
}
