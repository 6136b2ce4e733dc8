/*
 * QR check fragment with a static configureTab, callable from Java, that receives a TabLayout tab
 * and its position.
 */
package jp.soltara.tixpluslib.ticket.tickets.qrcheck

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout

/** The QR check page; its screen is not part of this tree (type and static member only). */
class QRCheckFragment : Fragment() {
    companion object {
        @JvmStatic
        fun configureTab(tab: TabLayout.Tab, position: Int) {
        }
    }
}
