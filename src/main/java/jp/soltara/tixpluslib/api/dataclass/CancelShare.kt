/*
 * Request and answer types for cancelling a share. These mirror the distribution cancel. The
 * answer's subclass comes from ResponseSerializer, which checks for err_code inside response.
 */
package jp.soltara.tixpluslib.api.dataclass

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
class CancelSharePostBody(
    val userId: Int,
    val uuid: String?,
    val langCode: String?,
    val tkids: List<String>
)

@Serializable(with = CancelShareResponse.Serializer::class)
sealed class CancelShareResponse {
    object Serializer : ResponseSerializer<CancelShareResponse>(CancelShareResponse::class, CancelShareSuccess.serializer(), CancelShareError.serializer())
}

/**
 * The raw JSON is kept undecoded, and defaults to null when absent.
 */
@Serializable
class CancelShareSuccess(val response: JsonElement? = null) : CancelShareResponse()

@Serializable
class CancelShareError(val response: ErrorPayload? = null) : CancelShareResponse()
