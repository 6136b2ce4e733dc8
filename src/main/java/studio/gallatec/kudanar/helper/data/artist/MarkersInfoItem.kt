/*
 * Gson model of one marker entry: its ids and codes, display name, size and end value, plus links
 * to the marker image, thumbnail, content and play conditions.
 */
package studio.gallatec.kudanar.helper.data.artist

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class MarkersInfoItem: Serializable {
    @SerializedName("code")
    var code: String? = null

    @SerializedName("conditions")
    var conditions: Conditions? = null

    @SerializedName("content_info")
    var contentInfo: ContentInfo? = null

    @SerializedName("end")
    var end: String? = null

    /**
     * Width and height default to 0 when the JSON omits them.
     */
    @SerializedName("height")
    var height: Int = 0

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("kudan_code")
    var kudanCode: String? = null

    /**
     * The marker image uses ThumbnailFileData, the same type as the thumbnail below.
     */
    @SerializedName("marker_filedata")
    var markerFiledata: ThumbnailFileData? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("thumbnail_filedata")
    var thumbnailFiledata: ThumbnailFileData? = null

    @SerializedName("width")
    var width: Int = 0
}
