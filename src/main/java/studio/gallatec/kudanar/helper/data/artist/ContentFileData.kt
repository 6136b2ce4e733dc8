package studio.gallatec.kudanar.helper.data.artist

import java.io.Serializable

import s7.b_2

class ContentFileData: Serializable {
    @b_2("checksum")
    var checksum: String? = null

    @b_2("download_url")
    var downloadUrl: String? = null

    @b_2("extension")
    var extension: String? = null

    /**
     * fileBytes is a Long, so sizes above Int's 2,147,483,647 bytes still fit.
     */
    @b_2("file_bytes")
    var fileBytes: Long = 0

    @b_2("file_name")
    var fileName: String? = null

    @b_2("format")
    var format: String? = null

    @b_2("id")
    var id: Int = 0

    /**
     * Among the file data types, only this one carries a unitSize.
     */
    @b_2("unit_size")
    var unitSize: UnitSize? = null
}
