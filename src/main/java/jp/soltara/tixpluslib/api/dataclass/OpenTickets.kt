/*
 * Request body and sealed reply for opening tickets. The success and error shapes carry the same
 * optional extra block, so a caller can read available and noAuthList whichever branch the reply
 * decodes to.
 */
package jp.soltara.tixpluslib.api.dataclass

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * tkids may be null here, while ReturnDistributionPostBody requires its list.
 */
@Serializable
class OpenTicketsPostBody(
    val userId: Int,
    val uuid: String?,
    val langCode: String?,
    val tkids: List<String>?,
    val operationId: Int
)

/** available: 1 the tickets may be opened, 0 they may not; noAuthList: tickets still to be agreed to. */
@Serializable
class OpenTicketsExtra(val available: Int? = null, val noAuthList: List<String>? = null)

@Serializable(with = OpenTicketsResponse.Serializer::class)
sealed class OpenTicketsResponse {
    object Serializer : ResponseSerializer<OpenTicketsResponse>(OpenTicketsResponse::class, OpenTicketsResponseSuccess.serializer(), OpenTicketsResponseError.serializer())
}

@Serializable
class OpenTicketsResponseSuccess(val response: JsonElement? = null, val extra: OpenTicketsExtra? = null) : OpenTicketsResponse()

@Serializable
class OpenTicketsResponseError(val response: ErrorPayload? = null, val extra: OpenTicketsExtra? = null) : OpenTicketsResponse()
