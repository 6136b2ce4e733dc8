/*
 * The two public entry points pass their list and a completion action to one private download
 * routine. That routine runs the whole queue on a new thread and posts every listener call through
 * a main-looper Handler. Files are fetched in order, and the byte counters on each
 * CMSFileDownloadInformation feed one combined percentage. The first failure ends the queue, and
 * then only couldNotDownloadFile is posted. Completion is posted only after every file, and any
 * archive among them, has been written.
 */
package studio.gallatec.kudanar.helper.management

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipInputStream
import studio.gallatec.kudanar.helper.api.APIClient
import studio.gallatec.kudanar.helper.api.APIInterface
import studio.gallatec.kudanar.helper.data.artist.Details
import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem

/**
 * Downloads a queue of files one after another on a worker thread. Progress, completion and
 * errors are reported on the main thread. A downloaded ".zip" is unpacked into a folder of the
 * same name without ".zip", next to it.
 */
class CMSDownloadManager(private val listener: CMSDownloadManagerInterface, private val context: Context) {

    /**
     * Bound to the main looper, so listener calls run on the UI thread whichever thread posts
     * them.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun downloadTrackables(fileDownloadInformation: ArrayList<CMSFileDownloadInformation>?, details: Details?) {
        // A null list counts as empty: startDownload and then finishedKARMarkerDownload are posted
        // without any request.
        download(fileDownloadInformation ?: ArrayList()) { listener.finishedKARMarkerDownload() }
    }

    fun downloadContent(fileDownloadInformation: ArrayList<CMSFileDownloadInformation>?, artistId: Int, markersInfoItem: MarkersInfoItem) {
        // The artist id and MarkersInfoItem are captured and handed back unchanged through
        // finishedContentDownload.
        download(fileDownloadInformation ?: ArrayList()) { listener.finishedContentDownload(artistId, markersInfoItem) }
    }

    private fun download(files: ArrayList<CMSFileDownloadInformation>, finished: () -> Unit) {
        // Posted before the thread starts, so startDownload reaches the listener ahead of any
        // progress or result.
        mainHandler.post { listener.startDownload() }
        Thread {
            try {
                // One service serves every file, and the blocking execute() calls below stay on
                // this worker thread.
                val service = APIClient.getClient(context).create(APIInterface::class.java)
                // -1 can never be a computed percentage, so the first chunk always posts progress,
                // even 0.
                var percent = -1
                for (info in files) {
                    // Requests run one at a time. A null downloadUrl throws here and ends the
                    // queue like any other failure.
                    val response = service.download(info.downloadUrl!!).execute()
                    if (!response.isSuccessful) {
                        // A non-2xx answer becomes an IOException whose message, the status code
                        // and URL, is what couldNotDownloadFile receives.
                        throw IOException("${response.code()} ${info.downloadUrl}")
                    }
                    val file = CMSFileManager.getFileDownloadInformation(info)
                    response.body()!!.byteStream().use { input ->
                        FileOutputStream(file).use { output ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val read = input.read(buffer)
                                if (read < 0) break
                                output.write(buffer, 0, read)
                                // Adds this chunk to its own entry, and the percentage below is
                                // computed over all entries.
                                info.totalBytesRead = info.totalBytesRead!! + read
                                val total = CMSFileManager.getAllTotalFileSize(files)
                                // Multiplying before dividing keeps integer precision: 300000
                                // bytes read against a total of 1200000 gives 25. A total of 0
                                // gives 0 instead of dividing by zero.
                                val now = if (total > 0) (CMSFileManager.getAllTotalBytesRead(files) * 100 / total).toInt() else 0
                                // Posts only when the whole number changes, so a large file sends
                                // about a hundred updates instead of one for every 8 KB chunk.
                                if (now != percent) {
                                    percent = now
                                    // now is a fresh val for each chunk, so the posted lambda
                                    // keeps its own value even if percent changes before it runs.
                                    mainHandler.post { listener.progressDownload(now) }
                                }
                            }
                        }
                    }
                    // An archive is unpacked right after its own download and before the next file
                    // starts. An unzip error ends the queue too.
                    if (file.name.endsWith(".zip")) {
                        unzip(file)
                    }
                }
                mainHandler.post(finished)
            } catch (e: Exception) {
                // Any Exception from the network, the disk or unzipping ends up here. Files
                // already written stay on disk.
                mainHandler.post { listener.couldNotDownloadFile(e.localizedMessage ?: e.toString()) }
            }
        }.start()
    }

    // Entries are written flat into the folder, by their file names only.
    private fun unzip(zipFile: File) {
        // For "a.zip" the folder is "a" in the same directory, and mkdirs changes nothing if the
        // folder exists.
        val folder = File(zipFile.parentFile, zipFile.name.removeSuffix(".zip"))
        folder.mkdirs()
        ZipInputStream(zipFile.inputStream()).use { zip ->
            while (true) {
                // nextEntry is null after the last entry, which ends the loop.
                val entry = zip.nextEntry ?: break
                if (!entry.isDirectory) {
                    // An entry "x/y.png" lands as folder/y.png, so two entries with the same file
                    // name overwrite each other.
                    FileOutputStream(File(folder, File(entry.name).name)).use { zip.copyTo(it) }
                }
            }
        }
    }
}
