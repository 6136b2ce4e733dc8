/*
 * Serializable record of a user ticket id and two integer status codes.
 */
package jp.soltara.tixpluslib

import kotlinx.serialization.Serializable

@Serializable
data class SharedTicket(
    var user_ticket_id: Int,
    var blur_status: Int,
    var can_share_status: Int
)
