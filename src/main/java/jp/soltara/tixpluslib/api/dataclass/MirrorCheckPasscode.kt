/*
 * Request body and sealed reply for checking a passcode. The success payload is kept as a raw
 * JsonElement, and a failure decodes to ErrorPayload.
 */
package jp.soltara.tixpluslib.api.dataclass

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Unlike most bodies here, passcode and the three Int values are non-null, so every request must
 * carry them.
 */
@Serializable
class MirrorPostBody(
    val userId: Int,
    val uuid: String?,
    val langCode: String?,
    val tkid: Int,
    val passcode: String,
    val orderNo: Int
)

@Serializable(with = MirrorCheckPasscodeResponse.Serializer::class)
sealed class MirrorCheckPasscodeResponse {
    object Serializer : ResponseSerializer<MirrorCheckPasscodeResponse>(MirrorCheckPasscodeResponse::class, MirrorCheckPasscodeSuccess.serializer(), MirrorCheckPasscodeError.serializer())
}

@Serializable
class MirrorCheckPasscodeSuccess(val response: JsonElement? = null) : MirrorCheckPasscodeResponse()

@Serializable
class MirrorCheckPasscodeError(val response: ErrorPayload? = null) : MirrorCheckPasscodeResponse()
