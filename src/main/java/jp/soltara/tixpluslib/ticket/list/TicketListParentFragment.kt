/*
 * Ticket list fragment with a static q, callable from Java, that takes an instance of this
 * fragment.
 */
package jp.soltara.tixpluslib.ticket.list

import androidx.fragment.app.Fragment

/** The ticket list page; its screen is not part of this tree (type and static member only). */
class TicketListParentFragment : Fragment() {
    companion object {
        @JvmStatic
        fun q(fragment: TicketListParentFragment) {
        }
    }
}
