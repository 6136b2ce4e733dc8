package studio.gallatec.kudanar.helper.data.analytics

import java.io.Serializable

import s7.b_2

class AnalyticsResponse: Serializable {
    /**
     * status stays -1 until a response sets it.
     */
    @b_2("status")
    var status: Int = -1
}
