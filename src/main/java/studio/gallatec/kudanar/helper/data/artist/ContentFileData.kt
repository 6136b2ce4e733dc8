/*
 * Gson model of one downloadable content file: URL, name, extension, format, byte size, checksum
 * and id, plus an optional unit size.
 */
package studio.gallatec.kudanar.helper.data.artist

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class ContentFileData: Serializable {
    @SerializedName("checksum")
    var checksum: String? = null

    @SerializedName("download_url")
    var downloadUrl: String? = null

    @SerializedName("extension")
    var extension: String? = null

    /**
     * A Long, so sizes past the Int range still parse; 0 when absent.
     */
    @SerializedName("file_bytes")
    var fileBytes: Long = 0

    @SerializedName("file_name")
    var fileName: String? = null

    @SerializedName("format")
    var format: String? = null

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("unit_size")
    var unitSize: UnitSize? = null
}
