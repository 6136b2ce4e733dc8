/*
 * Answer of the kana-name check. The shape is chosen by ResponseSerializer from an err_code under
 * response.
 */
package jp.soltara.tixpluslib.api.dataclass

import kotlinx.serialization.Serializable

/**
 * completed is a Boolean?, so a missing key gives null, not false.
 */
@Serializable
class KanaNameStatus(val completed: Boolean? = null)

@Serializable(with = CheckKanaNameResponse.Serializer::class)
sealed class CheckKanaNameResponse {
    object Serializer : ResponseSerializer<CheckKanaNameResponse>(CheckKanaNameResponse::class, CheckKanaNameSuccess.serializer(), CheckKanaNameError.serializer())
}

@Serializable
class CheckKanaNameSuccess(val response: KanaNameStatus? = null) : CheckKanaNameResponse()

@Serializable
class CheckKanaNameError(val response: ErrorPayload? = null) : CheckKanaNameResponse()
