/*
 * Request body and sealed reply for receiving a share identified by skid. The success payload
 * stays a raw JsonElement, and an error decodes to ErrorPayload.
 */
package jp.soltara.tixpluslib.api.dataclass

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
class ReceiveSharePostBody(
    val userId: Int,
    val uuid: String?,
    val langCode: String?,
    val skid: String?
)

/**
 * Callers branch on ReceiveShareSuccess or ReceiveShareError.
 */
@Serializable(with = ReceiveShareResponse.Serializer::class)
sealed class ReceiveShareResponse {
    object Serializer : ResponseSerializer<ReceiveShareResponse>(ReceiveShareResponse::class, ReceiveShareSuccess.serializer(), ReceiveShareError.serializer())
}

@Serializable
class ReceiveShareSuccess(val response: JsonElement? = null) : ReceiveShareResponse()

@Serializable
class ReceiveShareError(val response: ErrorPayload? = null) : ReceiveShareResponse()
