/*
 * Holds library settings that Gson reads from JSON, with each property bound to an upper-case key
 * through @SerializedName. It carries the Kudan key, three variants each of the main and
 * member-auth server URLs, the member-auth service code and ID, and an album name.
 */
package studio.gallatec.kudanar.helper.data.config

import com.google.gson.annotations.SerializedName

data class ARLibConfig(
    @SerializedName("KUDAN_KEY")
    val kudanKey: String,
    @SerializedName("SERVER_URL")
    val serverUrl: String,
    @SerializedName("SERVER_STG_URL")
    val serverUrlStg: String,
    @SerializedName("SERVER_DEV_URL")
    val serverUrlDev: String,
    @SerializedName("SERVER_MEMBER_AUTH_URL")
    val memberAuthServerUrl: String,
    @SerializedName("SERVER_STG_MEMBER_AUTH_URL")
    val memberAuthServerUrlStg: String,
    @SerializedName("SERVER_DEV_MEMBER_AUTH_URL")
    val memberAuthServerUrlDev: String,
    @SerializedName("MEMBER_AUTH_SERVICE_CODE")
    val serviceCode: String,
    @SerializedName("MEMBER_AUTH_SERVICE_ID")
    val serviceID: String,
    @SerializedName("ALBUM_NAME")
    val memberAlbumName: String
)
