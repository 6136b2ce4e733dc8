/*
 * Request and answer types for the unopened-ticket check. The body names the user.
 * ResponseSerializer chooses the error shape when response carries err_code. On success, tkids
 * lists the ticket ids found.
 */
package jp.soltara.tixpluslib.api.dataclass

import kotlinx.serialization.Serializable

@Serializable
class CheckUnopenedTicketsPostBody(
    val userId: Int,
    val uuid: String?,
    val langCode: String?
)

/**
 * tkids is null when the key is missing and empty when it is [], so both cases need handling.
 */
@Serializable
class UnopenedTickets(val tkids: List<String>? = null)

@Serializable(with = CheckUnopenedTicketsResponse.Serializer::class)
sealed class CheckUnopenedTicketsResponse {
    object Serializer : ResponseSerializer<CheckUnopenedTicketsResponse>(CheckUnopenedTicketsResponse::class, CheckUnopenedTicketsSuccess.serializer(), CheckUnopenedTicketsError.serializer())
}

@Serializable
class CheckUnopenedTicketsSuccess(val response: UnopenedTickets? = null) : CheckUnopenedTicketsResponse()

@Serializable
class CheckUnopenedTicketsError(val response: ErrorPayload? = null) : CheckUnopenedTicketsResponse()
