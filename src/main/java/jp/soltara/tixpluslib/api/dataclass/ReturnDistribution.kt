/*
 * Request body and sealed reply for returning distributed tickets. Success keeps a raw
 * JsonElement, and an error decodes to ErrorPayload.
 */
package jp.soltara.tixpluslib.api.dataclass

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * tkids is a non-null list here, so a request always sends an array, which may be empty.
 */
@Serializable
class ReturnDistributionPostBody(
    val userId: Int,
    val uuid: String?,
    val langCode: String?,
    val tkids: List<String>
)

@Serializable(with = ReturnDistributionResponse.Serializer::class)
sealed class ReturnDistributionResponse {
    object Serializer : ResponseSerializer<ReturnDistributionResponse>(ReturnDistributionResponse::class, ReturnDistributionSuccess.serializer(), ReturnDistributionError.serializer())
}

@Serializable
class ReturnDistributionSuccess(val response: JsonElement? = null) : ReturnDistributionResponse()

@Serializable
class ReturnDistributionError(val response: ErrorPayload? = null) : ReturnDistributionResponse()
