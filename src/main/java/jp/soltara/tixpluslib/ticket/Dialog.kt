/*
 * Dialog type with one static method r, callable from Java, that takes the dialog, an AlertDialog
 * and a view.
 */
package jp.soltara.tixpluslib.ticket

import android.view.View
import androidx.appcompat.app.AlertDialog

/** The library's dialog; its screen is not part of this tree (type and static member only). */
class Dialog {
    companion object {
        @JvmStatic
        fun r(dialog: Dialog, alert: AlertDialog, view: View) {
        }
    }
}
