/*
 * Top-level Gson model of the marker reply, with a numeric status and either the details payload
 * or an error code and message.
 */
package studio.gallatec.kudanar.helper.data.artist

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class MarkerResponse: Serializable {
    @SerializedName("details")
    var details: Details? = null

    @SerializedName("error_code")
    var errorCode: String? = null

    @SerializedName("error_message")
    var errorMessage: String? = null

    @SerializedName("status")
    var status: Int = 0
}
