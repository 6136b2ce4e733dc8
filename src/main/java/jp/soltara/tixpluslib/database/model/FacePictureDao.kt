/*
 * Keeps face-picture rows keyed by user and fpid. One method replaces the stored row, and the
 * other adds a row only when the lookup finds none.
 */
package jp.soltara.tixpluslib.database.model

import android.database.sqlite.SQLiteOpenHelper
import jp.soltara.tixpluslib.database.Dao
import jp.soltara.tixpluslib.database.insertRow
import jp.soltara.tixpluslib.database.rows
import jp.soltara.tixpluslib.database.table.FacePicture

/** One picture row per user and face-picture id. */
class FacePictureDao(helper: SQLiteOpenHelper) : Dao(helper) {

    fun insertOrUpdateFacePicture(facePicture: FacePicture) {
        // Deletes and then inserts. IS lets a null fpid match a row stored with a null fpid, where
        // = would match nothing and leave a second row behind.
        db.execSQL("DELETE FROM face_picture WHERE user_id = ? AND fpid IS ?",
            arrayOf(facePicture.user_id, facePicture.fpid))
        db.insertRow("face_picture", facePicture)
    }

    /** Adds the row a ticket names; a picture already stored for it stays. */
    fun insertOrUpdateFacePictureByTicketList(facePicture: FacePicture) {
        if (selectFacePictureFor(facePicture.fpid, facePicture.user_id) == null) {
            db.insertRow("face_picture", facePicture)
        }
    }

    /**
     * Uses IS for fpid, so a null argument still finds the row that was stored with a null fpid.
     */
    fun selectFacePictureFor(fpid: Int?, userId: Int): FacePicture? =
        db.rows(FacePicture::class.java,
            "SELECT * FROM face_picture WHERE fpid IS ? AND user_id = ?", fpid, userId).firstOrNull()
}
