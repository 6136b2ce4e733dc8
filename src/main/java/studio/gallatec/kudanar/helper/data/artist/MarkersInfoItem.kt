package studio.gallatec.kudanar.helper.data.artist

import java.io.Serializable

import s7.b_2

class MarkersInfoItem: Serializable {
    @b_2("code")
    var code: String? = null

    @b_2("conditions")
    var conditions: Conditions? = null

    @b_2("content_info")
    var contentInfo: ContentInfo? = null

    @b_2("end")
    var end: String? = null

    /**
     * width and height are 0 when absent, so check them before dividing by either.
     */
    @b_2("height")
    var height: Int = 0

    @b_2("id")
    var id: Int = 0

    @b_2("kudan_code")
    var kudanCode: String? = null

    /**
     * Marker files reuse ThumbnailFileData, so a change to that type affects both properties.
     */
    @b_2("marker_filedata")
    var markerFiledata: ThumbnailFileData? = null

    @b_2("name")
    var name: String? = null

    @b_2("thumbnail_filedata")
    var thumbnailFiledata: ThumbnailFileData? = null

    @b_2("width")
    var width: Int = 0
}
