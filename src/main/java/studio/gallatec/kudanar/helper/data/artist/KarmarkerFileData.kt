/*
 * Gson model of an artist's KARMarker file: download URL, name, extension, format, size in bytes,
 * checksum and id. It has the same fields as ThumbnailFileData but is its own type.
 */
package studio.gallatec.kudanar.helper.data.artist

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class KarmarkerFileData: Serializable {
    @SerializedName("checksum")
    var checksum: String? = null

    @SerializedName("download_url")
    var downloadUrl: String? = null

    @SerializedName("extension")
    var extension: String? = null

    @SerializedName("file_bytes")
    var fileBytes: Long = 0

    @SerializedName("file_name")
    var fileName: String? = null

    @SerializedName("format")
    var format: String? = null

    @SerializedName("id")
    var id: Int = 0
}
