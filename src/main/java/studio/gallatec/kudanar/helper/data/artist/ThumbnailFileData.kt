package studio.gallatec.kudanar.helper.data.artist

import java.io.Serializable

import s7.b_2

/**
 * Also used for markerFiledata in MarkersInfoItem, not only for thumbnails.
 */
class ThumbnailFileData: Serializable {
    @b_2("checksum")
    var checksum: String? = null

    @b_2("download_url")
    var downloadUrl: String? = null

    @b_2("extension")
    var extension: String? = null

    @b_2("file_bytes")
    var fileBytes: Long = 0

    @b_2("file_name")
    var fileName: String? = null

    @b_2("format")
    var format: String? = null

    @b_2("id")
    var id: Int = 0
}
