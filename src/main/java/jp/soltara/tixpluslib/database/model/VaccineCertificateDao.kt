/*
 * Reads and stores a user's vaccine certificate row.
 */
package jp.soltara.tixpluslib.database.model

import android.database.sqlite.SQLiteOpenHelper
import jp.soltara.tixpluslib.database.Dao
import jp.soltara.tixpluslib.database.insertRow
import jp.soltara.tixpluslib.database.rows
import jp.soltara.tixpluslib.database.table.VaccineCertificate

class VaccineCertificateDao(helper: SQLiteOpenHelper) : Dao(helper) {

    /**
     * Gives null when the user has no certificate row or its image_url_base is null.
     */
    fun selectImgStrFor(userId: Int): String? = getVaccineCertificate(userId)?.image_url_base

    fun getVaccineCertificate(userId: Int): VaccineCertificate? =
        db.rows(VaccineCertificate::class.java, "SELECT * FROM vaccine_certificate WHERE user_id = ?", userId)
            .firstOrNull()

    fun insertOrUpdateVaccineCertificate(certificate: VaccineCertificate) {
        db.insertRow("vaccine_certificate", certificate)
    }
}
