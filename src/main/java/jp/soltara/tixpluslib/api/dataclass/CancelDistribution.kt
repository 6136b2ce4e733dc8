/*
 * Request and answer types for cancelling a distribution. The post body's property names become
 * its JSON keys. ResponseSerializer decodes the answer as an error when its response object holds
 * err_code, and as a success otherwise.
 */
package jp.soltara.tixpluslib.api.dataclass

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
class CancelDistributionPostBody(
    val userId: Int,
    val uuid: String?,
    val langCode: String?,
    val tkids: List<String>
)

/**
 * The custom serializer picks the subclass from the JSON content, because the payload has no type
 * field.
 */
@Serializable(with = CancelDistributionResponse.Serializer::class)
sealed class CancelDistributionResponse {
    object Serializer : ResponseSerializer<CancelDistributionResponse>(CancelDistributionResponse::class, CancelDistributionSuccess.serializer(), CancelDistributionError.serializer())
}

/**
 * The success body is kept as raw JSON, and is null when absent.
 */
@Serializable
class CancelDistributionSuccess(val response: JsonElement? = null) : CancelDistributionResponse()

@Serializable
class CancelDistributionError(val response: ErrorPayload? = null) : CancelDistributionResponse()
