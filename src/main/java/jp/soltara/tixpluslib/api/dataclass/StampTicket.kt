/*
 * Request body and sealed reply for stamping a ticket. Success keeps a raw JsonElement, and an
 * error decodes to ErrorPayload.
 */
package jp.soltara.tixpluslib.api.dataclass

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * operation carries the name of a StampTicketApi.StampOperation constant, and tkids is one String,
 * not a list.
 */
@Serializable
class StampTicketPostBody(
    val userId: Int,
    val uuid: String?,
    val langCode: String?,
    val tkids: String,
    val mstStampId: Int?,
    val operation: String,
    val executedAt: String?
)

@Serializable(with = StampTicketResponse.Serializer::class)
sealed class StampTicketResponse {
    object Serializer : ResponseSerializer<StampTicketResponse>(StampTicketResponse::class, StampTicketSuccess.serializer(), StampTicketError.serializer())
}

@Serializable
class StampTicketSuccess(val response: JsonElement? = null) : StampTicketResponse()

@Serializable
class StampTicketError(val response: ErrorPayload? = null) : StampTicketResponse()
