/*
 * Serializable markerless entry that Gson maps from JSON. It pairs an artist ID with marker info
 * and holds two flags, for area saving and area-file playback, both false by default.
 */
package studio.gallatec.kudanar.helper.data.markerless

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem

class MarkerlessItem : Serializable {
    @SerializedName("artist_id")
    var artistId = 0
    @SerializedName("markers_info")
    var markerlessInfoItem: MarkersInfoItem? = null
    @SerializedName("is_area_save")
    var isAreaSave = false
    @SerializedName("is_area_file_play")
    var isEnableAreaFilePlay = false
}
