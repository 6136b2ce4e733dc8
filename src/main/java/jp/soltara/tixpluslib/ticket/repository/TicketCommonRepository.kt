/*
 * Gives ticket screens blocking access to the local ticket database and to the ticket server
 * calls. Each DAO read or write is wrapped in runBlocking so callers get a plain value. Each
 * server call is turned into an ApiResult: an ApiSuccess holding a one-item list, or an error
 * result built by getErrorCodeResult or one of the empty-message helpers. Stamping enters through
 * changeConsumptionStatus, which first updates local rows and then calls sendStampTicket; that
 * call writes the operation to the consumption table whenever the server does not accept it. The
 * online state, user id, uuid and language code are read fresh on every call, and most network
 * methods return a fallback result at once when the device is offline or there is no user id.
 */
package jp.soltara.tixpluslib.ticket.repository

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import jp.soltara.tixpluslib.Application
import jp.soltara.tixpluslib.DistributedTicket
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.SharedTicket
import jp.soltara.tixpluslib.SoltaRaLibTicket
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.ApiSuccess
import jp.soltara.tixpluslib.api.dataclass.CancelDistributionError
import jp.soltara.tixpluslib.api.dataclass.CancelDistributionSuccess
import jp.soltara.tixpluslib.api.dataclass.CancelShareError
import jp.soltara.tixpluslib.api.dataclass.CancelShareSuccess
import jp.soltara.tixpluslib.api.dataclass.CancelTradeError
import jp.soltara.tixpluslib.api.dataclass.CancelTradeSuccess
import jp.soltara.tixpluslib.api.dataclass.CheckFacePicError
import jp.soltara.tixpluslib.api.dataclass.CheckFacePicSuccess
import jp.soltara.tixpluslib.api.dataclass.CheckFacePicSuccessJsonList
import jp.soltara.tixpluslib.api.dataclass.LoadFacePictureError
import jp.soltara.tixpluslib.api.dataclass.LoadFacePictureSuccess
import jp.soltara.tixpluslib.api.dataclass.LoginCheckError
import jp.soltara.tixpluslib.api.dataclass.LoginCheckSuccess
import jp.soltara.tixpluslib.api.dataclass.MirrorCheckPasscodeError
import jp.soltara.tixpluslib.api.dataclass.MirrorCheckPasscodeSuccess
import jp.soltara.tixpluslib.api.dataclass.ReturnDistributionError
import jp.soltara.tixpluslib.api.dataclass.ReturnDistributionSuccess
import jp.soltara.tixpluslib.api.dataclass.StampTicketError
import jp.soltara.tixpluslib.api.dataclass.StampTicketResponse
import jp.soltara.tixpluslib.api.service.CancelDistributionApi
import jp.soltara.tixpluslib.api.service.CancelShareApi
import jp.soltara.tixpluslib.api.service.CancelTradeApi
import jp.soltara.tixpluslib.api.service.CheckFacePictureApi
import jp.soltara.tixpluslib.api.service.LoadFacePictureApi
import jp.soltara.tixpluslib.api.service.LoginCheckApi
import jp.soltara.tixpluslib.api.service.MirrorCheckPasscodeApi
import jp.soltara.tixpluslib.api.service.ReturnDistributionApi
import jp.soltara.tixpluslib.api.service.StampTicketApi
import jp.soltara.tixpluslib.database.model.ConcertsDao
import jp.soltara.tixpluslib.database.model.ConsumptionTicketDao
import jp.soltara.tixpluslib.database.model.FacePictureDao
import jp.soltara.tixpluslib.database.model.TicketPageDao
import jp.soltara.tixpluslib.database.model.UserTicketsDao
import jp.soltara.tixpluslib.database.model.UsersDao
import jp.soltara.tixpluslib.database.table.FacePicture
import jp.soltara.tixpluslib.database.table.StampCoordinate
import jp.soltara.tixpluslib.database.table.TicketInfo
import jp.soltara.tixpluslib.database.table.Tickets
import jp.soltara.tixpluslib.database.table.UserTicketSeats
import jp.soltara.tixpluslib.database.table.UserTickets
import jp.soltara.tixpluslib.ticket.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps one DAO reference per table, taken from Application.database when the repository is built,
 * plus one instance of each API client; all fields are vals, and every method keeps its working
 * state in locals.
 */
internal class TicketCommonRepository : BaseRepository() {

    val concertsDao: ConcertsDao = Application.database.concertsDao()
    val consumptionTicketDao: ConsumptionTicketDao = Application.database.consumptionTicketDao()
    val facePictureDao: FacePictureDao = Application.database.facePictureDao()
    val stampsDao = Application.database.stampsDao()
    val stampCoordinateDao = Application.database.stampCoordinateDao()
    val ticketsDao = Application.database.ticketsDao()
    val ticketInfoDao = Application.database.ticketInfoDao()
    val usersDao = Application.database.usersDao()
    val userTicketsDao = Application.database.userTicketsDao()
    val userTicketSeatsDao = Application.database.userTicketSeatsDao()
    val vaccineCertificateDao = Application.database.vaccineCertificateDao()
    val ticketPage = Application.database.ticketPageDao()

    // stamp api
    private val stampTicket: StampTicketApi = StampTicketApi()

    private val mirrorCheckPasscode: MirrorCheckPasscodeApi = MirrorCheckPasscodeApi()
    private val cancelDistribution: CancelDistributionApi = CancelDistributionApi()
    private val cancelShare: CancelShareApi = CancelShareApi()
    private val cancelTrade: CancelTradeApi = CancelTradeApi()
    private val returnDistribution: ReturnDistributionApi = ReturnDistributionApi()
    private val checkFacePicture: CheckFacePictureApi = CheckFacePictureApi()
    private val loadFacepicture: LoadFacePictureApi = LoadFacePictureApi()
    private val loginCheck: LoginCheckApi = LoginCheckApi()

    /**
     * Hand out the API client instances; the login check client has no getter and is used only
     * inside loginCheck().
     */
    fun getStampTicket() = stampTicket
    fun getMirrorCheckPasscode() = mirrorCheckPasscode
    fun getCancelDistribution() = cancelDistribution
    fun getCancelShare() = cancelShare
    fun getCancelTrade() = cancelTrade
    fun getReturnDistribution() = returnDistribution
    fun getCheckFacePicture() = checkFacePicture
    fun getLoadFacepicture() = loadFacepicture

    /**
     * This getter and the ones below block the calling thread in runBlocking until the DAO query
     * returns, so a call from the main thread waits on database work.
     */
    fun getStampUrl(stampId: Int): String = runBlocking {
        return@runBlocking stampsDao.selectStampImgFor(stampId)
    }

    fun getPasscode(stampId: Int): String = runBlocking {
        return@runBlocking stampsDao.selectStampPasscodeFor(stampId)
    }

    fun getCancelPasscode(stampId: Int): String = runBlocking {
        return@runBlocking stampsDao.selectStampCancelPasscodeFor(stampId)
    }

    fun getSelectTicketInfo(orderNo: String): TicketInfo = runBlocking {
        return@runBlocking ticketInfoDao.selectTicketInfoFor(orderNo)
    }

    fun getSelectStampCoordinates(stampId: Int): List<StampCoordinate> = runBlocking {
        return@runBlocking stampCoordinateDao.selectStampCoordinatesFor(stampId)
    }

    /**
     * runBlocking throws InterruptedException if the waiting thread is interrupted; the annotation
     * declares this for Java callers.
     */
    @Throws(InterruptedException::class)
    fun getUserName(userId: Int): UsersDao.UserName = runBlocking {
        return@runBlocking usersDao.selectUserNameFor(userId)
    }

    fun getCommonItemByCid(cid: Int): TicketPageDao.ConcertTour = runBlocking {
        return@runBlocking ticketPage.selectCommonItemsFor(cid)
    }

    @Throws(InterruptedException::class)
    fun getInfoForVaccine(tkid: Int): UserTicketsDao.Vaccine = runBlocking {
        return@runBlocking userTicketsDao.selectVaccineFor(tkid)
    }

    fun getConcertColor(cid: Int): String  = runBlocking {
        return@runBlocking concertsDao.selectConcertColorFor(cid)
    }

    fun getMapCoordinate(cid: Int): ConcertsDao.MapCoordinate  = runBlocking {
        return@runBlocking concertsDao.selectMapCoordinateFor(cid)
    }

    fun getSelectTicketsAll(cid: Int): Tickets = runBlocking {
        return@runBlocking ticketsDao.selectTicketsAllFor(cid)
    }

    fun getUserTicketSeatsTypeDetail(tkid: Int):String = runBlocking {
        return@runBlocking userTicketSeatsDao.selectUserTicketSeatsTypeDetailFor(tkid)
    }

    fun getSelectUserTicketsAll(orderNo: String): List<UserTickets> = runBlocking {
        return@runBlocking userTicketsDao.selectUserTicketsAllFor(orderNo)
    }

    fun getSelectUserTicketsByBranchNo(orderNo: String, branchNoList: List<Int>): List<UserTickets> = runBlocking {
        return@runBlocking userTicketsDao.selectUserTicketsByBranchNoFor(orderNo, branchNoList)
    }

    fun getSelectAllUserTicketSeat(tkid: Int): UserTicketSeats = runBlocking {
        return@runBlocking userTicketSeatsDao.selectAllUserTicketSeatFor(tkid)
    }

    /**
     * The result is nullable, and the DAO's null is passed through unchanged.
     */
    fun getStampId(cid: Int, pre: Int): Int? = runBlocking {
        return@runBlocking stampsDao.selectStampIdFor(cid, pre)
    }

    fun getStampedId(tkid: Int): String = runBlocking {
        return@runBlocking userTicketsDao.selectStampedIdFor(tkid)
    }

    fun getStampedIdList(orderNo: String): List<String> = runBlocking {
        return@runBlocking userTicketsDao.selectStampedIdListFor(orderNo)
    }

    fun getCidByOrderNo(orderNo: String): Int = runBlocking {
        return@runBlocking userTicketsDao.selectCidByOrderNoFor(orderNo)
    }

    /**
     * Blocking write of one consumption record covering every id in tkids; sendStampTicket always
     * passes null for deletedAt.
     */
    fun saveConsumptionTicket(
        tkids: List<Int>,
        stampId: Int?,
        operation: StampTicketApi.StampOperation,
        executedAt: String?,
        deletedAt: Long?
    ) {
        runBlocking {
            consumptionTicketDao.saveConsumptionTicketFor(tkids, stampId, operation, executedAt, deletedAt)
        }
    }

    /**
     * The stamp or cancel is recorded in the consumption table whenever the server did not clearly
     * take it: offline, no user id, an exception while enqueuing, a transport failure, a
     * non-logout error body, or no body (a non-2xx status). Only a success body records nothing.
     */
    private fun sendStampTicket(
        tkidsList: List<Int>,
        stampId: Int?,
        stampOperation: StampTicketApi.StampOperation,
        executedAt: String?
    ) {
        // The user id, uuid and language code are read once here, so a later change does not
        // affect this request or its callback.
        val userId = getUserId()
        val uuid = getUuid()
        val lKey = getLanguageCode()

        // The server takes the ids as one comma-joined string, for example [12, 34] becomes
        // "12,34"; tkidsList is still kept as a list for any local save.
        val tkids = tkidsList.joinToString(",")

        if (isOnline(context) && userId != null) {
            try {
                // The request is enqueued and answered later on the callback, so this method
                // returns before the outcome is known and the local save happens inside the
                // callback instead.
                stampTicket.getStampTicketResponse(
                    userId,
                    uuid,
                    lKey,
                    tkids,
                    stampId,
                    stampOperation,
                    executedAt,
                    object : Callback<StampTicketResponse> {
                        override fun onResponse(
                            call: Call<StampTicketResponse>,
                            response: Response<StampTicketResponse>
                        ) {
                            // A null body, such as a non-2xx response with no parsed content, is
                            // kept like an error body.
                            val stampTicketResponse = response.body() ?: StampTicketError()
                            // A success body is not a StampTicketError, so it falls through here
                            // and nothing is stored locally.
                            if (stampTicketResponse is StampTicketError) {
                                // A logout error code posts a logout event carrying the error
                                // result instead of saving, so this stamp is not kept in the
                                // consumption table.
                                if (isLogout(stampTicketResponse.response?.err_code)) {
                                    Application.onLogout.postValue(Event(getErrorCodeResult(stampTicketResponse.response)))
                                } else {
                                    saveConsumptionTicket(tkidsList, stampId, stampOperation, executedAt, null)
                                }
                            }
                        }

                        override fun onFailure(call: Call<StampTicketResponse>, t: Throwable) {
                            // A transport failure, such as no connection or a timeout, keeps the
                            // operation locally just as an error body does.
                            saveConsumptionTicket(tkidsList, stampId,  stampOperation, executedAt, null)
                        }
                    })
                // Returning here means the local save below runs only when the device is offline,
                // there is no user id, or enqueuing threw.
                return
            } catch (e: Exception) {
                e.stackTrace
            }
        }
        // Offline or the request could not be made: keep the stamp locally
        saveConsumptionTicket(tkidsList, stampId,  stampOperation, executedAt, null)
    }

    /**
     * Any exception from the update is caught here and not rethrown, so the caller gets no sign of
     * whether the row changed.
     */
    fun updateTicketDistributeStatus(ticket: DistributedTicket, cancelAllStatus: UserTicketsDao.TicketCanCancelAllStatus) {
        try {
            runBlocking {
                userTicketsDao.updateTicketDistributeStatusFor(ticket, cancelAllStatus)
            }
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Works the same way as updateTicketDistributeStatus: the write blocks, and an exception is
     * caught and not rethrown.
     */
    fun updateTicketShareStatus(ticket: SharedTicket) {
        try {
            runBlocking {
                userTicketsDao.updateTicketShareStatusFor(ticket)
            }
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Returns false with no query when there is no user id; otherwise returns the DAO's answer for
     * this ticket id.
     */
    fun canDisplayTicket(tkid: Int): Boolean {
        return getUserId()?.let { runBlocking { userTicketsDao.checkCanDisplayTicketFor(tkid) } } ?: false
    }

    /**
     * Returns null when there is no user id, which callers can tell apart from a list the DAO
     * returns empty; canStampTickets and canUnlockTickets do the same.
     */
    fun canDisplayTickets(orderNo: String): List<Int>? {
        return getUserId()?.let { runBlocking { userTicketsDao.checkCanDisplayTicketsFor(orderNo) } }
    }

    fun canStampTickets(orderNo: String): List<Int>? {
        return getUserId()?.let { runBlocking { userTicketsDao.selectCanStampTicketsFor(orderNo) } }
    }

    fun canUnlockTickets(orderNo: String): List<Int>? {
        return getUserId()?.let { runBlocking { userTicketsDao.selectCanLockTicketsFor(orderNo) } }
    }

    /**
     * Fetches one face picture from the server; checkFacePicture passes its cid as the fpid
     * argument.
     */
    private suspend fun getSeverFacePictureData(
        userId: Int,
        uuid: String?,
        lKey: String?,
        fpid: Int?
    ): ApiResult {
        // A null response gives the common empty-message error and touches no local data.
        val loadFacePictureResponse = loadFacepicture.getLoadFacePictureResponse(
            userId,
            uuid,
            lKey,
            fpid
        ) ?: return getCommonErrorEmptyMessageList()

        // The when has no else branch, so after the null check the response type can only be these
        // two cases.
        return when (loadFacePictureResponse) {
            is LoadFacePictureSuccess -> {
                val imageStr = loadFacePictureResponse.response?.imgStr
                // The image string is written locally before it is returned, which lets
                // checkFacePicture serve it from the database on a later offline call.
                facePictureDao.insertOrUpdateFacePicture(
                    FacePicture(0, userId, fpid, imageStr, 0)
                )
                // The data is a one-item list holding the image string, or null when the server
                // sent no image.
                ApiSuccess(imageStr?.let { listOf(it) })
            }
            is LoadFacePictureError -> {
                val errorCode = loadFacePictureResponse.response?.err_code
                val title = loadFacePictureResponse.response?.msg_text?.title
                val message = loadFacePictureResponse.response?.msg_text?.message
                val transferUrl = loadFacePictureResponse.response?.transfer_url
                getErrorCodeResult(errorCode, title, message, transferUrl)
            }
        }
    }

    /**
     * Each id is sent as its decimal string, so [5, 7] becomes ["5", "7"].
     */
    private suspend fun cancelDistribution(
        userId: Int,
        uuid: String?,
        langCode: String?,
        tkids: List<Int>
    ): ApiResult? {
        val list = mutableListOf<String>()
        tkids.forEach {
            list.add(it.toString())
        }
        val apiResult = cancelDistribution.getCancelDistributionResponse(
            userId,
            uuid,
            langCode,
            list
        )

        // Any response that is neither success nor error, including null, yields null, which
        // cancelSend turns into the common error.
        return when (apiResult) {
            is CancelDistributionSuccess -> {
                ApiSuccess(listOf("true"))
            }
            is CancelDistributionError -> {
                getErrorCodeResult(apiResult.response)
            }
            else -> null
        }
    }

    /**
     * Same shape as cancelDistribution, but calls the share cancel API.
     */
    private suspend fun cancelShare(
        userId: Int,
        uuid: String?,
        langCode: String?,
        tkids: List<Int>
    ): ApiResult? {
        val list = mutableListOf<String>()
        tkids.forEach {
            list.add(it.toString())
        }
        val apiResult = cancelShare.getCancelShareResponse(
            userId,
            uuid,
            langCode,
            list
        )

        return when (apiResult) {
            is CancelShareSuccess -> {
                ApiSuccess(listOf("true"))
            }
            is CancelShareError -> {
                getErrorCodeResult(apiResult.response)
            }
            else -> null
        }
    }

    /**
     * Unlike the other two cancel helpers, this one sends no ticket ids; the trade is named by the
     * artist, tour, owner id, cid, precede id and order number.
     */
    private suspend fun cancelTrade(
        userId: Int,
        uuid: String?,
        langCode: String?,
        artistId: String?,
        tourId: Int?,
        ownerTguardId: String,
        cid: Int?,
        precedeId: String?,
        orderNo: String
    ): ApiResult? {
        val apiResult = cancelTrade.getCancelTradeResponse(
            userId,
            uuid,
            langCode,
            artistId,
            tourId,
            ownerTguardId,
            cid,
            precedeId,
            orderNo
        )

        return when (apiResult) {
            is CancelTradeSuccess -> {
                ApiSuccess(listOf("true"))
            }
            is CancelTradeError -> {
                getErrorCodeResult(apiResult.response)
            }
            else -> null
        }
    }

    /**
     * Checks a mirror passcode for one ticket and returns the outcome; the request runs on
     * Dispatchers.Default while the caller blocks.
     */
    fun changeMirrorStatus(
        tkid: Int,
        passcode: String,
        orderNo: Int
    ): ApiResult? {
        val userId = getUserId()
        val uuid = getUuid()
        val lKey = getLanguageCode()

        var returnValue: ApiResult? = null

        // Both the online check and the user id must pass before any request is sent.
        if (isOnline(context) && userId != null) {
            try {
                runBlocking {
                    withContext(Dispatchers.Default) {
                        val response = mirrorCheckPasscode.getMirrorCheckPasscodeResponse(
                            userId,
                            uuid,
                            lKey,
                            tkid,
                            passcode,
                            orderNo
                        )
                        // An unexpected response type becomes the common empty-message error, so
                        // returnValue is always set once the block finishes.
                        returnValue = when (response) {
                            is MirrorCheckPasscodeSuccess -> {
                                ApiSuccess(listOf("true"))
                            }
                            is MirrorCheckPasscodeError -> {
                                getErrorCodeResult(response.response)
                            }
                            else -> {
                                getCommonErrorEmptyMessageList()
                            }
                        }
                    }
                }
                // Returning from inside try means only an exception, the offline case or a missing
                // user id reaches the localized mirror error below.
                return returnValue
            } catch (e: Exception) {
                e.stackTrace
            }
        }
        // The fallback result carries a null first argument and the message from the
        // change_mirror_error_text_tix string resource.
        returnValue = makeErrorMessageList(null, context.resources.getString(R.string.change_mirror_error_text_tix))
        return returnValue
    }

    /**
     * Sends one cancel request chosen by eventTag; tkids is used only by the distribution and
     * share cancels, and the trade fields only by the trade cancel.
     */
    fun cancelSend(
        eventTag: Int,
        tkids: List<Int>,
        artistId: String?,
        tourId: Int?,
        tguardId: String,
        cid: Int?,
        precedeId: String?,
        orderNo: String
    ): ApiResult {
        val userId = getUserId()
        val uuid = getUuid()
        val lKey = getLanguageCode()

        // Starting from the common error means that offline use, a missing user id or a thrown
        // exception all return this value unchanged.
        var returnValue: ApiResult = getCommonErrorEmptyMessageList()

        if (isOnline(context) && userId != null) {
            try {
                runBlocking {
                    withContext(Dispatchers.Default) {
                        // Any tag other than CANCEL_DISTRIBUTION or CANCEL_SHARE goes to
                        // cancelTrade.
                        returnValue = when (eventTag) {
                            SoltaRaLibTicket.CANCEL_DISTRIBUTION -> {
                                cancelDistribution(userId, uuid, lKey, tkids)
                            }
                            SoltaRaLibTicket.CANCEL_SHARE -> {
                                cancelShare(userId, uuid, lKey, tkids)
                            }
                            else -> {
                                cancelTrade(
                                    userId,
                                    uuid,
                                    lKey,
                                    artistId,
                                    tourId,
                                    tguardId,
                                    cid,
                                    precedeId,
                                    orderNo
                                )
                            }
                        } ?: getCommonErrorEmptyMessageList()
                    }
                }
            } catch (e: Exception) {
                e.stackTrace
            }
        }
        return returnValue
    }

    /**
     * Returns the face picture for this user and cid, first from the local table and then, when
     * online, from the server.
     */
    fun checkFacePicture(
        userId: Int,
        cid: Int?
    ): ApiResult? {
        var returnApiResult: ApiResult? = null
        val facePicture = runBlocking {
            facePictureDao.selectFacePictureFor(cid, userId)
        }
        // A stored image becomes the first result, so an offline caller still gets ApiSuccess, or
        // null when nothing is stored.
        val imageUrlBase = facePicture?.image_url_base
        if (imageUrlBase != null) {
            returnApiResult = ApiSuccess(listOf(imageUrlBase))
        }
        // Unlike the other network methods, this one only checks the online state, because userId
        // is a parameter here.
        if (isOnline(context)) {
            val uuid = getUuid()
            try {
                runBlocking {
                    withContext(Dispatchers.Default) {
                        // On success the check's text fields are saved to preferences and then a
                        // fresh image is fetched, and that result replaces the stored one even if
                        // it is an error. An error response replaces it with the error result, and
                        // any other response leaves the stored result as it was.
                        when (val checkFacePicResponse = checkFacePicture.getCheckFacePicResponse(
                            userId,
                            uuid,
                            cid
                        )) {
                            is CheckFacePicSuccess -> {
                                checkFacePictureError(checkFacePicResponse.response)
                                returnApiResult = getSeverFacePictureData(userId, uuid, getLanguageCode(), cid)
                            }
                            is CheckFacePicError -> {
                                returnApiResult = getErrorCodeResult(checkFacePicResponse.response)
                            }
                            else -> {
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // An exception overrides any stored image with the common error, so the caller
                // sees an error rather than the cached picture.
                e.stackTrace
                returnApiResult = getCommonErrorEmptyMessageList()
            }
        }
        return returnApiResult
    }

    /**
     * Saves the five text fields of a face picture check as one comma-joined string in the
     * "EmtgPreferences" file.
     */
    private fun checkFacePictureError(
        checkFacPicSuccessJsonList: CheckFacePicSuccessJsonList?
    ) {
        val list: List<String>
        val mutableList = mutableListOf<String>()

        // A missing field, or a null list, adds an empty entry so the position of each field stays
        // fixed: code "A1", message "m" and the rest null give "A1,m,,,".
        val code = checkFacPicSuccessJsonList?.code ?: ""
        mutableList.add(code)

        val message = checkFacPicSuccessJsonList?.message ?: ""
        mutableList.add(message)

        val messageOnPic = checkFacPicSuccessJsonList?.messageOnPic ?: ""
        mutableList.add(messageOnPic)

        val positive = checkFacPicSuccessJsonList?.positive ?: ""
        mutableList.add(positive)

        val negative = checkFacPicSuccessJsonList?.negative ?: ""
        mutableList.add(negative)

        list = mutableList

        val errorText = list.joinToString(",")

        val sharePref = context.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        val editor = sharePref.edit()
        editor.putString("emtg_key_face_pic_message", errorText)
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply()
    }

    /**
     * Returns the usage_date of the first row selectVaccine gives for this user, as a string. The
     * result is an empty string when userId is null or there are no rows.
     */
    fun getLastInoculationDate(
        userId: Int?
    ): String {
        var returnValue = ""
        if (userId != null) {
            runBlocking {
                withContext(Dispatchers.IO) {
                    val vaccine = userTicketsDao.selectVaccine(userId)
                    if (vaccine.isNotEmpty()) {
                        returnValue = vaccine[0].usage_date.toString()
                    }
                }
            }
        }
        return returnValue
    }

    /**
     * Blocking write on Dispatchers.IO that marks the listed tickets as consumed; the date parts
     * arrive as already formatted strings from changeConsumptionStatus.
     */
    fun updateConsumptionStatusByConsumedList(
        tkidList: List<Int>,
        stampId: Int,
        year: String,
        month: String,
        day: String,
        hour: String,
        minute: String,
        deletedAt: Long
    ) {
        runBlocking {
            withContext(Dispatchers.IO) {
                userTicketsDao.updateConsumptionStatusByConsumedListFor(
                    tkidList,
                    stampId,
                    year,
                    month,
                    day,
                    hour,
                    minute,
                    deletedAt
                )
            }
        }
    }

    /**
     * For each ticket id, deletes its local consumption rows, and only when some exist; ids are
     * passed to the DAO as strings.
     */
    fun updateConsumptionStatusByCancelList(
        tkidList: List<Int>
    ) {
        runBlocking {
            withContext(Dispatchers.IO) {
                tkidList.forEach {
                    val isLocalStampedTicketsExist = consumptionTicketDao.checkLocalStampedTicketsExist(it.toString())

                    if (isLocalStampedTicketsExist) {
                        consumptionTicketDao.deleteByTkid(it.toString())
                    }
                }
            }
        }
    }

    /**
     * Blocking write of the vaccine status value for one user, run on Dispatchers.IO.
     */
    fun changeVaccineCheckStatus(
        userId: Int,
        vaccines: Int
    ) {
        runBlocking {
            withContext(Dispatchers.IO) {
                usersDao.updateVaccinesStatusForUserId(userId, vaccines)
            }
        }
    }

    /**
     * Blocking write of the warning-shown flag for one user, run on Dispatchers.IO.
     */
    fun changeWarningMessageShowed(
        userId: Int,
        warningMessage: Boolean
    ) {
        runBlocking {
            withContext(Dispatchers.IO) {
                usersDao.updateWarningMessageForUserId(userId, warningMessage)
            }
        }
    }

    /**
     * Returns null when userId is null or the DAO finds no image string.
     */
    fun getVaccineCertificateImg(userId: Int?): String? {
        var returnValue: String? = null
        userId?.let {
            runBlocking {
                returnValue = vaccineCertificateDao.selectImgStrFor(it)
            }
        }
        return returnValue
    }

    /**
     * The blocking query may throw InterruptedException if the thread is interrupted, as declared.
     */
    @Throws(InterruptedException::class)
    fun isVaccineConcert(cid: Int): Boolean {
        return runBlocking {
            ticketsDao.isVaccineConcert(cid)
        }
    }

    /**
     * Checks the login session with values read straight from the "EmtgPreferences" file rather
     * than from the shared user id helper. It returns null when offline, or when the request
     * throws.
     */
    fun loginCheck(): ApiResult? {
        var returnApiResult: ApiResult? = null
        if (isOnline(context)) {
            val sharePref = context.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
            // The user id is stored as a string and has a null default, so a missing key sends the
            // method down the logout-error branch; the other keys default to empty strings.
            val userId = sharePref.getString("emtg_key_user_id", null)
            val sessionId = sharePref.getString("emtg_login_session_id", "")
            val endUserIDForOEM = sharePref.getString("emtg_oem_user_id", "")
            val deviceToken = sharePref.getString("emtg_device_token", "")
            val authId = sharePref.getString("APP-AID", "")
            val emtkHeader = sharePref.getString("APP-UID", "")
            val lKey = sharePref.getString("emtg_key_lang_code", "")

            if (userId != null) {
                try {
                    runBlocking {
                        withContext(Dispatchers.Default) {
                            val loginCheckApiResponse = loginCheck.getLoginCheckApiResponse(
                                userId,
                                sessionId,
                                endUserIDForOEM,
                                deviceToken,
                                authId,
                                emtkHeader,
                                lKey
                            )
                            returnApiResult = when (loginCheckApiResponse) {
                                is LoginCheckSuccess -> {
                                    ApiSuccess(listOf("true"))
                                }
                                is LoginCheckError -> {
                                    getErrorCodeResult(loginCheckApiResponse.response)
                                }
                                else -> {
                                    // An unexpected response type is treated as a logout here,
                                    // whereas the other methods return the common error in this
                                    // case.
                                    getLogoutErrorEmptyMessageList()
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.stackTrace
                }
            } else {
                returnApiResult = getLogoutErrorEmptyMessageList()
            }
        }
        return returnApiResult
    }

    /**
     * Asks the server to return the listed distributed tickets; each id is converted to its string
     * form before sending.
     */
    fun returnDistribution(tkids: List<Int>): ApiResult {
        val tkidsList = mutableListOf<String>()

        tkids.forEach {
            tkidsList.add(it.toString())
        }

        // The common error stays as the result when the device is offline, there is no user id, or
        // the request throws.
        var returnValue: ApiResult = getCommonErrorEmptyMessageList()
        val userId = getUserId()
        val uuid = getUuid()
        val lKey = getLanguageCode()

        if (isOnline(context) && userId != null) {
            try {
                runBlocking {
                    withContext(Dispatchers.Default) {
                        returnValue = when (val response = returnDistribution.getReturnDistributionResponse(
                            userId,
                            uuid,
                            lKey,
                            tkidsList
                        )) {
                            is ReturnDistributionSuccess -> {
                                ApiSuccess(listOf("true"))
                            }
                            is ReturnDistributionError -> {
                                getErrorCodeResult(response.response)
                            }
                            else -> {
                                getCommonErrorEmptyMessageList()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.stackTrace
            }
        }

        return returnValue
    }

    /**
     * Marks tickets as consumed or cancels that mark, updating local rows before sending the
     * matching stamp request.
     */
    fun changeConsumptionStatus(tkids: List<Int>, stampId: Int?, isConsumed: Boolean, isManual: Boolean) {
        val timeStamp = System.currentTimeMillis()

        // The request time is formatted with the device's default time zone and locale, to the
        // second, and taken at method start, separately from the calendar read below.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = dateFormat.format(timeStamp)

        // Cancelling removes local consumption rows first and sends CANCEL with no stamp id or
        // time; consuming needs a stamp id.
        when (isConsumed) {
            false -> {
                updateConsumptionStatusByCancelList(tkids)
                sendStampTicket(tkids, null, StampTicketApi.StampOperation.CANCEL, null)
            }
            true -> {
                // When stampId is null the consumed branch does nothing at all, neither the local
                // update nor the request.
                stampId?.let {
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = System.currentTimeMillis()

                    val timeYYYY = calendar.get(Calendar.YEAR).toString()
                    // Calendar months start at zero, hence the +1; month and day are zero-padded
                    // but hour and minute are not, so 9:05 gives hour "9" and minute "5" while
                    // March gives "03".
                    val timeMM = String.format("%02d", calendar.get(Calendar.MONTH) + 1)
                    val timeDD = String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))
                    val timeHH = calendar.get(Calendar.HOUR_OF_DAY).toString()
                    val timeMin = calendar.get(Calendar.MINUTE).toString()
                    val deletedAt = calendar.timeInMillis

                    updateConsumptionStatusByConsumedList(
                        tkids,
                        it,
                        timeYYYY,
                        timeMM,
                        timeDD,
                        timeHH,
                        timeMin,
                        deletedAt
                    )
                    // A manual stamp is sent as PASSCODE and any other as DEVICE; the local update
                    // above has already run whatever this request's outcome.
                    sendStampTicket(
                        tkids,
                        it,
                        if (isManual) StampTicketApi.StampOperation.PASSCODE else StampTicketApi.StampOperation.DEVICE,
                        date
                    )
                }
            }
        }
    }
}
