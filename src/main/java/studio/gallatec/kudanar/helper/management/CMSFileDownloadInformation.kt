/*
 * Each init method fills this same object from one part of a MarkersInfoItem and returns it, so
 * creating and filling an entry fit in one expression. CMSFileManager supplies the destination
 * path. CMSDownloadManager advances totalBytesRead as bytes arrive and reads the entries to work
 * out its overall percentage.
 */
package studio.gallatec.kudanar.helper.management

import studio.gallatec.kudanar.helper.data.artist.ContentFileData
import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem

/**
 * One file queued for CMSDownloadManager: where it comes from, where it goes (filePath, named
 * fileTitle) and how far its download has got.
 */
class CMSFileDownloadInformation {
    var downloadUrl: String? = null
    var filePath: String? = null
    var fileTitle: String? = null
    /**
     * Expected size in bytes, taken from the file data's fileBytes.
     */
    var fileSize: Long? = 0
    /**
     * init resets this to 0, so filling an object again restarts its count.
     */
    var totalBytesRead: Long? = 0

    fun initMarkerWithMarkersInfoItem(artistId: Int, markersInfoItem: MarkersInfoItem, type: String): CMSFileDownloadInformation {
        // Throws if the item has no marker file data.
        val data = markersInfoItem.markerFiledata!!
        return init(data.downloadUrl, CMSFileManager.getMarkerFileFromMarkersInfoItem(artistId, markersInfoItem).absolutePath, data.fileName, data.fileBytes)
    }

    fun initThumbnailWithMarkersInfoItem(artistId: Int, markersInfoItem: MarkersInfoItem, type: String): CMSFileDownloadInformation {
        // Throws if the item has no thumbnail file data.
        val data = markersInfoItem.thumbnailFiledata!!
        return init(data.downloadUrl, CMSFileManager.getThumbnailFileFromMarkersInfoItem(artistId, markersInfoItem).absolutePath, data.fileName, data.fileBytes)
    }

    /**
     * contentFileData is one file of the item. Its own URL, name and size are used, and the path
     * is built from the artist, the item and that file.
     */
    fun initContentInfoWithMarkersInfoItem(artistId: Int, markersInfoItem: MarkersInfoItem, contentFileData: ContentFileData, type: String): CMSFileDownloadInformation {
        val path = CMSFileManager.getContentFileFromMarkersInfoItem(artistId, markersInfoItem, contentFileData).absolutePath
        return init(contentFileData.downloadUrl, path, contentFileData.fileName, contentFileData.fileBytes)
    }

    /**
     * Overwrites every field and returns this, so the public init methods can return its result
     * directly.
     */
    private fun init(url: String?, path: String, title: String?, size: Long): CMSFileDownloadInformation {
        downloadUrl = url
        filePath = path
        fileTitle = title
        fileSize = size
        totalBytesRead = 0
        return this
    }
}
