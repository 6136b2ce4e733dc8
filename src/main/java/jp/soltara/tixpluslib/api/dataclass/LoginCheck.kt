/*
 * Request body and sealed reply for the login check. The success payload stays an untyped
 * JsonElement, so callers read its keys themselves, while an error decodes to ErrorPayload.
 */
package jp.soltara.tixpluslib.api.dataclass

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * LoginCheckApi fills these properties by position, so reordering them would swap the values sent.
 */
@Serializable
class LoginCheckPostBody(
    val userId: String?,
    val sessionId: String?,
    val oemUserId: String?,
    val deviceToken: String?,
    val aid: String?,
    val uid: String?,
    val langCode: String?
)

@Serializable(with = LoginCheckResponse.Serializer::class)
sealed class LoginCheckResponse {
    object Serializer : ResponseSerializer<LoginCheckResponse>(LoginCheckResponse::class, LoginCheckSuccess.serializer(), LoginCheckError.serializer())
}

@Serializable
class LoginCheckSuccess(val response: JsonElement? = null) : LoginCheckResponse()

@Serializable
class LoginCheckError(val response: ErrorPayload? = null) : LoginCheckResponse()
