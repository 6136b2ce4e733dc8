package jp.soltara.tixpluslib.ticket

import android.view.View
import androidx.appcompat.app.d_2

/** The library's dialog; its screen is not part of this tree (type and static member only). */
class Dialog {
    companion object {
        @JvmStatic
        fun r(dialog: Dialog, alert: d_2, view: View) {
        }
    }
}
