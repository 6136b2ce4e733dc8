/*
 * Keeps a JSON history of marker entries and of markerless-area save entries in a single local
 * file. Each operation reads the whole file into HistoryData with Gson, changes one list and
 * writes the whole object back. Nothing is cached in memory, so each call sees the last successful
 * write. The two listing methods sort entries newest first and drop those for which
 * CMSUtilityFunctions.expiryDate reports the end time as passed, saving the pruned list. The
 * markerless-area checks build on that listing, and removeMarkerlessAreaSave deletes both the
 * entry and its content folder.
 */
package studio.gallatec.kudanar.helper.management

import com.google.gson.Gson
import java.io.BufferedReader
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.util.Date
import org.json.JSONException
import org.json.JSONObject
import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem
import studio.gallatec.kudanar.helper.data.history.HistoryData
import studio.gallatec.kudanar.helper.data.history.HistoryItem

class CMSHistoryManager {

    companion object {
        @JvmStatic
        fun getHistory(): HistoryData {
            return getLocalHistory()
        }

        @JvmStatic
        fun addMarkerHistory(artistId: Int, markersInfoItem: MarkersInfoItem) {
            val historyItem = HistoryItem()
            historyItem.artistId = artistId
            historyItem.markersInfo = markersInfoItem
            historyItem.timeStamp = Date()

            val h = getLocalHistory()

            // Entries match on artist and markersInfo code. Two null codes also match. Only the
            // first match is removed, so re-adding replaces one older entry and moves it to the
            // end with a fresh timestamp.
            @Suppress("NAME_SHADOWING") val check = h.markerHistoryItems.filter { it.artistId == historyItem.artistId  &&  it.markersInfo?.code == historyItem.markersInfo?.code }

            if (check.isNotEmpty())
                h.markerHistoryItems.remove(check[0] as HistoryItem)

            h.markerHistoryItems.add(historyItem)

            saveLocalHistoryJSON(h)
        }

        @JvmStatic
        fun getMarkerHistoryItemListByDescendingTimeStamp(): ArrayList<HistoryItem> {
            val h = getLocalHistory()

            // Entries with a null timeStamp sort after all dated ones here.
            val markerHistoryItemsByDescendingTimeStamp = h.markerHistoryItems.sortedByDescending { it.timeStamp }

            var removedExpiredItem = false
            val validMarkerHistoryItems = ArrayList<HistoryItem>()
            markerHistoryItemsByDescendingTimeStamp.forEach {
                if (!CMSUtilityFunctions.expiryDate(it.markersInfo?.end)) {
                    validMarkerHistoryItems.add(it)
                } else {
                    removedExpiredItem = true
                }
            }

            // Persist the history without the expired items
            if (removedExpiredItem) {
                // The file is read again and only markerHistoryItems is replaced. The other lists
                // keep what is currently stored.
                val history = getHistory()
                history.markerHistoryItems = validMarkerHistoryItems
                saveLocalHistoryJSON(history)
            }

            return validMarkerHistoryItems
        }

        @JvmStatic
        fun addMarkerlessAreaSave(artistId: Int, markersInfoItem: MarkersInfoItem) {
            // Items without conditions, or whose areaLimitedFlag is false or null, are ignored
            // without any signal to the caller.
            if (markersInfoItem.conditions != null) {
                if (markersInfoItem.conditions?.areaLimitedFlag == true) {
                    val historyItem = HistoryItem()
                    historyItem.artistId = artistId
                    historyItem.markersInfo = markersInfoItem
                    historyItem.timeStamp = Date()

                    val h = getLocalHistory()

                    // Unlike marker history, area saves are matched by markersInfo id rather than
                    // code.
                    @Suppress("NAME_SHADOWING") val check =
                        h.markerlessAreaSaveItems.filter { it.artistId == historyItem.artistId && it.markersInfo?.id == historyItem.markersInfo?.id }

                    if (check.isNotEmpty())
                        h.markerlessAreaSaveItems.remove(check[0] as HistoryItem)

                    h.markerlessAreaSaveItems.add(historyItem)

                    saveLocalHistoryJSON(h)
                }
            }
        }

        @JvmStatic
        fun getMarkerlessAreaSaveItemListByDescendingTimeStamp(): ArrayList<HistoryItem> {
            val h = getLocalHistory()

            val markerlessAreaSaveItemsByDescendingTimeStamp =
                h.markerlessAreaSaveItems.sortedByDescending { it.timeStamp }

            var removedExpiredItem = false
            val validMarkerlessAreaSaveItems = ArrayList<HistoryItem>()
            markerlessAreaSaveItemsByDescendingTimeStamp.forEach {
                if (!CMSUtilityFunctions.expiryDate(it.markersInfo?.end)) {
                    validMarkerlessAreaSaveItems.add(it)
                } else {
                    removedExpiredItem = true
                }
            }

            // Persist the history without the expired items
            if (removedExpiredItem) {
                // As with marker history, the file is re-read so only the area-save list is
                // overwritten.
                val history = getHistory()
                history.markerlessAreaSaveItems = validMarkerlessAreaSaveItems
                saveLocalHistoryJSON(history)
            }

            return validMarkerlessAreaSaveItems
        }

        @JvmStatic
        fun checkMarkerlessAreaSave(downloadMarkersInfoItem: MarkersInfoItem): Boolean {
            // This call may itself rewrite the history file if it drops expired entries.
            val downloadAreaSaveItemList =
                getMarkerlessAreaSaveItemListByDescendingTimeStamp()

            val downloadAreaSaveItem =
                downloadAreaSaveItemList.filter { it.markersInfo!!.id == downloadMarkersInfoItem.id }

            if (downloadAreaSaveItem.isNotEmpty()) {
                val downloadAreaSave = downloadAreaSaveItem.first()
                // The result depends only on areaFilePlayEndTime and is computed before any
                // removal. The entry can therefore be removed while true is still returned, or
                // kept while false is returned.
                val expired = CMSUtilityFunctions.expiryDate(downloadAreaSave.markersInfo?.conditions?.areaFilePlayEndTime)
                // When the keep check fails, both the history entry and its content folder are
                // deleted.
                if(!checkKeepFileMarkerlessAreaSave(downloadAreaSave.artistId, downloadAreaSave.markersInfo!!)){
                    removeMarkerlessAreaSave(downloadAreaSave.artistId, downloadAreaSave.markersInfo!!)
                }
                return !expired
            }

            return false
        }

        @JvmStatic
        fun checkKeepFileMarkerlessAreaSave(artistId: Int, markersInfoItem: MarkersInfoItem): Boolean {
            val areaSaveItemList = getMarkerlessAreaSaveItemListByDescendingTimeStamp()

            val downloadAreaSaveItem =
                areaSaveItemList.filter { it.markersInfo!!.id == markersInfoItem.id }

            if (downloadAreaSaveItem.isNotEmpty()) {
                // Without the downloaded folder on disk, the entry is never worth keeping.
                if(CMSFileManager.getContentFolderFromMarkersInfoItem(artistId, markersInfoItem).exists()){
                    // The files are kept unless both the save period and the play period have ended
                    val expiredSave = CMSUtilityFunctions.expiryDate(markersInfoItem.conditions?.areaSaveEndTime)
                    val expiredUse = CMSUtilityFunctions.expiryDate(markersInfoItem.conditions?.areaFilePlayEndTime)
                    // Example: the save period has ended but the play period has not, so this
                    // gives !(true && false) = true and the files stay.
                    return !(expiredSave && expiredUse)
                }
            }

            return false
        }

        /**
         * A missing file, a read failure, malformed JSON or a null Gson result (through `!!`) all
         * produce an empty HistoryData. A later save then overwrites the stored file with data
         * built from that empty state.
         */
        private fun getLocalHistory(): HistoryData {
            val localHistoryFile = CMSFileManager.fileLocalJsonHistory

            if (localHistoryFile.exists()) {
                try {
                    val historyJsonData = readFile(localHistoryFile.path)
                    return Gson().fromJson(
                        historyJsonData,
                        HistoryData::class.java
                    )!!
                } catch (exception: Exception) {
                }
            }

            return HistoryData()
        }

        @JvmStatic
        fun saveLocalHistoryJSON(historyData: HistoryData) {
            try {
                // The Gson output is parsed into a JSONObject before writing, so invalid JSON
                // raises JSONException and nothing is written.
                val jsonObject =
                    JSONObject(Gson().toJson(historyData))
                val file = CMSFileManager.fileLocalJsonHistory
                if (file.exists())
                    // The old file is deleted before the new content is written. IO and JSON
                    // errors are swallowed, so callers cannot tell whether the save succeeded.
                    file.delete()
                file.createNewFile()
                val writer =
                    FileWriter(CMSFileManager.fileLocalJsonHistory)
                try {
                    writer.write(jsonObject.toString())
                    writer.flush()
                } finally {
                    writer.close()
                }
            } catch (ignored: IOException) {
            } catch (ignored: JSONException) {
            }

        }

        /**
         * readLine strips line terminators and the lines are joined with nothing between them.
         * This is fine for JSON, whose structure does not depend on newlines.
         */
        private fun readFile(filePath: String): String {
            val bufferedReader =
                BufferedReader(FileReader(filePath))
            val stringBuilder = StringBuilder()
            var line: String?
            while (true) {
                line = bufferedReader.readLine()
                if (line == null) break
                stringBuilder.append(line)
            }
            bufferedReader.close()
            return stringBuilder.toString()
        }

        @JvmStatic
        fun removeMarkerlessAreaSave(artistId: Int, markersInfoItem: MarkersInfoItem) {
            val h = getLocalHistory()

            // The match uses both artistId and markersInfo id. Only the first match is removed,
            // and the file is rewritten only when something was removed.
            val checkItems =
                h.markerlessAreaSaveItems.filter { it.artistId == artistId && it.markersInfo?.id == markersInfoItem.id }

            if (checkItems.isNotEmpty()) {
                h.markerlessAreaSaveItems.remove(checkItems[0] as HistoryItem)

                saveLocalHistoryJSON(h)
            }

            val contentsFilePath =
                CMSFileManager.getContentFolderFromMarkersInfoItem(artistId, markersInfoItem)

            // The content folder is deleted even when no history entry matched.
            if (contentsFilePath.exists()) {
                CMSFileManager.deleteFileIfExists(contentsFilePath)
            }
        }
    }
}
