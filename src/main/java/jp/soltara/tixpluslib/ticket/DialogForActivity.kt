package jp.soltara.tixpluslib.ticket

import android.view.View
import androidx.appcompat.app.d_2

/** The library's activity dialog; its screen is not part of this tree (type and static members only). */
class DialogForActivity {
    companion object {
        @JvmStatic
        fun r(alert: d_2, dialog: DialogForActivity, view: View) {
        }

        @JvmStatic
        fun q(dialog: DialogForActivity, alert: d_2, view: View) {
        }
    }
}
