/*
 * Gson-mapped body of the tracking response; status stays -1 if the JSON omits it.
 */
package studio.gallatec.kudanar.helper.data.analytics

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class AnalyticsResponse: Serializable {
    @SerializedName("status")
    var status: Int = -1
}
