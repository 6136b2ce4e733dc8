/*
 * Activity dialog type with two static methods, r and q, reachable from Java through @JvmStatic.
 * Each takes this dialog type, an AlertDialog and a view, with the parameters in a different
 * order.
 */
package jp.soltara.tixpluslib.ticket

import android.view.View
import androidx.appcompat.app.AlertDialog

/** The library's activity dialog; its screen is not part of this tree (type and static members only). */
class DialogForActivity {
    companion object {
        @JvmStatic
        fun r(alert: AlertDialog, dialog: DialogForActivity, view: View) {
        }

        @JvmStatic
        fun q(dialog: DialogForActivity, alert: AlertDialog, view: View) {
        }
    }
}
