package studio.gallatec.kudanar.helper.data.artist

import java.io.Serializable

import s7.b_2

class MarkerResponse: Serializable {
    @b_2("details")
    var details: Details? = null

    @b_2("error_code")
    var errorCode: String? = null

    @b_2("error_message")
    var errorMessage: String? = null

    /**
     * status defaults to 0 here, not -1 as in AnalyticsResponse.
     */
    @b_2("status")
    var status: Int = 0
}
