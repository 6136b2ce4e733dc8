package studio.gallatec.kudanar.helper.data.artist

import java.io.Serializable

import s7.b_2

class ArtistDataItem: Serializable {
    @b_2("artist_id")
    var artistId: Int = 0

    /**
     * Every field may be null when not supplied.
     */
    @b_2("karmarker_filedata")
    var kARMarkerFileData: KarmarkerFileData? = null

    /**
     * Markerless entries use the same MarkersInfoItem shape as marker entries.
     */
    @b_2("markerless_info")
    var markerlessesInfo: List<MarkersInfoItem>? = null

    @b_2("markers_info")
    var markersInfo: List<MarkersInfoItem>? = null
}
