/*
 * Loads ticket data from the server into the local database and reads it back for the ticket list.
 * Each network method reads the user id, uuid and language code from BaseRepository and returns
 * early when the device is offline. It then calls one API client and maps the typed success or
 * error response to an ApiResult: ApiSuccess, ApiOtherStatus, or an error result from
 * getErrorCodeResult. refreshTicketList and updateSeatsInfo write responses through the private
 * save helpers. The non-suspending getters at the end use runBlocking to read those tables back
 * for list cells. The DAO and API fields are created once per repository and shared by all
 * methods.
 */
package jp.soltara.tixpluslib.ticket.repository

import android.content.Context
import jp.soltara.tixpluslib.Application
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.api.dataclass.ApiOtherStatus
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.ApiSuccess
import jp.soltara.tixpluslib.api.dataclass.Artists
import jp.soltara.tixpluslib.api.dataclass.CheckKanaNameError
import jp.soltara.tixpluslib.api.dataclass.CheckKanaNameSuccess
import jp.soltara.tixpluslib.api.dataclass.CheckUnopenedTicketsError
import jp.soltara.tixpluslib.api.dataclass.CheckUnopenedTicketsSuccess
import jp.soltara.tixpluslib.api.dataclass.Concerts
import jp.soltara.tixpluslib.api.dataclass.LoadVaccineCertificateError
import jp.soltara.tixpluslib.api.dataclass.LoadVaccineCertificateSuccess
import jp.soltara.tixpluslib.api.dataclass.OpenTicketsResponseError
import jp.soltara.tixpluslib.api.dataclass.OpenTicketsResponseSuccess
import jp.soltara.tixpluslib.api.dataclass.ReceiveDistributionError
import jp.soltara.tixpluslib.api.dataclass.ReceiveDistributionSuccess
import jp.soltara.tixpluslib.api.dataclass.ReceiveShareError
import jp.soltara.tixpluslib.api.dataclass.ReceiveShareSuccess
import jp.soltara.tixpluslib.api.dataclass.SeatsInfoError
import jp.soltara.tixpluslib.api.dataclass.SeatsInfoSuccess
import jp.soltara.tixpluslib.api.dataclass.Stamps
import jp.soltara.tixpluslib.api.dataclass.TicketInfo
import jp.soltara.tixpluslib.api.dataclass.TicketListLoadError
import jp.soltara.tixpluslib.api.dataclass.TicketListLoadSuccess
import jp.soltara.tixpluslib.api.dataclass.Tickets
import jp.soltara.tixpluslib.api.dataclass.Tours
import jp.soltara.tixpluslib.api.dataclass.UserTicketSeats
import jp.soltara.tixpluslib.api.dataclass.Users
import jp.soltara.tixpluslib.api.service.CheckKanaNameApi
import jp.soltara.tixpluslib.api.service.CheckUnopenedTicketsApi
import jp.soltara.tixpluslib.api.service.CheckVaccineCertificateApi
import jp.soltara.tixpluslib.api.service.LoadVaccineCertificateApi
import jp.soltara.tixpluslib.api.service.OpenTicketsApi
import jp.soltara.tixpluslib.api.service.ReceiveDistributionApi
import jp.soltara.tixpluslib.api.service.ReceiveShareApi
import jp.soltara.tixpluslib.api.service.SeatsInfoApi
import jp.soltara.tixpluslib.api.service.TicketListLoadApi
import jp.soltara.tixpluslib.database.model.TicketListDao
import jp.soltara.tixpluslib.database.table.FacePicture
import jp.soltara.tixpluslib.database.table.StampCoordinate
import jp.soltara.tixpluslib.database.table.UserTickets
import jp.soltara.tixpluslib.database.table.VaccineCertificate
import jp.soltara.tixpluslib.ticket.list.TicketListViewModel.LoadType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Context, isOnline, the identity getters such as getUserId and getUuid, and the error builders
 * such as getErrorCodeResult and makeErrorMessageList come from BaseRepository and are used
 * throughout.
 */
class TicketListLoadRepository: BaseRepository() {

    // データベース
    private val artistsDao = Application.database.artistsDao()
    /**
     * Each DAO is taken from Application.database when the repository is built, so every method
     * here shares the same instances.
     */
    private val concertsDao = Application.database.concertsDao()
    private val facePictureDao = Application.database.facePictureDao()
    private val stampCoordinateDao = Application.database.stampCoordinateDao()
    private val stampsDao = Application.database.stampsDao()
    private val ticketsDao = Application.database.ticketsDao()
    private val ticketInfoDao = Application.database.ticketInfoDao()
    private val toursDao = Application.database.toursDao()
    private val usersDao = Application.database.usersDao()
    private val userTicketsDao = Application.database.userTicketsDao()
    private val userTicketSeatsDao = Application.database.userTicketSeatsDao()
    private val vaccineCertificateDao = Application.database.vaccineCertificateDao()
    /**
     * ticketListDao is used only by the read helpers near the end of the class and never by the
     * save helpers.
     */
    private val ticketListDao = Application.database.ticketListDao()

    // API
    private val checkKanaName = CheckKanaNameApi()
    /**
     * Each API client is created once and kept for the repository's lifetime; checkUnopenTickets
     * serves checkUnopenedTickets.
     */
    private val checkUnopenTickets = CheckUnopenedTicketsApi()
    private val checkVaccineCertificate = CheckVaccineCertificateApi()
    private val loadVaccineCertificate = LoadVaccineCertificateApi()
    private val openTickets = OpenTicketsApi()
    private val receiveDistribution = ReceiveDistributionApi()
    private val receiveShare = ReceiveShareApi()
    private val ticketListLoad = TicketListLoadApi()
    /**
     * Despite its name, userTicketSeats is the seats-info API client used by updateSeatsInfo, not
     * a DAO.
     */
    private val userTicketSeats = SeatsInfoApi()

    /*
     * ワクチン接種証明書を取得して保存
     */
    private suspend fun getVaccineCertificate (
        userId: Int,
        uuid: String?,
        lkey: String?
    ): ApiResult? {

        // A null response skips the when and falls through to return null, which
        // checkVaccineCertificate treats as no new result.
        loadVaccineCertificate.getLoadVaccineCertificateResponse(
            userId,
            uuid,
            lkey
        )?.let { dto ->
            when (dto) {
                is LoadVaccineCertificateSuccess -> {
                    // Success stores a row for the userId passed in even when dto.response is
                    // null. In that case the nullable fields become null, while the expiry and the
                    // last column are written as 0.
                    vaccineCertificateDao.insertOrUpdateVaccineCertificate(
                        VaccineCertificate (
                            userId,
                            dto.response?.vpStatus,
                            dto.response?.vaccineImgStr,
                            dto.response?.vpExpiredAt ?: 0,
                            dto.response?.vpVaccinatedAtYear,
                            dto.response?.vpVaccinatedAtMonth,
                            dto.response?.vpVaccinatedAtDay,
                            dto.response?.vpVaccinatedAtHour,
                            dto.response?.vpVaccinatedAtMinute,
                            0
                        )
                    )
                    // Only a non-null image string yields ApiSuccess with a one-element list. A
                    // success without an image still updates the stored row but returns null.
                    if (dto.response?.vaccineImgStr != null) {
                        return ApiSuccess(
                            listOf(dto.response?.vaccineImgStr!!))
                    }
                    return null
                }

                is LoadVaccineCertificateError -> {
                    // Here the error code, title, message and transfer URL are passed to
                    // getErrorCodeResult one by one, while the other methods pass the whole
                    // response.
                    return getErrorCodeResult(
                        dto.response?.err_code,
                        dto.response?.msg_text?.title,
                        dto.response?.msg_text?.message,
                        dto.response?.transfer_url
                    )
                }
            }
        }
        return null
    }

    /** カナ氏名の登録状態を取得 */
    suspend fun checkKanaName (): ApiResult {
        // The user id can be null; the network branch below is then skipped.
        val userId = getUserId()
        val uuid = getUuid()
        // The result starts as the generic failure string. Offline, a missing user id, a null
        // response or an exception therefore all end in ApiOtherStatus with that failure text.
        var resultCode = R.string.common_failed_tix
        // Set only by an error response; at the return it takes precedence over resultCode.
        var errorResult: ApiResult? = null

        if (isOnline(context) && userId != null) {
            try {
                // The call runs on Dispatchers.Default. resultCode and errorResult are written
                // inside the block and read after withContext returns.
                withContext(Dispatchers.Default) {
                    checkKanaName.getCheckKanaNameResponse(
                        userId,
                        uuid
                    )?. let { dto ->
                        when(dto) {
                            is CheckKanaNameSuccess -> {
                                // completed must be exactly true; false, null or a missing
                                // response body all select the unregistered string.
                                resultCode = if (dto.response?.completed == true) {
                                    R.string.common_registered_tix
                                } else {
                                    R.string.common_unregistered_tix
                                }
                            }
                            is CheckKanaNameError -> {
                                errorResult = getErrorCodeResult(dto.response)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.stackTrace
            }
        }

        // This method never returns null. It gives the error result, or an ApiOtherStatus carrying
        // a localized string: for example, a success with completed = true yields the registered
        // text.
        return errorResult ?: ApiOtherStatus(context.resources.getString(resultCode))
    }

    /** 未開封チケット確認 */
    suspend fun checkUnopenedTickets (): ApiResult? {
        // Null means there is nothing to act on. Offline, no user id, no ids, an empty list, a
        // null response or an exception all return it.
        var ret: ApiResult? = null

        val userId = getUserId()
        val uuid = getUuid()
        val acceptLanguage = getLanguageCode()
        if (!isOnline(context)) {
            return ret
        }

        // Without a stored user id, no request is made and null is returned.
        if (userId != null) {
            try {
                withContext(Dispatchers.Default) {
                    checkUnopenTickets.getCheckUnopenedTicketsResponse(
                        userId,
                        uuid,
                        acceptLanguage
                    )?.let { dto ->
                        if (dto is CheckUnopenedTicketsSuccess) {
                            dto.response?.let { tkid ->
                                tkid.tkids?.let {
                                    // An empty tkids list is treated like a missing one, so within
                                    // this method ApiSuccess is built only with at least one id.
                                    if (it.isNotEmpty()) {
                                        ret = ApiSuccess(it)
                                    }
                                }
                            }
                        } else if (dto is CheckUnopenedTicketsError) {
                            // An error response replaces the null result with the result built by
                            // getErrorCodeResult.
                            ret = getErrorCodeResult(dto.response)
                        }
                    }
                }
            } catch (e: Exception) {
                e.stackTrace
            }
        }

        return ret
    }

    /** ワクチン接種証明書が取得済みか確認 */
    suspend fun checkVaccineCertificate (
        userId: Int
    ): ApiResult? {
        // Holds the cached image first and may later be replaced by a fresh server result.
        var ret: ApiResult? = null

        var vaccineCertificate: VaccineCertificate? = null
        val uuid = getUuid()

        // The stored certificate for this userId is read on the IO dispatcher before any network
        // work.
        withContext(Dispatchers.IO) {
            vaccineCertificate = vaccineCertificateDao.getVaccineCertificate(
                userId
            )
        }

        // A stored image_url_base gives a result that works offline. For example, a cached row
        // with an image returns ApiSuccess holding that value even when isOnline is false.
        if (vaccineCertificate?.image_url_base != null) {
            ret = ApiSuccess(listOf(vaccineCertificate?.image_url_base!!))
        }

        // Offline returns the cached result, or null when no image is stored.
        if (!isOnline(context)) {
            return ret
        }

        try {
            // runBlocking holds the current thread until both the check and the load finish, so
            // ret is final when the method returns.
            runBlocking {
                // The check response's contents are not inspected. Any non-null response triggers
                // a full load, which also rewrites the stored certificate row.
                checkVaccineCertificate.getCheckVaccineCertificateResponse(
                    userId,
                    uuid
                )?.let {
                    // The load uses the same uuid read at the start of this method, and
                    // getLanguageCode is passed in the lkey position.
                    getVaccineCertificate(userId, uuid, getLanguageCode())?.let {
                        // ret is overwritten only by a non-null result. If the server call yields
                        // no status, or getVaccineCertificate returns null, the cached image result
                        // stays.
                        ret = it
                    }
                }
            }
        } catch (e: Exception) {
            e.stackTrace
        }

        return ret
    }

    /** チケットを開封する */
    suspend fun openTickets (
        tkids: List<String>?,
        operationId: Int
    ): ApiResult? {
        // The result starts as the common error. Offline, a missing user id, a null response or an
        // exception therefore report failure rather than null.
        var ret: ApiResult? = getCommonErrorEmptyMessageList()
        val userId = getUserId()
        val uuid = getUuid()
        val acceptLanguage = getLanguageCode()
        if (!isOnline(context)) {
            return ret
        }

        if (userId != null) {
            try {
                withContext(Dispatchers.Default) {
                    // tkids may be null and, like operationId, is forwarded to the API unchanged.
                    openTickets.getOpenTicketsResponse(
                        userId,
                        uuid,
                        acceptLanguage,
                        tkids,
                        operationId
                    )?.let { dto ->
                        ret = when (dto) {
                            is OpenTicketsResponseError -> {
                                // Error codes that isLogout accepts go to getErrorCodeResult, so
                                // the caller gets the server's error. Every other error code is
                                // reduced to the two outcomes below.
                                if (isLogout(dto.response?.err_code)) {
                                    getErrorCodeResult(dto.response)
                                } else {
                                    // An error with extra.available equal to 0 becomes
                                    // ApiOtherStatus("reject"). A missing extra or any other value
                                    // gives the common error.
                                    if (dto.extra?.available == 0 && dto.extra != null) {
                                        ApiOtherStatus("reject")
                                    } else {
                                        getCommonErrorEmptyMessageList()
                                    }
                                }
                            }
                            is OpenTicketsResponseSuccess -> {
                                // On success, the result is ApiOtherStatus("agree") only when
                                // available is 1 and noAuthList has at least one entry. Every
                                // other success is ApiSuccess(null): for example, available 0, or
                                // available 1 with an empty or null list.
                                if (dto.extra?.available == 1 && dto.extra != null) {
                                    if (dto.extra?.noAuthList != null && dto.extra?.noAuthList?.isNotEmpty() == true ) {
                                        ApiOtherStatus("agree")
                                    } else {
                                        ApiSuccess(null)
                                    }
                                } else {
                                    ApiSuccess(null)
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.stackTrace
            }
        }

        // The caller must handle three shapes: ApiSuccess, ApiOtherStatus("agree"/"reject"), or an
        // error result.
        return ret
    }

    /** 受信 */
    suspend fun receiveDistribution (
        tkid: String?
    ): ApiResult? {
        // Reassigned on every path below before it is returned.
        var ret: ApiResult? = null

        val userId = getUserId()
        val uuid = getUuid()
        val acceptLanguage = getLanguageCode()
        // Offline or a missing user id fail at once with the receive error text and a null first
        // argument, without calling the server.
        if (!isOnline(context) || userId == null) {
            ret = makeErrorMessageList(
                null,
                context.resources.getString(R.string.receive_ticket_error_text_tix)
            )
            return ret
        }

        try {
            withContext(Dispatchers.Default) {
                // tkid may be null and is forwarded to the API as is.
                receiveDistribution.getReceiveDistributionResponse(
                    userId,
                    uuid,
                    acceptLanguage,
                    tkid,
                )?.let { dto ->
                    ret = when (dto) {
                        is ReceiveDistributionSuccess -> {
                            // Success carries no data; the caller only learns that the receive
                            // went through.
                            ApiSuccess(null)
                        }
                        is ReceiveDistributionError -> {
                            // A server error is turned into a result by getErrorCodeResult from
                            // the whole response.
                            getErrorCodeResult(dto.response)
                        }
                    }
                } ?: run {
                    // A null response also maps to the receive error text, the same as being
                    // offline.
                    ret = makeErrorMessageList(
                        null,
                        context.resources.getString(R.string.receive_ticket_error_text_tix)
                    )
                }
            }
        } catch (e: Exception) {
            e.stackTrace
            // Unlike most methods here, an exception does not leave ret at its earlier value: it
            // sets the receive error text.
            ret = makeErrorMessageList(
                null,
                context.resources.getString(R.string.receive_ticket_error_text_tix)
            )
        }

        return ret
    }

    /** 受信 */
    suspend fun receiveShareMember (
        skid: String?
    ): ApiResult? {
        // Follows the same flow and failure results as receiveDistribution, but sends the share id
        // skid to the share API.
        var ret: ApiResult? = null

        val userId = getUserId()
        val uuid = getUuid()
        val acceptLanguage = getLanguageCode()
        // Offline or no user id return the receive error text without a request.
        if (!isOnline(context) || userId == null) {
            ret = makeErrorMessageList(
                null,
                context.resources.getString(R.string.receive_ticket_error_text_tix)
            )
            return ret
        }

        try {
            withContext(Dispatchers.Default) {
                // skid may be null and is forwarded unchanged.
                receiveShare.getReceiveShareResponse(
                    userId,
                    uuid,
                    acceptLanguage,
                    skid,
                )?.let { dto ->
                    ret = when (dto) {
                        is ReceiveShareSuccess -> {
                            ApiSuccess(null)
                        }
                        is ReceiveShareError -> {
                            // A share error is converted by getErrorCodeResult from the whole
                            // response.
                            getErrorCodeResult(dto.response)
                        }
                    }
                } ?: run {
                    // A null share response gives the same receive error text.
                    ret = makeErrorMessageList(
                        null,
                        context.resources.getString(R.string.receive_ticket_error_text_tix)
                    )
                }
            }
        } catch (e: Exception) {
            e.stackTrace
            // An exception from the request or its mapping yields the same receive error text.
            ret = makeErrorMessageList(
                null,
                context.resources.getString(R.string.receive_ticket_error_text_tix)
            )
        }

        return ret
    }

    /** チケットリスト更新 */
    suspend fun refreshTicketList (
        pastFlg: LoadType,
        delTicketFlag: Boolean
    ): ApiResult? {
        // Null reports success or a no-op: offline, no user id, a null response and a completed
        // load all return it. Only an error response or an exception give a non-null result.
        var ret: ApiResult? = null

        // All identity values are read before the connectivity check and passed to the list API
        // together.
        val userId = getUserId()
        val uuid = getUuid()
        val oemUserId = getOemUserId()
        val deviceToken = getDeviceToken()
        val aid = getAid()
        val uId = getUid()
        val acceptLanguage = getLanguageCode()
        // There is no withContext here, so the network call and every database write run in the
        // caller's coroutine context.
        try {
            if (!isOnline(context)) {
                return ret
            }

            if (userId != null) {
                // pastFlg.type is sent to choose which list the server returns; delTicketFlag is
                // forwarded unchanged.
                ticketListLoad.getTicketListLoadResponse(
                    userId,
                    uuid,
                    oemUserId,
                    deviceToken,
                    aid,
                    uId,
                    acceptLanguage,
                    pastFlg.type,
                    delTicketFlag,
                )?.let { dto ->
                    when (dto) {
                        is TicketListLoadSuccess -> {
                            // メモコレ一覧リンクの表示フラグをSharedPreferencesに保存
                            if (dto.response != null) {
                                // A missing config or flag counts as 0, which stores false.
                                val convert = dto.response?.config?.isShowMemocolleListLink ?: 0
                                // Writes go to the private preferences file named EmtgPreferences
                                // under the key collection_list_flg.
                                val prefs = context.getSharedPreferences(
                                    "EmtgPreferences",
                                    Context.MODE_PRIVATE
                                )
                                val editor = prefs.edit()
                                // Only the value 1 turns the flag on; for example, 0 or 2 both
                                // store false.
                                if (convert == 1) {
                                    editor.putBoolean("collection_list_flg", true)
                                } else {
                                    editor.putBoolean("collection_list_flg", false)
                                }
                                // apply saves asynchronously. The flag is written before any
                                // table, so a later failure in the saves still leaves it updated.
                                editor.apply()

                                // infoデータがあるか
                                dto.response?.info?.let { info ->
                                    // user_tickets
                                    saveUserTickets(info.userTickets)

                                    // users
                                    if (info.users != null) {
                                        // Each list is saved only when present. An absent list
                                        // causes no write for that table in this refresh.
                                        saveUsers(
                                            user = info.users!!,
                                        )
                                    }
                                    // user_ticket_seats
                                    if (info.userTicketSeats != null) {
                                        saveUserTicketSeats(
                                            dto = info.userTicketSeats,
                                        )
                                    }
                                    // artists
                                    if (info.artists != null) {
                                        saveArtists(
                                            dto = info.artists,
                                        )
                                    }
                                    // tours
                                    if (info.tours != null) {
                                        saveTours(
                                            dto = info.tours,
                                        )
                                    }
                                    // concerts
                                    if (info.concerts != null) {
                                        saveConcerts(
                                            dto = info.concerts,
                                        )
                                    }
                                    // tickets
                                    if (info.tickets != null) {
                                        saveTickets(
                                            dto = info.tickets,
                                        )
                                    }
                                    // ticket_info
                                    if (info.ticketInfo != null) {
                                        saveTicketInfo(
                                            dto = info.ticketInfo,
                                        )
                                    }
                                    // stamps
                                    if (info.stamps != null) {
                                        // Stamps are saved last, together with their coordinates.
                                        saveStamps(
                                            dto = info.stamps,
                                        )
                                    }
                                }

                                // The delete runs after all saves. Within one response, rows that
                                // deleteByTkids matches are removed even if they were just
                                // written.
                                dto.response?.invisibleUserTicketIds?.let {
                                    userTicketsDao.deleteByTkids(it)
                                }
                            }
                        }

                        is TicketListLoadError -> {
                            // An error response is the only non-exception path that makes this
                            // method return non-null.
                            ret = getErrorCodeResult(dto.response)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Nothing here wraps the writes in one transaction. If a DAO call throws partway, rows
            // saved earlier stay and the common error is returned.
            e.stackTrace
            ret = getCommonErrorEmptyMessageList()
        }

        // Null covers both a successful refresh and skipped work, so callers cannot tell them
        // apart by the value alone.
        return ret
    }

    /**
     * Fetches seat details for the given user ticket ids and writes them into the user ticket,
     * ticket and seat tables. Only rows that already exist are updated in the first two tables.
     */
    suspend fun updateSeatsInfo (
        userTicketIds: List<Int>
    ): ApiResult? {

        // Null covers offline, no user id, a null response and an exception.
        var ret: ApiResult? = null
        val userId = getUserId()
        val uuid = getUuid()
        val acceptLanguage = getLanguageCode()
        if (!isOnline(context)) {
            return ret
        }

        if (userId != null) {
            try {
                withContext(Dispatchers.Default) {
                    // The ids are sent as one comma-separated string; for example, [12, 34]
                    // becomes "12,34" and an empty list sends "".
                    userTicketIds.joinToString(",").let {
                        userTicketSeats.getSeatsInfoResponse(
                            userId,
                            uuid,
                            acceptLanguage,
                            it,
                        )?.let { dto ->
                            ret = when (dto) {
                                is SeatsInfoSuccess -> {
                                    // Seat rows are collected in the loop and written in a single
                                    // call after it.
                                    val seats = ArrayList<UserTicketSeats>()
                                    // For each ticket, saveSeatsInfo first updates stored rows,
                                    // then a seat row is queued. A missing userTicketId becomes 0
                                    // in the update, while the queued seat row keeps it null until
                                    // saveUserTicketSeats applies its own 0.
                                    dto.response?.info?.userTicketSeats?.let { list ->
                                        for (ticket in list) {
                                            // userTicketsの座席・公演情報を更新
                                            saveSeatsInfo(
                                                userTicketId = ticket.userTicketId ?: 0,
                                                seatDisplayMsg = ticket.seatTypeDetail,
                                                seatDisplayAtYear = ticket.seatDisplayAtYear,
                                                seatDisplayAtMonth = ticket.seatDisplayAtMonth,
                                                seatDisplayAtDay = ticket.seatDisplayAtDay,
                                                seatDisplayAtMilli = ticket.seatDisplayAtMilli ?: 0,
                                                showSeatFlag = ticket.isSeatVisible ?: 0,
                                                showSeatLabelFlag = ticket.isSeatInTitle ?: 0,
                                            )

                                            // The API seat fields are copied into a new
                                            // UserTicketSeats so that saveUserTicketSeats can map
                                            // them like the refresh data.
                                            seats.add(
                                                UserTicketSeats(
                                                    ticket.userTicketId,
                                                    ticket.gate,
                                                    ticket.floor,
                                                    ticket.block,
                                                    ticket.row,
                                                    ticket.seat1,
                                                    ticket.seat2,
                                                    ticket.seat3,
                                                    ticket.seat4
                                                )
                                            )
                                        }
                                    }

                                    // A success without seat data still calls this with an empty
                                    // list and reports ApiSuccess(null).
                                    saveUserTicketSeats(seats)
                                    ApiSuccess(null)
                                }

                                is SeatsInfoError -> {
                                    // An error response is converted by getErrorCodeResult and
                                    // replaces the null result.
                                    getErrorCodeResult(dto.response)
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.stackTrace
            }

        }

        return ret
    }

    /**
     * Converts each API artist to a table row, one insert at a time. A missing id or visible name
     * becomes an empty string, while the thumbnail stays nullable.
     */
    private fun saveArtists(
        dto: List<Artists>
    ) {
        for (artist in dto) {
            artistsDao.insertArtists(
                jp.soltara.tixpluslib.database.table.Artists(
                artist_id = artist.artistId ?: "",
                name_visible = artist.nameVisible ?: "",
                thumbnail_url = artist.thumbnailUrl
            ))
        }
    }

    /**
     * Maps each API concert to a table row. Missing ids and millisecond times become 0 and missing
     * start date and time parts become empty strings. End-date parts, venue, color and notice stay
     * nullable.
     */
    private fun saveConcerts(
        dto: List<Concerts>
    ) {
        for (concert in dto) {
            concertsDao.insertConcerts(
                jp.soltara.tixpluslib.database.table.Concerts(
                mst_concert_id = concert.mstConcertId ?: 0,
                mst_tour_id = concert.mstTourId ?: 0,
                name = concert.name,
                concert_date_year = concert.concertDateYear ?: "",
                concert_date_month = concert.concertDateMonth ?: "",
                concert_date_day = concert.concertDateDay ?: "",
                concert_date_week_of_day = concert.concertDateWeekOfDay ?: "",
                concert_date_milli = concert.concertDateMilli ?: 0,
                concert_open_date_milli = concert.concertOpenDateMilli ?: 0,
                concert_end_date_year = concert.concertEndDateYear,
                concert_end_date_month = concert.concertEndDateMonth,
                concert_end_date_day = concert.concertEndDateDay,
                concert_end_date_week_of_day = concert.concertEndDateWeekOfDay,
                concert_end_date_milli = concert.concertEndDateMilli ?: 0,
                op_time_hour = concert.opTimeHour ?: "",
                op_time_minute = concert.opTimeMinute ?: "",
                st_time_hour = concert.stTimeHour ?: "",
                st_time_minute = concert.stTimeMinute ?: "",
                ed_time_hour = concert.edTimeHour ?: "",
                ed_time_minute = concert.edTimeMinute ?: "",
                venue_name = concert.venueName,
                venue_latitude = concert.venueLatitude,
                venue_longitude = concert.venueLongitude,
                require_vaccination = concert.requireVaccination ?: 0,
                concert_color = concert.concertColor,
                ticket_notice = concert.ticketNotice
            ))
        }
    }

    /**
     * Only updates rows that are already stored and never inserts. Seat details for a ticket the
     * device has not loaded are therefore dropped.
     */
    private fun saveSeatsInfo(
        userTicketId: Int,
        seatDisplayMsg: String?,
        seatDisplayAtYear: String?,
        seatDisplayAtMonth: String?,
        seatDisplayAtDay: String?,
        seatDisplayAtMilli: Long,
        showSeatFlag: Int,
        showSeatLabelFlag: Int
    ) {
        // A null result from isUserTicketsRecord skips every update for this id.
        userTicketsDao.isUserTicketsRecord(userTicketId)?.let { userTickets ->
            if (seatDisplayMsg != null) {
                // A null message leaves the stored seat type detail as it is.
                userTicketsDao.updateUserTicketSeatsTypeDetail(
                    userTicketId,
                    seatDisplayMsg
                )
            }
            // The tickets row is found through the stored user ticket's mst_concert_id and
            // precede_id, not through the user ticket id.
            ticketsDao.isTicketsRecord(
                userTickets.mst_concert_id,
                userTickets.precede_id
            )?.let { tickets ->
                if (seatDisplayAtYear != null && seatDisplayAtMonth != null && seatDisplayAtDay != null) {
                    // The display date is updated only when year, month and day are all present.
                    // The milli value goes with it and defaults to 0 in the caller.
                    ticketsDao.updateUserTicketSeatsDisplayAt(
                        tickets,
                        seatDisplayAtYear,
                        seatDisplayAtMonth,
                        seatDisplayAtDay,
                        seatDisplayAtMilli
                    )
                }
                // The flags are written whenever the tickets row exists, so a flag missing from
                // the response is stored as 0 through the caller's defaults.
                ticketsDao.updateUserTicketSeatsDisplayFlag(
                    tickets,
                    showSeatFlag,
                    showSeatLabelFlag
                )
            }
        }
    }

    /**
     * Each stamp row is inserted before its coordinate list is written.
     */
    private fun saveStamps(
        dto: List<Stamps>
    ) {
        for (stamp in dto) {
            // A missing mstStampId becomes 0 here and in every coordinate row below.
            stampsDao.insertStamps(
                jp.soltara.tixpluslib.database.table.Stamps(
                mst_stamp_id = stamp.mstStampId ?: 0,
                stamp_passcode = stamp.stampPasscode,
                stamp_cancel_passcode = stamp.stampCancelPasscode,
                stamp_image_url = stamp.stampImageUrl
            ))

            // スタンプの座標リスト
            val stampCoordinateList = ArrayList<StampCoordinate>()
            // 座標が送られてきた場所にだけ設置
            if (!stamp.coordinateList.isNullOrEmpty()) {
                // Only stamps with at least one coordinate add entries; coordinate values are
                // copied as received.
                for (coordinate in stamp.coordinateList) {
                    stampCoordinateList.add(
                        StampCoordinate(
                            0,
                            stamp.mstStampId ?: 0,
                            coordinate.xCoordinate,
                            coordinate.yCoordinate
                        )
                    )
                }
            }
            // Called once per stamp even when the list is empty, so a stamp without coordinates
            // passes an empty list to the DAO.
            stampCoordinateDao.insertOrUpdateStampCoordinate(
                stampCoordinateList
            )
        }
    }

    /**
     * Stores each order's detail content; a missing order number becomes an empty string.
     */
    private fun saveTicketInfo(
        dto: List<TicketInfo>
    ) {
        for (ticketInfo in dto) {
            ticketInfoDao.insertTicketInfo(
                jp.soltara.tixpluslib.database.table.TicketInfo(
                order_no = ticketInfo.orderNo ?: "",
                win_ticket_detail_sp_content = ticketInfo.winTicketDetailSpContent
            ))
        }
    }

    /**
     * Builds each ticket row from positional arguments, so their order must match the table
     * constructor. Missing counts and flags fall back to 0 and missing labels and colors to empty
     * strings. Two literal 0 values are fixed in every row.
     */
    private fun saveTickets(
        dto: List<Tickets>
    ) {
        for (ticket in dto) {
            ticketsDao.insertOrUpdateTickets(
                jp.soltara.tixpluslib.database.table.Tickets(
                0,
                ticket.mstConcertId ?: 0,
                ticket.precedeId ?: 0,
                ticket.mstStampId,
                ticket.isArtistNameVisible ?: 0,
                ticket.isTourNameVisible ?: 0,
                ticket.ticketPasscode ?: "",
                ticket.ticketPasscodeMirror,
                ticket.seatDisplayAtYear ?: "",
                ticket.seatDisplayAtMonth ?: "",
                ticket.seatDisplayAtDay ?: "",
                ticket.seatDisplayAtMilli ?: 0,
                ticket.ticketImageUrl,
                ticket.bgPictureUrl,
                ticket.ticketFaceType ?: 0,
                ticket.stampStartAtMilli ?: 0,
                ticket.stampEndAtMilli ?: 0,
                ticket.auctionLevel ?: "",
                ticket.mstTicketIsNewMemocolle ?: 0,
                ticket.mstTicketMemocolleLinkType ?: 0,
                ticket.mstTicketPrivilegeUrl,
                ticket.ticketPrice,
                ticket.stampType ?: 0,
                ticket.privilegeId,
                ticket.warningMessage,
                0,
                ticket.isUserNameVisible ?: 0,
                ticket.isSeatVisible ?: 0,
                ticket.isConcertDateVisible ?: 0,
                ticket.isConcertTimeVisible ?: 0,
                ticket.isSeatInTitle ?: 0,
                ticket.labelArtist ?: "",
                ticket.labelVenue ?: "",
                ticket.labelConcertDate ?: "",
                ticket.labelOpen ?: "",
                ticket.labelStart ?: "",
                ticket.labelName ?: "",
                ticket.labelSeat ?: "",
                ticket.labelColorConcert ?: "",
                ticket.labelColorTicket ?: "",
                ticket.textColorConcert ?: "",
                ticket.textColorTicket ?: "",
                ticket.textColorGuidance ?: "",
                ticket.tokuteiKogyoFlg ?: 0,
                ticket.ticketImageMarginColor,
            ))
        }
    }

    /**
     * Maps tours to rows. A missing tour id becomes 0, and a missing artist id, image or thumbnail
     * becomes an empty string.
     */
    private fun saveTours(
        dto: List<Tours>
    ) {
        for (tour in dto) {
            toursDao.insertTours(
                jp.soltara.tixpluslib.database.table.Tours(
                tour_id = tour.tourId ?: 0,
                artist_id = tour.artistId ?: "",
                tour_title = tour.tourTitle,
                tour_title_visible = tour.tourTitleVisible,
                tour_img = tour.tourImg ?: "",
                list_thumbnail_url = tour.listThumbnailUrl ?: "",
                list_thumbnail_margin_color = tour.listThumbnailMarginColor,
            ))
        }
    }

    /**
     * Used by both refreshTicketList and updateSeatsInfo; a missing userTicketId becomes 0 and the
     * seat fields stay nullable.
     */
    private fun saveUserTicketSeats(
        dto: List<UserTicketSeats>
    ) {
        for (seats in dto) {
            userTicketSeatsDao.insertUserTicketSeats(
                jp.soltara.tixpluslib.database.table.UserTicketSeats(
                user_ticket_id = seats.userTicketId ?: 0,
                gate = seats.gate,
                floor = seats.floor,
                block = seats.block,
                row = seats.row,
                seat_1 = seats.seat1,
                seat_2 = seats.seat2,
                seat_3 = seats.seat3,
                seat_4 = seats.seat4
            ))
        }
    }

    private fun saveUserTickets(
        dto: List<jp.soltara.tixpluslib.api.dataclass.UserTickets>?
    ) {
        // Accepts null because refreshTicketList passes info.userTickets without checking it
        // first.
        if (dto == null) return
        for (ticket in dto) {
            // The user id is read once, so the user ticket row and the face picture row share the
            // same fallback of 0.
            val userId = ticket.userId ?: 0
            // fam_ticket_flg is written as 0 for every ticket loaded here, whatever the response
            // holds.
            userTicketsDao.insertOrUpdateUserTickets(
                UserTickets(
                    user_ticket_id = ticket.userTicketId ?: 0,
                    right_user_id = ticket.rightUserId ?: 0,
                    user_id = userId,
                    order_no = ticket.orderNo ?: "",
                    branch_no = ticket.branchNo ?: 0,
                    mst_concert_id = ticket.mstConcertId ?: 0,
                    precede_id = ticket.precedeId ?: 0,
                    distribution_expired_at_year = ticket.distributionExpiredAtYear,
                    distribution_expired_at_month = ticket.distributionExpiredAtMonth,
                    distribution_expired_at_day = ticket.distributionExpiredAtDay,
                    distribution_expired_at_hour = ticket.distributionExpiredAtHour,
                    distribution_expired_at_minute = ticket.distributionExpiredAtMinute,
                    can_distribute_status = ticket.canDistributeStatus ?: 0,
                    cancel_distribute_all_tickets_flag = ticket.cancelDistributeAllTicketsFlag ?: 0,
                    can_share_status = ticket.canShareStatus ?: 0,
                    can_return_flag = ticket.canReturnFlag ?: 0,
                    seat_user_name = ticket.seatUserName,
                    seat_name = ticket.seatName,
                    stamped_at_year = ticket.stampedAtYear,
                    stamped_at_month = ticket.stampedAtMonth,
                    stamped_at_day = ticket.stampedAtDay,
                    stamped_at_hour = ticket.stampedAtHour,
                    stamped_at_minute = ticket.stampedAtMinute,
                    stamped_at_milli = ticket.stampedAtMilli ?: 0,
                    stamped_mst_id = ticket.stampedMstId,
                    tx_info_detail_main = ticket.txInfoDetailMain,
                    tx_info_detail_copy = ticket.txInfoDetailCopy,
                    fpid = ticket.fpid,
                    vp_status = ticket.vpStatus ?: 0,
                    fam_ticket_flg = 0,
                    first_name = ticket.firstName,
                    second_name = ticket.secondName,
                    seat_type_detail = ticket.seatTypeDetail,
                    fp_load_type = ticket.facePicLoadType ?: 0,
                    blur_status = ticket.blurStatus ?: 0,
                    can_trade_flag = ticket.canTradeFlag ?: 0,
                    owner_tguard_id = ticket.ownerTguardId ?: ""
                )
            )
            // A face picture row is written for every user ticket, carrying its user id and fpid.
            // The other three arguments are fixed as 0, null and 0.
            facePictureDao.insertOrUpdateFacePictureByTicketList(
                FacePicture(
                    0,
                    userId,
                    ticket.fpid,
                    null,
                    0
                )
            )
        }
    }

    /**
     * Maps users to rows; a missing user_id becomes 0 and a missing tguardId an empty string.
     */
    private fun saveUsers(
        user: List<Users>
    ) {
        for (u in user) {
            usersDao.insertUsers(
                jp.soltara.tixpluslib.database.table.Users(
                    user_id = u.user_id ?: 0,
                    image_url = u.imageUrl,
                    plusmember_id = u.plusmemberId,
                    tguard_id = u.tguardId ?: "",
                    mail_address = u.mailAddress,
                    phone_int = u.phoneInt,
                    family_name = u.familyName,
                    firstname = u.firstname,
                    nickname = u.nickname,
                    family_name_kana = u.familyNameKana,
                    firstname_kana = u.firstnameKana
                )
            )
        }
    }

    /**
     * runBlocking lets non-suspending callers use this, holding their thread until the query
     * returns. The same pattern is used by every getter below.
     */
    fun getCidByOrderNo (
        orderNo: String
    ): Int {
        var cid = 0
        runBlocking {
            cid = userTicketsDao.selectCidByOrderNoFor(orderNo)
        }
        return cid
    }

    /**
     * Returns "0" without querying when no user id is stored; otherwise the DAO's string is
     * returned as is.
     */
    fun getIsEnableTicketCount (
        orderNo: String,
        level: String
    ): String {
        var result = "0"
        if (getUserId() != null) {
            runBlocking {
                result = ticketListDao.getIsEnableTicketCount(orderNo, level)
            }
        }
        return result
    }

    /**
     * Null means no main cell is found for the tour, or the query produced none.
     */
    fun getMainCellItem (
        tourId: Int
    ): TicketListDao.MainCell? {
        var result: TicketListDao.MainCell? = null
        runBlocking {
            result = ticketListDao.getMainCellItem(tourId)
        }
        return result
    }

    /**
     * Returns the link type stored for the concert id cid, starting from 0 before the query.
     */
    fun getNewCollectionLinkType (
        cid: Int
    ): Int {
        var linkType = 0
        runBlocking {
            linkType = ticketsDao.getNewCollectionLinkType(cid)
        }
        return linkType
    }

    /**
     * The current time is read once and passed to the query, so every row is compared against the
     * same instant.
     */
    fun getOrderNosByTourId (
        tourId: Int,
        listType: Int
    ): List<String> {
        val now = System.currentTimeMillis()

        var result: List<String> = emptyList()

        runBlocking {
            result = ticketListDao.getOrderNosByTourId(
                tourId,
                listType,
                now
            )
        }
        return result
    }

    /**
     * Returns the precede id for the order, the second key that saveSeatsInfo uses to find a
     * tickets row.
     */
    fun getPrecedeIdByOrderNo (
        orderNo: String
    ): Int {
        var precedeId = 0
        runBlocking {
            precedeId = userTicketsDao.getPrecedeIdByOrderNo(orderNo)
        }
        return precedeId
    }

    /**
     * Combines the concert id and precede id, the same pair that identifies a tickets row, to
     * fetch one sub cell.
     */
    fun getSubCellItem (
        cid: Int,
        precedeId: Int
    ): TicketListDao.SubCell? {
        var result: TicketListDao.SubCell? = null
        runBlocking {
            result = ticketListDao.getSubCellItem(cid, precedeId)
        }
        return result
    }

    /**
     * Returns the ticket face type that saveTickets stored for the concert id, with 0 as the
     * default written when the response lacked it.
     */
    fun getTicketFaceType (
        cid: Int
    ): Int {
        var faceType = 0
        runBlocking {
            faceType = ticketsDao.getTicketFaceType(cid)
        }
        return faceType
    }

    /**
     * Only PAST is kept; every other LoadType is treated as FUTURE before the tour ids are looked
     * up. For example, passing any value other than PAST yields the future list.
     */
    fun getTicketList (
        loadType: LoadType,
    ): List<Int> {
        var result: LoadType = loadType
        when (result) {
            LoadType.PAST -> {
                result = LoadType.PAST
            }

            else -> {
                result = LoadType.FUTURE
            }
        }
        return getTourIdsByListType(result)
    }

    /**
     * Unlike getOrderNosByTourId, no time is passed here; the DAO decides what counts as today.
     */
    fun getTodayOrderNosByTourId (
        tourId: Int
    ): List<String> {
        var result: List<String> = emptyList()

        runBlocking {
            result = ticketListDao.getTodayOrderNosByTourId(tourId)
        }

        return result
    }

    /**
     * The result is nullable, matching the DAO's return type.
     */
    fun getTodayTicketIds (): List<Int>? {
        var result: List<Int>? = null
        runBlocking {
            result = ticketListDao.getTodayTicketIds()
        }
        return result
    }

    /**
     * Like getTodayTicketIds, the result may be null rather than empty.
     */
    fun getTodayTourIds (): List<Int>? {
        var result: List<Int>? = null
        runBlocking {
            result = ticketListDao.getTodayTourIds()
        }
        return result
    }

    /**
     * Stamps the query with the current time, so the same call can return different tours as time
     * passes.
     */
    fun getTourIdsByListType (
        loadType: LoadType
    ): List<Int> {
        var result: List<Int> = emptyList()

        val now = System.currentTimeMillis()

        runBlocking {
            result = ticketListDao.getTourIdsByListType(loadType, now)
        }
        return result
    }

}
