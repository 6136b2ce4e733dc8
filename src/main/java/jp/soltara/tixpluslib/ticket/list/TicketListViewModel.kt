/*
 * Holds LoadType, the future-or-past choice and the number sent for it.
 */
package jp.soltara.tixpluslib.ticket.list

class TicketListViewModel {

    /** Which tickets a list shows; type is what the list API is sent. */
    enum class LoadType(val type: Int) {
        FUTURE(0),
        PAST(1)
    }
}
