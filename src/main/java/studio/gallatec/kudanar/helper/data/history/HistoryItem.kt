/*
 * Serializable history entry that Gson maps from JSON, pairing an artist ID with marker info and a
 * timestamp.
 */
package studio.gallatec.kudanar.helper.data.history

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem

class HistoryItem : Serializable {
    @SerializedName("artist_id")
    var artistId = 0
    @SerializedName("markers_info")
    var markersInfo: MarkersInfoItem? = null
    @SerializedName("time_stamp")
    var timeStamp: Date? = null
    var isSelect = false
}
