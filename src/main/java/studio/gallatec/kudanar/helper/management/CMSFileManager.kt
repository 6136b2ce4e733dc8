/*
 * Maps downloaded AR content, JSON records and saved pictures to on-device paths and writes
 * bitmaps to storage. Most paths start from the app's external files directory, or from its
 * external cache directory, both read through ARViewActivity.mContext, so that context must be set
 * before any call here. Content for a marker lives under Assets/<artistId>/<markerId>/<fileName>,
 * and the marker-based helpers pick a file from the item's contentFileDatas by exact extension.
 * Many getters create missing folders as a side effect. cacheDataMigration moves assets and JSON
 * records from the cache root to the files root.
 */
package studio.gallatec.kudanar.helper.management

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.google.ar.core.AugmentedImage
import com.google.ar.core.AugmentedImageDatabase
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import studio.gallatec.kudanar.activitys.ARViewActivity
import studio.gallatec.kudanar.config.EtgmARManagement
import studio.gallatec.kudanar.helper.data.artist.ArtistDataItem
import studio.gallatec.kudanar.helper.data.artist.ContentFileData
import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem

object CMSFileManager {
    /**
     * Save the image to the external storage device, so it shows up in the gallery
     * Automatically make folder in the DCIM folder, named by the EtgmARManagement instance (memberAlbumName)
     * On Android SDK 29 and above the image is stored through MediaStore,
     * below that it is written to the file path and registered in MediaStore
     * Return the Uri of the saved image
     */
    @JvmStatic
    fun saveImageToGallery(
        context: Context,
        bitmap: Bitmap,
        name: String,
    ): Uri {
        // Nullable because ContentResolver.openOutputStream may return null on the MediaStore
        // path; the file path always assigns a stream.
        var fOutputStream: OutputStream?
        val imageUri: Uri
        // On API 29+ MediaStore places the file itself, so no direct path to DCIM is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver = context.contentResolver
            val contentValues = ContentValues()
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/${EtgmARManagement.getInstance().memberAlbumName}")
            // Insert returns the new row's content Uri; the !! throws if MediaStore refuses the
            // row, before any bytes are written.
            imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)!!
            fOutputStream = resolver.openOutputStream(imageUri)
        } else {
            val imagesDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator +
                        EtgmARManagement.getInstance().memberAlbumName

            // mkdir creates only the album folder itself, so it relies on the DCIM directory
            // already existing.
            val file = File(imagesDir)
            if (!file.exists()) {
                file.mkdir()
            }
            val authority = context.packageName
            val imageFile = File(imagesDir, "$name.jpg")
            fOutputStream = FileOutputStream(imageFile)
            // The authority must match a FileProvider declared as "<packageName>.provider";
            // getUriForFile throws IllegalArgumentException if the file is outside that provider's
            // configured paths.
            imageUri = FileProvider.getUriForFile(context, "$authority.provider", imageFile)

            val contentValues = ContentValues()
            contentValues.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            contentValues.put(MediaStore.Images.ImageColumns.DATA, imageFile.absolutePath)

            // The row registers the file's absolute path so the gallery can list it; the Uri
            // returned by this insert is discarded and the caller gets the FileProvider Uri
            // instead.
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        }

        fOutputStream?.apply {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, this)
        }
        // If openOutputStream returned null, compress was skipped above and this !! throws a
        // NullPointerException.
        fOutputStream!!.flush()
        fOutputStream.close()
        return imageUri
    }

    @JvmStatic
    fun cacheDataMigration() {
        // Both directory getters create their folder if missing, so resolving the paths already
        // has that side effect.
        val outputDirectory = File(getAssetsFolderDirectory())
        val inputDirectory = File(getAssetsCacheFolderDirectory())

        if (inputDirectory.exists()) {
            // Existing files in the destination with the same relative path are replaced;
            // afterwards the whole cache Assets tree is removed.
            inputDirectory.copyRecursively(outputDirectory, overwrite = true)

            inputDirectory.deleteRecursively()
        }

        val outHistoryJson = fileLocalJsonHistory
        val inHistoryJson = fileLocalCacheJsonHistory

        // A cached history file is moved only when no history file exists at the root yet;
        // otherwise the cache copy is left in place untouched.
        if (inHistoryJson.exists()) {
            if (!outHistoryJson.exists()) {
                inHistoryJson.copyRecursively(outHistoryJson)

                inHistoryJson.deleteRecursively()
            }
        }

        val outMarkerJson = fileLocalMarkerJsonDetail
        val inMarkerJson = fileLocalCacheMarkerJsonDetail

        // Same rule as the history file: an existing root marker file wins and the cached one
        // stays where it is.
        if (inMarkerJson.exists()) {
            if (!outMarkerJson.exists()) {
                inMarkerJson.copyRecursively(outMarkerJson)

                inMarkerJson.deleteRecursively()
            }
        }
    }

    @JvmStatic
    fun createImageFile(): File {
        // Second resolution, so two calls within the same second produce the same name, e.g.
        // "20240101123045.jpg" for both.
        val date = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date())
        // getImageFolderDirectory already ends with a separator, so the timestamp can be appended
        // directly.
        return File(getImageFolderDirectory() + date + ".jpg")
    }

    @JvmStatic
    fun createImageFileName(): String {
        return SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date())
    }

    @JvmStatic
    fun deleteFileIfExists(file: File) {
        // deleteRecursively also removes a directory together with everything inside it.
        if (file.exists()) {
            file.deleteRecursively()
        }
    }

    @JvmStatic
    fun deleteFileIfExists(filePath: String) {
        val file = File(filePath)
        if (file.exists()) {
            file.deleteRecursively()
        }
    }

    @JvmStatic
    fun getARImageTrackableFromARImageTrackableName(
        trackableDatabase: AugmentedImageDatabase,
        name: String
    ): AugmentedImage? {
        return null
    }

    @JvmStatic
    fun getAllTotalBytesRead(fileDownloadInformation: List<CMSFileDownloadInformation?>) : Long {
        // Sums bytes read over every entry; the !! throws if an entry or its totalBytesRead is
        // null. Example: entries with 100 and 250 give 350.
        val result = fileDownloadInformation.sumByLong { it?.totalBytesRead!! }
        return result
    }

    @JvmStatic
    fun getAllTotalFileSize(fileDownloadInformation: List<CMSFileDownloadInformation?>) : Long {
        // Same summation over fileSize, so the ratio of the two sums gives the combined download
        // progress.
        val result = fileDownloadInformation.sumByLong { it?.fileSize!! }
        return result
    }

    /**
     * Cache-side twin of getAssetsFolderDirectory; the returned path ends with a separator.
     */
    private fun getAssetsCacheFolderDirectory(): String {
        val separator = File.separator
        val assetsFolder = File(getRootCacheDirectory() + separator + "Assets")
        if (!assetsFolder.exists()) {
            assetsFolder.mkdirs()
        }
        val assetsPath = assetsFolder.absolutePath + separator
        return assetsPath
    }

    @JvmStatic
    fun getCacheFullPath(name: String): String {
        // Returns a path for "<name>.png" in the external cache, deleting any old file of that
        // name so the caller writes fresh.
        val cacheDir: File? = ARViewActivity.mContext.externalCacheDir
        val cPath = cacheDir.toString()
        val cDirectory = File(cPath)
        if (!cDirectory.exists()) {
            cDirectory.mkdirs()
        }
        val fileName = "$name.png"
        val file = File(cDirectory, fileName)

        if (file.exists()) {
            file.delete()
        }
        return file.absolutePath
    }

    @JvmStatic
    fun getContent3DModelFileFromMarkersInfoItem(
        artistId: Int,
        markersInfoItem: MarkersInfoItem,
    ): File? {
        // Example: artistId 12, marker id 7, model "m.armodel" gives ".../Assets/12/7/m.armodel".
        // Existence of the file is not checked.
        val dataStamp3dModel =
            getContentFileData3DModelFromMarkersInfoItem(markersInfoItem)
        val separator = File.separator
        if (dataStamp3dModel != null) {
            val stampArFile = File(
                getAssetsFolderDirectory()
                        + artistId
                        + separator + markersInfoItem.id
                        + separator + dataStamp3dModel.fileName
            )
            return stampArFile
        }
        return null
    }

    @JvmStatic
    fun getContent3DMovieFileFromMarkersInfoItem(
        artistId: Int,
        markersInfoItem: MarkersInfoItem,
    ): File? {
        // Same layout as the model file, using the first "mp4" entry; null when the item lists
        // none.
        val dataStamp3dMovie =
            getContentFileData3DMovieFromMarkersInfoItem(markersInfoItem)
        val separator = File.separator
        if (dataStamp3dMovie != null) {
            val stampArFile = File(
                getAssetsFolderDirectory()
                        + artistId
                        + separator + markersInfoItem.id
                        + separator + dataStamp3dMovie.fileName
            )
            return stampArFile
        }
        return null
    }

    @JvmStatic
    fun getContent3DTextureFileFromMarkersInfoItem(
        artistId: Int,
        markersInfoItem: MarkersInfoItem,
    ): File? {
        // Same layout, using the texture chosen by getContentFileData3DTextureFromMarkersInfoItem.
        val dataStamp3dTexture =
            getContentFileData3DTextureFromMarkersInfoItem(markersInfoItem)
        val separator = File.separator
        if (dataStamp3dTexture != null) {
            val stampArFile = File(
                getAssetsFolderDirectory()
                        + artistId
                        + separator + markersInfoItem.id
                        + separator + dataStamp3dTexture.fileName
            )
            return stampArFile
        }
        return null
    }

    @JvmStatic
    fun getContentFileData3DModelFromMarkersInfoItem(
        markersInfoItem: MarkersInfoItem,
    ) : ContentFileData? {
        val listfileData: MutableList<ContentFileData> = mutableListOf()
        // Throws if contentInfo or its file list is null; an empty list just yields null below.
        markersInfoItem.contentInfo!!
            .contentFileDatas!!.forEach {
            // Extensions are compared exactly and case-sensitively, without a leading dot; only
            // the first match is returned.
            if (it.extension == "armodel") {
                listfileData.add(it)
            }
        }
        if (listfileData.isNotEmpty()) {
            return listfileData[0]
        }
        return null
    }

    private fun getContentFileData3DMovieFromMarkersInfoItem(
        markersInfoItem: MarkersInfoItem,
        ): ContentFileData? {
        val listfileData: MutableList<ContentFileData> = mutableListOf()
        markersInfoItem.contentInfo!!
            .contentFileDatas!!.forEach {
            if (it.extension == "mp4") {
                listfileData.add(it)
            }
        }
        if (listfileData.isNotEmpty()) {
            return listfileData[0]
        }
        return null
    }


    // A png texture is preferred; the first jpeg is used only when there is no png
    private fun getContentFileData3DTextureFromMarkersInfoItem(
        markersInfoItem: MarkersInfoItem,
        ): ContentFileData? {
        val listfileData: MutableList<ContentFileData> = mutableListOf()
        markersInfoItem.contentInfo!!
            .contentFileDatas!!.forEach {
                // Two separate passes put every png ahead of every jpeg in the list, which is what
                // makes index 0 the png when both exist. Only "jpeg" is accepted, not "jpg".
                if (it.extension == "png") {
                    listfileData.add(it)
                }
            }

        markersInfoItem.contentInfo!!
            .contentFileDatas!!.forEach {
                if (it.extension == "jpeg") {
                    listfileData.add(it)
                }
            }

        if (listfileData.isNotEmpty()) {
            return listfileData[0]
        }
        return null
    }

    private fun getContentFileDataStampFromMarkersInfoItem(
        markersInfoItem: MarkersInfoItem,
        ): ContentFileData? {
        val listfileData: MutableList<ContentFileData> = mutableListOf()
        markersInfoItem.contentInfo!!
            .contentFileDatas!!.forEach {
                // The stamp is the first entry whose extension is exactly "zip".
                if (it.extension == "zip") {
                    listfileData.add(it)
                }
            }
        if (listfileData.isNotEmpty()) {
            return listfileData[0]
        }
        return null
    }

    @JvmStatic
    fun getContentFileFromMarkersInfoItem(
        artistId: Int,
        markersInfoItem: MarkersInfoItem,
    ): File {
        // Uses the first listed content file whatever its extension; an empty list throws
        // IndexOutOfBoundsException.
        return getContentFileFromMarkersInfoItem(
            artistId,
            markersInfoItem,
            markersInfoItem.contentInfo!!
                .contentFileDatas!![0]
        )
    }

    @JvmStatic
    fun getContentFileFromMarkersInfoItem(
        artistId: Int,
        markersInfoItem: MarkersInfoItem,
        contentFileData: ContentFileData,
    ): File {
        val contentFolder =
            getContentFolderFromMarkersInfoItem(artistId, markersInfoItem)
        return File(
            contentFolder.absolutePath
                    + File.separator + contentFileData.fileName
        )
    }

    @JvmStatic
    fun getContentFolderFromMarkersInfoItem(
        artistId: Int,
        markersInfoItem: MarkersInfoItem,
    ): File {
        // Same Assets/<artistId>/<markerId> layout as the other content paths, without a trailing
        // separator.
        return File(getAssetsFolderDirectory() + artistId + File.separator + markersInfoItem.id)
    }

    @JvmStatic
    fun getContentStampUnZipFolderFromMarkersInfoItem(
        artistId: Int,
        markersInfoItem: MarkersInfoItem,
    ): File? {
        var stampArFile: File? = null
        val dataStampZip =
            getContentFileDataStampFromMarkersInfoItem(markersInfoItem)
        val separator = File.separator
        if (dataStampZip != null) {
            stampArFile = File(
                getAssetsFolderDirectory()
                        + artistId
                        + separator + markersInfoItem.id
                        + separator
                        + dataStampZip.fileName!!.replace(".zip", "")
            )
        }
        return stampArFile
    }

    @JvmStatic
    fun getContentStampZipFileFromMarkersInfoItem(
        artistId: Int,
        markersInfoItem: MarkersInfoItem,
    ): File? {
        val dataStampZip =
            getContentFileDataStampFromMarkersInfoItem(markersInfoItem)
        val separator = File.separator
        if (dataStampZip != null) {
            val stampArFile = File(
                getAssetsFolderDirectory()
                        + artistId
                        + separator + markersInfoItem.id
                        + separator + dataStampZip.fileName
            )
            return stampArFile
        }
        return null
    }

    @JvmStatic
    fun getContentStringUrlFromMarkersInfoItem(
        context: Context,
        artistId: Int,
        markersInfoItem: MarkersInfoItem
    ): String? {
        var stringUrl: String? = null
        // The first content file is expected to hold a URL as text.
        val fileUrl: File = getContentFileFromMarkersInfoItem(
            artistId,
            markersInfoItem
        )
        // A missing file yields null rather than an empty string.
        if (fileUrl.exists()) {
            val uri = Uri.fromFile(fileUrl)
            stringUrl = readTextFile(context, uri)
        }
        return stringUrl
    }

    @JvmStatic
    fun getFileDownloadInformation(tempFdl: CMSFileDownloadInformation) : File {
        // Only the parent folder of filePath is used; the returned file is named by fileTitle
        // instead of filePath's own name.
        val currentPath = File(tempFdl.filePath!!)
        val baseDir = currentPath.parentFile
        // Creating the parent here lets a download stream be opened on the returned file directly.
        if (!baseDir.exists()) {
            baseDir.mkdirs()
        }
        return File(baseDir, tempFdl.fileTitle!!)
    }

    @JvmStatic
    private val fileLocalCacheJsonHistory: File
        get() = File(getRootCacheDirectory() + File.separator + "data_history.json")

    @JvmStatic
    private val fileLocalCacheMarkerJsonDetail: File
        get() = File(getRootCacheDirectory() + File.separator + "data_marker.json")

    @JvmStatic
    val fileLocalJsonHistory: File
        get() = File(getRootFolderDirectory() + File.separator + "data_history.json")

    @JvmStatic
    val fileLocalMarkerJsonDetail: File
        get() = File(getRootFolderDirectory() + File.separator + "data_marker.json")

    @JvmStatic
    val fileLocalMarkerlessJsonDetail: File
        get() = File(getRootFolderDirectory() + File.separator + "data_markerless.json")

    @JvmStatic
    fun getMarkerCompletedFileFromArtist(artistDataItem: ArtistDataItem): File {
        // Resolves to the same Assets/<artistId>/completed.txt path as getMarkerCompletedTextFile
        // below.
        return File(getRootArtistFolder(artistDataItem) + File.separator + "completed.txt")
    }

    @JvmStatic
    fun getMarkerCompletedTextFile(artistDataItem: ArtistDataItem): File {
        return File(
            getAssetsFolderDirectory()
                    + artistDataItem.artistId
                    + File.separator + "completed.txt"
        )
    }

    @JvmStatic
    fun getMarkerFileFromArtist(artistDataItem: ArtistDataItem): File {
        // Throws if the artist has no kARMarkerFileData; the marker file sits in the artist
        // folder, not a marker subfolder.
        return File(
            getRootArtistFolder(artistDataItem)
                    + File.separator + artistDataItem.kARMarkerFileData!!.fileName
        )
    }

    @JvmStatic
    fun getMarkerFileFromMarkersInfoItem(
        artistId: Int,
        markersInfoItem: MarkersInfoItem
    ): File {
        val contentFolder = getContentFolderFromMarkersInfoItem(
            artistId,
            markersInfoItem
        )
        // Unlike getMarkerFileFromArtist, this looks inside the per-marker content folder.
        return File(
            contentFolder.absolutePath + File.separator
                    + markersInfoItem.markerFiledata!!.fileName
        )
    }

    private fun getRootArtistFolder(artistDataItem: ArtistDataItem): String? {
        // The assets path already ends with a separator, so this gives ".../Assets/12" for artist
        // 12 with no trailing separator; callers add one.
        return getAssetsFolderDirectory() + artistDataItem.artistId
    }

    private fun getRootCacheDirectory(): String {
        // externalCacheDir is null when shared storage is unavailable, and the !! then throws.
        val cacheFolder: File = ARViewActivity.mContext.externalCacheDir!!

        if (!cacheFolder.exists()) {
            cacheFolder.mkdirs()
        }
        return cacheFolder.absolutePath
    }

    @JvmStatic
    fun getThumbnailFileFromMarkersInfoItem(
        artistId: Int,
        markersInfoItem: MarkersInfoItem
    ): File {
        val contentFolder =
            getContentFolderFromMarkersInfoItem(artistId, markersInfoItem)
        // Throws if the item has no thumbnailFiledata.
        return File(
            contentFolder.absolutePath + File.separator
                    + markersInfoItem.thumbnailFiledata!!.fileName
        )
    }

    @JvmStatic
    fun getUriFromFileDownloadInformation(tempFdl: CMSFileDownloadInformation) : Uri {
        val file = getFileDownloadInformation(tempFdl)
        return Uri.fromFile(file)
    }

    private fun readTextFile(context: Context, uri: Uri): String {
        val builder = StringBuilder()
        var reader: BufferedReader? = null

        try {
            val inputStream = context.contentResolver.openInputStream(uri)
            // Decodes with the platform default charset.
            reader = BufferedReader(InputStreamReader(inputStream))
            var line: String?

            while (reader.readLine().also { line = it } != null) {
                // readLine strips line breaks and none are re-added, so "a\nb" comes back as "ab".
                builder.append(line)
            }
        } catch (e: IOException) {
            // On a read error the text read so far is returned
        } finally {
            if (reader != null) {
                try {
                    // A failure on close is ignored so the text already read is still returned.
                    reader.close()
                } catch (e: IOException) {
                }
            }
        }

        return builder.toString()
    }

    @JvmStatic
    fun saveImage(image: Bitmap, filePath: String): String? {
        // The parent folder is not created here, and the data is JPEG whatever extension filePath
        // has.
        val pictureFile = File(filePath)
        val result = pictureFile.absolutePath
        // The absolute path is returned only when the write succeeded, and null otherwise.
        try {
            val fos = FileOutputStream(pictureFile)
            val saved = image.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.close()
            if (!saved) return null
        } catch (error: Exception) {
            return null
        }
        return result
    }

    @JvmStatic
    fun saveImageCacheDir(finalBitmap: Bitmap, name: String): String? {
        // Writes "<name>.jpg" straight into the external cache root, not the cache Assets folder.
        val cacheDir: File? = ARViewActivity.mContext.externalCacheDir
        val cPath = cacheDir.toString()
        val cDirectory = File(cPath)
        if (!cDirectory.exists()) {
            cDirectory.mkdirs()
        }
        val fileName = "$name.jpg"
        val file = File(cDirectory, fileName)

        // An existing file with the same name is removed first. Null is returned if the write below
        // throws or the bitmap is not written whole.
        if (file.exists()) {
            file.delete()
        }

        try {
            val out = FileOutputStream(file)
            val saved = finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            // Flushed and closed before the result is checked, so a failed compress still leaves
            // the stream closed.
            out.flush()
            out.close()
            if (!saved) return null
        } catch (e: Exception) {
            return null
        }
        return file.absolutePath
    }

    /**
     * The declared return type is nullable, but a non-null path ending with a separator is always
     * returned.
     */
    fun getAssetsFolderDirectory(): String? {
        val separator = File.separator
        val assetsFolder = File(getRootFolderDirectory() + separator + "Assets")
        if (!assetsFolder.exists()) {
            assetsFolder.mkdirs()
        }
        val assetsPath = assetsFolder.absolutePath + separator
        return assetsPath
    }

    /**
     * A folder named by memberAlbumName under the app's files root, not the public DCIM album used
     * by saveImageToGallery.
     */
    fun getImageFolderDirectory(): String? {
        val separator = File.separator
        val assetsFolder =
            File(getRootFolderDirectory() + separator + EtgmARManagement.getInstance().memberAlbumName)
        if (!assetsFolder.exists()) {
            assetsFolder.mkdirs()
        }
        val assetsPath = assetsFolder.absolutePath + separator
        return assetsPath
    }

    fun getMarkerDataFileFromArtist(artistDataItem: ArtistDataItem, markerInfo: MarkersInfoItem) : File {
        // Looks in the artist folder directly, unlike getMarkerFileFromMarkersInfoItem, which uses
        // the marker subfolder.
        return File(getRootArtistFolder(artistDataItem) + File.separator + markerInfo.markerFiledata!!.fileName)
    }

    fun getRootFolderDirectory(): String {
        // getExternalFilesDir returns null when storage is unavailable, and the !! then throws;
        // every root-based path depends on this call.
        val externalStorage: File =
            ARViewActivity.mContext.getExternalFilesDir(null)!!
        if (!externalStorage.exists()) {
            externalStorage.mkdirs()
        }
        return externalStorage.absolutePath
    }

    fun getThumbFileFromArtist(artistDataItem: ArtistDataItem, markerInfo: MarkersInfoItem) : File {
        // Thumbnail in the artist folder; getThumbnailFileFromMarkersInfoItem looks in the marker
        // subfolder instead.
        return File(getRootArtistFolder(artistDataItem) + File.separator + markerInfo.thumbnailFiledata!!.fileName)
    }

    /**
     * An empty iterable gives 0, and Long addition wraps silently on overflow instead of throwing.
     */
    inline fun <T> Iterable<T>.sumByLong(selector: (T) -> Long): Long {
        var sum: Long = 0
        for (element in this)
            sum += selector(element)
        return sum
    }
}
