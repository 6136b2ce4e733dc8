/*
 * Request body and sealed reply for seat details. A success nests the seats as
 * response.info.userTicketSeats, with every level nullable, while an error decodes to
 * ErrorPayload.
 */
package jp.soltara.tixpluslib.api.dataclass

import kotlinx.serialization.Serializable

/**
 * userTicketIds is a single String rather than a list, so several ids travel in one string.
 */
@Serializable
class SeatsInfoPostBody(
    val userId: Int,
    val uuid: String?,
    val langCode: String?,
    val userTicketIds: String
)

@Serializable
class SeatsInfoPayload(val info: SeatsInfoList? = null)

@Serializable
class SeatsInfoList(val userTicketSeats: List<UserTicketSeats>? = null)

@Serializable(with = SeatsInfoResponse.Serializer::class)
sealed class SeatsInfoResponse {
    object Serializer : ResponseSerializer<SeatsInfoResponse>(SeatsInfoResponse::class, SeatsInfoSuccess.serializer(), SeatsInfoError.serializer())
}

@Serializable
class SeatsInfoSuccess(val response: SeatsInfoPayload? = null) : SeatsInfoResponse()

@Serializable
class SeatsInfoError(val response: ErrorPayload? = null) : SeatsInfoResponse()
