/*
 * Holds the int tags that mark which kind of send is cancelled.
 */
package jp.soltara.tixpluslib

class SoltaRaLibTicket {
    companion object {
        /** What a send being cancelled was; any other tag is a trade. */
        const val CANCEL_DISTRIBUTION = 1
        /**
         * Tag value 2. Any value other than 1 or 2 counts as a trade.
         */
        const val CANCEL_SHARE = 2
    }
}
