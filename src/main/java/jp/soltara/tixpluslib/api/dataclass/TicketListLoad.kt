/*
 * Request body and sealed reply for loading the ticket list. A success nests a config block, an
 * info block of entity lists and invisibleUserTicketIds, while an error decodes to ErrorPayload.
 */
package jp.soltara.tixpluslib.api.dataclass

import kotlinx.serialization.Serializable

/**
 * pastFlg and delTicketFlag are non-null, so each request states both. TicketListLoadApi fills
 * these properties by position.
 */
@Serializable
class ListPostBody(
    val userId: Int,
    val uuid: String?,
    val oemUserId: String?,
    val deviceToken: String?,
    val aid: String?,
    val uid: String?,
    val langCode: String?,
    val pastFlg: Int,
    val delTicketFlag: Boolean
)

@Serializable
class TicketListLoadPayload(
    val config: TicketListConfig? = null,
    val info: TicketListInfo? = null,
    val invisibleUserTicketIds: List<Int>? = null
)

@Serializable
class TicketListConfig(val isShowMemocolleListLink: Int? = null)

/**
 * Each list may be absent from the reply and then reads as null. UserTicketSeats is the same type
 * that SeatsInfoList uses.
 */
@Serializable
class TicketListInfo(
    val userTickets: List<UserTickets>? = null,
    val users: List<Users>? = null,
    val userTicketSeats: List<UserTicketSeats>? = null,
    val artists: List<Artists>? = null,
    val tours: List<Tours>? = null,
    val concerts: List<Concerts>? = null,
    val tickets: List<Tickets>? = null,
    val ticketInfo: List<TicketInfo>? = null,
    val stamps: List<Stamps>? = null
)

@Serializable(with = TicketListLoadResponse.Serializer::class)
sealed class TicketListLoadResponse {
    object Serializer : ResponseSerializer<TicketListLoadResponse>(TicketListLoadResponse::class, TicketListLoadSuccess.serializer(), TicketListLoadError.serializer())
}

@Serializable
class TicketListLoadSuccess(val response: TicketListLoadPayload? = null) : TicketListLoadResponse()

@Serializable
class TicketListLoadError(val response: ErrorPayload? = null) : TicketListLoadResponse()
