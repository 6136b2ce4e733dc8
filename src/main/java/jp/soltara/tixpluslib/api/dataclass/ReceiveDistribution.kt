/*
 * Request body and sealed reply for receiving a distribution. Success keeps the payload as a raw
 * JsonElement, an error decodes to ErrorPayload, and ResponseSerializer is handed both
 * serializers.
 */
package jp.soltara.tixpluslib.api.dataclass

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Here tkid is a single nullable String, not a list.
 */
@Serializable
class ReceiveDistributionPostBody(
    val userId: Int,
    val uuid: String?,
    val langCode: String?,
    val tkid: String?
)

@Serializable(with = ReceiveDistributionResponse.Serializer::class)
sealed class ReceiveDistributionResponse {
    object Serializer : ResponseSerializer<ReceiveDistributionResponse>(ReceiveDistributionResponse::class, ReceiveDistributionSuccess.serializer(), ReceiveDistributionError.serializer())
}

@Serializable
class ReceiveDistributionSuccess(val response: JsonElement? = null) : ReceiveDistributionResponse()

@Serializable
class ReceiveDistributionError(val response: ErrorPayload? = null) : ReceiveDistributionResponse()
