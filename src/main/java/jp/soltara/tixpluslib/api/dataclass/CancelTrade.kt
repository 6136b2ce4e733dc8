/*
 * Request and answer types for cancelling a trade. ownerTguardId and orderNo are non-null, so a
 * body can't be built without them. The answer is split into success and error by
 * ResponseSerializer, based on err_code.
 */
package jp.soltara.tixpluslib.api.dataclass

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Property names are the JSON keys. precedeId is a String here, while it is an Int in the list
 * entities.
 */
@Serializable
class CancelTradePostBody(
    val userId: Int,
    val uuid: String?,
    val langCode: String?,
    val artistId: String?,
    val tourId: Int?,
    val ownerTguardId: String,
    val cid: Int?,
    val precedeId: String?,
    val orderNo: String
)

@Serializable(with = CancelTradeResponse.Serializer::class)
sealed class CancelTradeResponse {
    object Serializer : ResponseSerializer<CancelTradeResponse>(CancelTradeResponse::class, CancelTradeSuccess.serializer(), CancelTradeError.serializer())
}

/**
 * A success with no decoded fields: the payload stays JSON.
 */
@Serializable
class CancelTradeSuccess(val response: JsonElement? = null) : CancelTradeResponse()

@Serializable
class CancelTradeError(val response: ErrorPayload? = null) : CancelTradeResponse()
