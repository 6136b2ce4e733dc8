/*
 * Gson model of the response payload: the per-artist data list plus the CMS update and server
 * timestamps, kept as unparsed strings.
 */
package studio.gallatec.kudanar.helper.data.artist

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class Details: Serializable {
    @SerializedName("artist_data")
    var artistDatas: List<ArtistDataItem>? = null

    @SerializedName("cms_last_update")
    var cmsLastUpdate: String? = null

    @SerializedName("server_datetime")
    var serverDatetime: String? = null
}
