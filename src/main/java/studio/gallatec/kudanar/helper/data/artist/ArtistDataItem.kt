/*
 * Gson model of one artist's entry, linking the artist id to a KARMarker file and two lists of
 * marker entries.
 */
package studio.gallatec.kudanar.helper.data.artist

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class ArtistDataItem: Serializable {
    @SerializedName("artist_id")
    var artistId: Int = 0

    @SerializedName("karmarker_filedata")
    var kARMarkerFileData: KarmarkerFileData? = null

    /**
     * Marker-less entries share the MarkersInfoItem shape with marked ones.
     */
    @SerializedName("markerless_info")
    var markerlessesInfo: List<MarkersInfoItem>? = null

    @SerializedName("markers_info")
    var markersInfo: List<MarkersInfoItem>? = null
}
