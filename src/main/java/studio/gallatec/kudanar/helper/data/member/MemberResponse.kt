package studio.gallatec.kudanar.helper.data.member

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * status 1 means the user is a member; message explains any other status.
 */
class MemberResponse: Serializable {
    @SerializedName("status")
    var status: Int = 0

    @SerializedName("message")
    var message: String? = null
}
