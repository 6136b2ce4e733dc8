/*
 * Keeps AR marker, content and markerless data on the device in step with the server, and reports
 * each outcome through a CMSContentManagementInterface callback. downloadMarker fetches marker
 * details and compares them with the locally saved details to delete outdated files and update
 * marker history. It then queues the missing marker files in fileDownloadInformation for
 * CMSDownloadManager, which reports back through the CMSDownloadManagerInterface overrides at the
 * end of the class. downloadContent follows the same route for one marker's content and thumbnail
 * files. downloadMarkerless filters server entries by saved-area state and time windows, and
 * checkMemberAuth asks a separate member server for access.
 */
package studio.gallatec.kudanar.helper.management

import android.content.Context
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.Date
import org.json.JSONException
import org.json.JSONObject
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import studio.gallatec.kudanar.R
import studio.gallatec.kudanar.config.Constant
import studio.gallatec.kudanar.config.EtgmARManagement
import studio.gallatec.kudanar.helper.api.APIClient
import studio.gallatec.kudanar.helper.api.APIInterface
import studio.gallatec.kudanar.helper.data.artist.ArtistDataItem
import studio.gallatec.kudanar.helper.data.artist.ContentFileData
import studio.gallatec.kudanar.helper.data.artist.Details
import studio.gallatec.kudanar.helper.data.artist.MarkerResponse
import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem
import studio.gallatec.kudanar.helper.data.markerless.MarkerlessItem
import studio.gallatec.kudanar.helper.data.member.MemberResponse
import studio.gallatec.kudanar.helper.enums.MarkerContentType
import studio.gallatec.kudanar.helper.enums.MarkerType
import studio.gallatec.kudanar.helper.enums.MemberAuthType
import studio.gallatec.kudanar.helper.management.CMSFileManager.fileLocalMarkerJsonDetail
import studio.gallatec.kudanar.helper.management.CMSUtilityFunctions.compareChecksum
import studio.gallatec.kudanar.helper.management.CMSUtilityFunctions.getLocalContentFileDataInLocalMarkersInfoItem
import studio.gallatec.kudanar.helper.management.CMSUtilityFunctions.localMarkerDetail
import studio.gallatec.kudanar.helper.management.CMSUtilityFunctions.getLocalMarkersInfoItemFromArtistId
import studio.gallatec.kudanar.helper.management.CMSUtilityFunctions.getLocalMarkersInfoItemInLocalArtistDataItem
import studio.gallatec.kudanar.helper.management.CMSUtilityFunctions.getLocalThumbnailInMarkersInfoItemFromArtistId
import studio.gallatec.kudanar.helper.management.CMSUtilityFunctions.isDateInBetween
import studio.gallatec.kudanar.helper.management.CMSUtilityFunctions.isNetworkAvailable
import studio.gallatec.kudanar.helper.management.CMSUtilityFunctions.loadArtistDataItemFromDetail

class CMSContentManagement : CMSDownloadManagerInterface {

    /**
     * Details read from the saved local JSON through localMarkerDetail, or null when nothing is
     * saved. It is reloaded when a marker response arrives and again after the JSON is rewritten,
     * so comparisons always use what is on disk.
     */
    private var localMarkerDetails: Details? = null
    /**
     * Last marker details returned by the server. saveLocalJSON writes exactly this object to
     * disk.
     */
    private var downloadedMarkerDetails: Details? = null
    /**
     * Pending downloads handed to downloadsManager. Each collection step replaces it with a new
     * list, so it only ever holds the entries for the most recent marker or content request.
     */
    private var fileDownloadInformation: ArrayList<CMSFileDownloadInformation>? = null
    private val downloadsManager: CMSDownloadManager
    private var contentManagementInterface: CMSContentManagementInterface
    private var service: APIInterface
    private var retrofit: Retrofit
    private var context: Context

    /**
     * The download manager gets this object as its callback, so its start, progress, finish and
     * error events arrive in the overrides below. The Retrofit client here uses the default
     * server; member auth builds its own client.
     */
    constructor(contentManagementInterface: CMSContentManagementInterface, context: Context) {
        this.context = context
        this.contentManagementInterface = contentManagementInterface
        this.downloadsManager = CMSDownloadManager(this@CMSContentManagement, this.context)
        this.retrofit = APIClient.getClient(context)
        this.service = this.retrofit.create(APIInterface::class.java)
    }

    // Check file exist; true when the thumbnail or any content file is missing
    fun checkFilesContentMissingFromDirectory(artistId: Int, markersInfoItem: MarkersInfoItem): Boolean {
        // The thumbnail result is the starting value, and each content check runs before the OR,
        // so every file is still checked after one is found missing. Example: thumbnail present
        // and two content files with only the second absent gives false, false, then true.
        var isMissing = filesThumbnailMissingFromDirectory(artistId, markersInfoItem)
        for (data in markersInfoItem.contentInfo!!.contentFileDatas!!) {
            isMissing = filesContentMissingFromDirectory(artistId, markersInfoItem, data) || isMissing
        }
        return isMissing
    }

    /**
     * For most content this is the content file's own path. Stamp content with a zip extension is
     * only counted as present once its extracted directory exists.
     */
    private fun filesContentMissingFromDirectory(artistId: Int, item: MarkersInfoItem, data: ContentFileData): Boolean {
        var path = CMSFileManager.getContentFileFromMarkersInfoItem(artistId, item, data).absolutePath
        // check stamp zip marker directory
       if(item.contentInfo!!.type == MarkerContentType.stamp.value && data.extension == "zip"){
           val file = CMSFileManager.getContentStampZipFileFromMarkersInfoItem(artistId, item)!!
           // The directory sits next to the zip and is named after it with ".zip" removed, e.g.
           // ".../stamp.zip" becomes ".../stamp". An existing zip without that directory still
           // counts as missing.
           path ="${file.parentFile.absolutePath}${File.separator}${file.name.replace(".zip", "")}"
       }

        return !File(path).exists()
    }

    private fun filesMarkersMissingFromDirectory(artistDataItem: ArtistDataItem): Boolean {
        val file = CMSFileManager.getMarkerFileFromArtist(artistDataItem)
        return !file.exists()
    }

    /**
     * Unlike filesMarkersMissingFromDirectory, this also needs the separate completed-marker file,
     * so a marker without its completed file counts as missing.
     */
    private fun filesMarkerMissingFromDirectory(artistDataItem: ArtistDataItem): Boolean {
        val file = CMSFileManager.getMarkerFileFromArtist(artistDataItem)
        val completedFile = CMSFileManager.getMarkerCompletedFileFromArtist(artistDataItem)
        return !file.exists() || !completedFile.exists()
    }

    private fun filesThumbnailMissingFromDirectory(artistId: Int, item: MarkersInfoItem): Boolean {
        val file = CMSFileManager.getThumbnailFileFromMarkersInfoItem(artistId, item)
        return !file.exists()
    }

    //check files need to download
    fun downloadMarker() {
        // When offline, no request is sent and only cannotConnectedToNetwork is called.
        if (!isNetworkAvailable(context)) {
            contentManagementInterface.cannotConnectedToNetwork()
            return
        }
        // get from server
        service.getMarker(Constant.MARKER_API_VERSION, EtgmARManagement.getInstance().serviceID)
                .enqueue(object : Callback<MarkerResponse> {
                    override fun onFailure(call: Call<MarkerResponse>, t: Throwable) {
                        contentManagementInterface.cannotDownload(t.localizedMessage)
                    }

                    override fun onResponse(call: Call<MarkerResponse>, response: Response<MarkerResponse>) {
                        if (response.isSuccessful) {
                            downloadedMarkerDetails = response.body()!!.details
                            // The local details are reread here, just before the comparison, so
                            // they reflect the last saved JSON and not an older in-memory copy.
                            localMarkerDetails = localMarkerDetail
                            // The marker type string is copied into every queued
                            // CMSFileDownloadInformation entry.
                            addFileDownloadKARMarkerInformationFromJSON(MarkerType.marker.value)
                            // With nothing to download, the finishing step runs directly. That
                            // step still rewrites the local JSON from the new server details.
                            if (fileDownloadInformation!!.size > 0) {
                                downloadsManager.downloadTrackables(fileDownloadInformation, downloadedMarkerDetails)
                            } else {
                                finishedKARMarkerDownload()
                            }
                        } else {
                            // Not load
                            contentManagementInterface.cannotDownload(response.body()?.errorMessage)
                        }

                    }
                })
    }

    /**
     * If the server details are null, the list stays empty. Without local details, every server
     * artist is treated as new and only missing files are queued. Otherwise, artists found locally
     * are first compared so that changed files are deleted.
     */
    private fun addFileDownloadKARMarkerInformationFromJSON(type: String) {
        fileDownloadInformation = ArrayList()
        downloadedMarkerDetails?.let { details ->
            localMarkerDetails?.let { localDetails ->
                for (item in downloadedMarkerDetails!!.artistDatas!!) {
                    val localItem = CMSUtilityFunctions.getLocalArtistDataItemFromArtistId(localMarkerDetails, item.artistId)
                    localItem?.let {
                        // check to update or delete file from server
                        checkDeleteUpdateFileFromArtistDataItem(it, item)
                        // check history marker data from local
                        checkMarkerHistoryDeleteUpdateFileFromArtistDataItem(item)
                    }
                    // This runs after the deletions, so a marker file removed as outdated now
                    // counts as missing and is queued again.
                    addFileKARMarKerDownloadInformation(item, type)
                }
            } ?: run {
                for (item in details.artistDatas!!) {
                    addFileKARMarKerDownloadInformation(item, type)
                }
            }
        }
    }

    /**
     * Markers whose file already exists are skipped. For this reason, deleting a local marker file
     * is what triggers it to download again.
     */
    private fun addFileKARMarKerDownloadInformation(artistDataItem: ArtistDataItem, type: String) {
        for (item in artistDataItem.markersInfo!!) {
            if (CMSFileManager.getMarkerFileFromMarkersInfoItem(artistDataItem.artistId, item).exists()) {
                continue
            }
            fileDownloadInformation!!.add(CMSFileDownloadInformation().initMarkerWithMarkersInfoItem(artistDataItem.artistId, item, type))
        }
    }

    /**
     * The list is rebuilt for this one marker. Missing content files are queued first and the
     * thumbnail last, so an empty result means every file is already present.
     */
    private fun addFileDownloadContentInformationFromMarkersInfoItem(artistId: Int, markersInfoItem: MarkersInfoItem, type: String) {
        fileDownloadInformation = ArrayList()
        for (item in markersInfoItem.contentInfo!!.contentFileDatas!!) {
            if (filesContentMissingFromDirectory(artistId, markersInfoItem, item)) {
                addFileContentInfoDownloadInformation(artistId, markersInfoItem, item, type)
            }
        }
        if (filesThumbnailMissingFromDirectory(artistId, markersInfoItem)) {
            addFileThumbnailDownloadInformation(artistId, markersInfoItem, type)
        }
    }

    /**
     * Both branches queue the same thumbnail entry. The only caller has already checked that the
     * thumbnail is missing.
     */
    private fun addFileThumbnailDownloadInformation(artistId: Int, markersInfoItem: MarkersInfoItem, type: String) {
        val file = CMSFileManager.getThumbnailFileFromMarkersInfoItem(artistId, markersInfoItem).absolutePath
        if (!File(file).exists()) {
            fileDownloadInformation!!.add(CMSFileDownloadInformation().initThumbnailWithMarkersInfoItem(artistId, markersInfoItem, type))
        } else {
            fileDownloadInformation!!.add(CMSFileDownloadInformation().initThumbnailWithMarkersInfoItem(artistId, markersInfoItem, type))
        }
    }

    /**
     * The existence check here uses the plain content path, even for stamp zips, whose caller
     * checked the extracted directory.
     */
    private fun addFileContentInfoDownloadInformation(artistId: Int, markersInfoItem: MarkersInfoItem, contentFileData: ContentFileData, type: String) {
        val file = CMSFileManager.getContentFileFromMarkersInfoItem(artistId, markersInfoItem, contentFileData).absolutePath
        if (!File(file).exists()) {
            fileDownloadInformation!!.add(CMSFileDownloadInformation().initContentInfoWithMarkersInfoItem(artistId, markersInfoItem, contentFileData, type))
        }
    }

    /**
     * Each server marker of this artist is compared with its local counterpart. Local markers no
     * longer on the server are not handled here.
     */
    private fun checkDeleteUpdateFileFromArtistDataItem(localItem: ArtistDataItem, updatedItem: ArtistDataItem) {

        for (item in updatedItem.markersInfo!!) {
            checkDeleteUpdateContentInformationFromMarkersInfoItem(localItem, updatedItem.artistId, item)
        }
    }

    private fun checkMarkerHistoryDeleteUpdateFileFromArtistDataItem(artistDataItem: ArtistDataItem) {
        val markerKar = artistDataItem.markersInfo
        // History is fetched newest first. Entries belonging to other artists are skipped and stay
        // untouched.
        val historyItems = CMSHistoryManager.getMarkerHistoryItemListByDescendingTimeStamp()
        historyItems?.let {
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.artistId != artistDataItem.artistId) continue
                val histories = mutableListOf<MarkersInfoItem>()
                // Each history entry of this artist is rebound to the server's marker with the same id. Entries
                // whose id is not among this artist's markers are removed, and the result is
                // written back on every call.
                for (marker in markerKar!!) {
                    if (marker.id == item.markersInfo?.id) {
                        histories.add(marker)
                    }
                }
                if (histories.isNotEmpty()) {
                    item.markersInfo = histories[0]
                } else {
                    iterator.remove()
                }
            }
        }
        val history = CMSHistoryManager.getHistory()
        // The history list is forced non-null here, so a missing history list throws before the
        // save.
        history.markerHistoryItems = historyItems!!
        CMSHistoryManager.saveLocalHistoryJSON(history)
    }

    /**
     * A server marker with no local match is new, so nothing is deleted for it. A changed content
     * type deletes every local content file of the marker. Otherwise, only files whose local entry
     * is found and for which compareChecksum returns true are deleted. The thumbnail and marker
     * file then go through the same checksum test, and the deleted files are downloaded again
     * later.
     */
    private fun checkDeleteUpdateContentInformationFromMarkersInfoItem(localItem: ArtistDataItem, artistId: Int, item: MarkersInfoItem) {
        val localItemFromUpdateItem = getLocalMarkersInfoItemInLocalArtistDataItem(localItem, item)
        localItemFromUpdateItem?.let { localItemFromUpdateItem ->
            // check content changed
            if (localItemFromUpdateItem.contentInfo?.type != item.contentInfo?.type) {
                // should delete all content file in this marker
                for (contentFileData in localItemFromUpdateItem.contentInfo?.contentFileDatas!!) {
                    deleteContentFileData(artistId, localItemFromUpdateItem, contentFileData)
                }
            }else {
                // check Content File Changed
                for (newContentData in item.contentInfo!!.contentFileDatas!!) {
                    val localContentData = getLocalContentFileDataInLocalMarkersInfoItem(localItemFromUpdateItem, newContentData)
                    localContentData?.let {
                        if (compareChecksum(it.checksum!!, newContentData.checksum!!)) {
                            deleteContentFileData(artistId, localItemFromUpdateItem, it)
                        }
                    }
                }
            }

            val localItemFromUpdateThumbnail = getLocalThumbnailInMarkersInfoItemFromArtistId(localItem, artistId, item)
            // The local thumbnail entry is forced non-null, so a matched marker without a local
            // thumbnail entry throws here.
            if (compareChecksum(localItemFromUpdateThumbnail!!.checksum!!, item.thumbnailFiledata!!.checksum!!)) {
                deleteThumbnailFile(artistId, localItemFromUpdateItem)
            }

            // Delete marker
            val localKARItem = getLocalMarkersInfoItemFromArtistId(localItem, artistId, item)
            localKARItem?.let {
                if (compareChecksum(it.checksum!!, item.markerFiledata!!.checksum!!)) {
                    deleteMarkerItemFile(artistId, localItemFromUpdateItem)
                }
            }
        }
    }

    /**
     * Finds the saved markerless area entries with this marker's id and updates only the first
     * one, which is the newest because the list is ordered by descending time. Its content files
     * that pass compareChecksum are deleted, its marker info is replaced with the server's, and
     * the whole list is saved. When no entry matches, nothing is written.
     */
    private fun checkUpdateMarkerlessAreaSave(markersInfoItem: MarkersInfoItem) {
        // check local data
        val historyList = CMSHistoryManager.getMarkerlessAreaSaveItemListByDescendingTimeStamp()
        historyList?.let {
            var historyListItem = historyList.filter { item ->
                item.markersInfo!!.id == markersInfoItem.id
            }
            if (historyListItem.isNotEmpty()) {
                // update History first file
                for (contentFileData in markersInfoItem.contentInfo?.contentFileDatas!!) {
                    val localHistoryContentFileData = getLocalContentFileDataInLocalMarkersInfoItem(historyListItem.first().markersInfo!!, contentFileData)
                    localHistoryContentFileData?.let {
                        if (compareChecksum(it.checksum!!, contentFileData.checksum!!)) {
                            // delete files in directory
                            val artistId = historyListItem.first().artistId
                            val markersInfoItem = historyListItem.first().markersInfo!!
                            deleteContentFileData(artistId, markersInfoItem, it)
                        }
                    }
                }
                // The index is looked up before the entry is changed. The entry written back at
                // that index is the same object, now holding the server's marker info.
                val i = historyList.indexOf(historyListItem.first())
                historyListItem.first().markersInfo = markersInfoItem
                historyList[i] = historyListItem.first()
                val history = CMSHistoryManager.getHistory()
                history.markerlessAreaSaveItems = it
                CMSHistoryManager.saveLocalHistoryJSON(history)
            }

        }
    }
    /**
     * Markerless Management
     */

    fun downloadMarkerless() {
        if (!isNetworkAvailable(context)) {
            contentManagementInterface.cannotConnectedToNetwork()
            return
        }

        // startDownload
        contentManagementInterface.startDownload()
        // get from server
        service.getMarkerless(Constant.MARKERLESS_API_VERSION, EtgmARManagement.getInstance().serviceID)
                .enqueue(object : Callback<MarkerResponse> {
                    override fun onFailure(call: Call<MarkerResponse>, t: Throwable) {
                        contentManagementInterface.cannotDownload(t.localizedMessage)
                    }

                    override fun onResponse(call: Call<MarkerResponse>, response: Response<MarkerResponse>) {
                        if (response.isSuccessful) {
                            val details = response.body()!!.details
                            var markerless = ArrayList<MarkerlessItem>()
                            for (artistDataItem in details!!.artistDatas!!) {
                                val artistId = artistDataItem.artistId
                                for (markerlessInfo in artistDataItem.markerlessesInfo!!) {
                                    // check old data that need to update file save at localhistory and delete file
                                    checkUpdateMarkerlessAreaSave(markerlessInfo)
                                    // Markerless condition check start here
                                    val item = MarkerlessItem()
                                    item.artistId = artistId
                                    item.markerlessInfoItem = markerlessInfo
                                    // Whether this markerless area was saved before, according to
                                    // the local history.
                                    item.isAreaSave = CMSHistoryManager.checkMarkerlessAreaSave(markerlessInfo)
                                    // Both time windows are evaluated against the current time,
                                    // once per markerless entry.
                                    val areaSavePrecheck = isDateInBetween(markerlessInfo.conditions?.areaSaveStartTime, markerlessInfo.conditions?.areaSaveEndTime, Date())
                                    val areaSavePlayTime = isDateInBetween(markerlessInfo.conditions?.areaFilePlayStartTime, markerlessInfo.conditions?.areaFilePlayEndTime, Date())
                                    // Playing the saved area file is only allowed when the area
                                    // was saved and the current time is inside the play window.
                                    if (item.isAreaSave) {
                                        item.isEnableAreaFilePlay = areaSavePlayTime
                                    } else {
                                        item.isEnableAreaFilePlay = false
                                    }
                                    // with the area save flag, only add when an area save condition matches
                                    if (markerlessInfo.conditions?.areaPlaySavedFlag == true) {
                                        // Example: when the flag is set, an unsaved entry outside
                                        // the save window is dropped, while a saved entry inside
                                        // the play window is kept even outside the save window.
                                        if (areaSavePrecheck || (item.isAreaSave && areaSavePlayTime)) {
                                            markerless.add(item)
                                        }
                                    } else {
                                        markerless.add(item)
                                    }
                                }
                            }
                            // This is called even when the list is empty. Markerless data is not
                            // written to the local JSON.
                            contentManagementInterface.setUpMarkerlesses(markerless)
                        } else {
                            // Not load
                            contentManagementInterface.cannotDownload(response.body()?.errorMessage)
                        }

                    }
                })
    }

    /**
     * Reports through cmsMemberAuthInterface: onFailure when offline, and otherwise start first.
     * Any auth type other than NoneCheck, including null conditions, is returned at once without a
     * request. Only NoneCheck markers ask the member server.
     */
    fun checkMemberAuth(serviceCode: String, markersInfoItem: MarkersInfoItem, cmsMemberAuthInterface: CMSMemberAuthInterface) {
        if (!isNetworkAvailable(context)) {
            cmsMemberAuthInterface.onFailure(context.resources.getString(R.string.msg_cant_download))
            return
        }
        cmsMemberAuthInterface.start()
        if (markersInfoItem.conditions?.memberAuthType != MemberAuthType.NoneCheck) {
            cmsMemberAuthInterface.onResponse(markersInfoItem.conditions?.memberAuthType)
            return
        }

        // This throws if the conditions or the member status id are null.
        val memberStatusID = markersInfoItem.conditions?.memberStatusID!!
        // The cid values are joined with commas, e.g. [3, 7] becomes "3,7". A null list becomes an
        // empty string.
        val cidList = markersInfoItem.conditions?.cid?.joinToString(",", "", "") ?: ""

        // A separate client is built on every call, pointed at the member auth server.
        val retrofit = APIClient.getClient(context, EtgmARManagement.getInstance().memberAuthServer)
        val service = retrofit.create(APIInterface::class.java)
        service.getARMemberAuth(serviceCode, memberStatusID, cidList).enqueue(object : Callback<MemberResponse> {
            override fun onFailure(call: Call<MemberResponse>, t: Throwable) {
                cmsMemberAuthInterface.onFailure(t.message)

            }

            override fun onResponse(call: Call<MemberResponse>, response: Response<MemberResponse>) {
                if (response.isSuccessful) {
                    // A status of 1 reports Member through onResponse. Any other status sends the
                    // server's message to onFailure.
                    val status = if (response.body()!!.status == 1) MemberAuthType.Member else MemberAuthType.Guest
                    if ((response.body()!!.status == 1)) {
                        cmsMemberAuthInterface.onResponse(status)
                    } else {
                        cmsMemberAuthInterface.onFailure(response.body()!!.message)
                    }
                } else {
                    // For a non-2xx reply, the raw error body text is passed to onFailure, or null
                    // when there is none.
                    cmsMemberAuthInterface.onFailure(response.errorBody()?.string())
                }


            }

        })

    }

    /**
     * Like the other delete helpers, this returns true only when the file existed and File.delete
     * succeeded, and false when it was absent.
     */
    private fun deleteMarkerFile(artistDataItem: ArtistDataItem): Boolean {
        val file = CMSFileManager.getMarkerFileFromArtist(artistDataItem)
        if (file.exists()) {
            return file.delete()
        }
        return false
    }

    private fun deleteMarkerItemFile(artistId: Int, markersInfoItem: MarkersInfoItem): Boolean {
        val file = CMSFileManager.getMarkerFileFromMarkersInfoItem(artistId, markersInfoItem)
        if (file.exists()) {
            return file.delete()
        }
        return false
    }

    private fun deleteContentFileData(artistId: Int, markersInfoItem: MarkersInfoItem, contentFileData: ContentFileData): Boolean {
        // For stamp zips, both the zip and its extracted directory are removed. The result comes
        // from deleting the directory, so if only the zip existed the method returns false.
        if(markersInfoItem.contentInfo!!.type == MarkerContentType.stamp.value && contentFileData.extension == "zip"){
            // stamp zip file
            val file = CMSFileManager.getContentStampZipFileFromMarkersInfoItem(artistId, markersInfoItem)!!
            if (file.exists()) {
                file.delete() // delete zip file
            }
            // delete zip dir path
            val zipDirPath = "${file.parentFile.absolutePath}${File.separator}${file.name.replace(".zip", "")}"
            val fileZipDir = File(zipDirPath)
            if (fileZipDir.exists() && fileZipDir.isDirectory) {
                val children = fileZipDir.list()
                // Only direct children are deleted before the directory itself is removed.
                for (i in children.indices) {
                    val f = File(fileZipDir, children[i])
                    f.delete()
                }
                return fileZipDir.delete()
            }
        }else{
            // get artistID then find file
            val file = CMSFileManager.getContentFileFromMarkersInfoItem(artistId, markersInfoItem, contentFileData)
            if (file.exists()) {
                return file.delete()
            }
        }
        return false
    }

    private fun deleteThumbnailFile(artistId: Int, markersInfoItem: MarkersInfoItem): Boolean {
        val file = CMSFileManager.getThumbnailFileFromMarkersInfoItem(artistId, markersInfoItem)
        if (file.exists()) {
            return file.delete()
        }
        return false
    }

    /**
     *  Download Marker/Markerless Interface
     */
    override fun startDownload() {
        // Forwards the download manager's start event unchanged.
        contentManagementInterface.startDownload()
    }

    override fun progressDownload(process: Int) {
        // The progress value is passed on as received.
        contentManagementInterface.progressDownload(process)
    }

    override fun finishedKARMarkerDownload() {
        // The server details are saved first and then reread, so trackers are built from the file
        // on disk rather than from the in-memory response.
        saveLocalJSON()
        localMarkerDetails = localMarkerDetail
        val artistItemList = loadArtistDataItemFromDetail(localMarkerDetails)
        contentManagementInterface.setUpTrackers(artistItemList)

    }

    /**
     * Serializes downloadedMarkerDetails with Gson, parses the result into a JSONObject, and
     * replaces the file completely. IOException and JSONException are caught without calling the
     * callback, so the finishing step continues in either case.
     */
    private fun saveLocalJSON() {
        try {
            // If downloadedMarkerDetails is null, Gson yields "null", which JSONObject rejects.
            // The old file is then left untouched, because the delete comes after this line.
            val konObject = JSONObject(Gson().toJson(downloadedMarkerDetails))
            val file = fileLocalMarkerJsonDetail
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
            val fileWriter = FileWriter(fileLocalMarkerJsonDetail)
            try {
                fileWriter.write(konObject.toString())
                fileWriter.flush()
            } finally {
                fileWriter.close()
            }
        } catch (e: IOException) {
        } catch (e: JSONException) {
        }
    }

    override fun finishedContentDownload(artistId: Int, markersInfoItem: MarkersInfoItem) {
        // Passes the marker back so the caller can display its content.
        contentManagementInterface.setUpContent(artistId, markersInfoItem)
    }

    /**
     * Downloads whatever content or thumbnail files are missing for one marker. Unlike
     * downloadMarkerless, it does not call startDownload itself.
     */
    fun downloadContent(artistId: Int, markersInfoItem: MarkersInfoItem, type: String) {
        if (!isNetworkAvailable(context)) {
            contentManagementInterface.cannotConnectedToNetwork()
            return
        }
        // collect the files that still need to be downloaded
        addFileDownloadContentInformationFromMarkersInfoItem(artistId, markersInfoItem, type)
        // When everything is already on disk, setUpContent is called directly without using the
        // download manager.
        if (fileDownloadInformation!!.size > 0) {
            downloadsManager.downloadContent(fileDownloadInformation, artistId, markersInfoItem)
        } else {
            finishedContentDownload(artistId, markersInfoItem)
        }
    }

    override fun couldNotDownloadFile(errorMessage: String) {
        // Any file error from the download manager becomes cannotDownload with the same message.
        contentManagementInterface.cannotDownload(errorMessage)
    }

}
