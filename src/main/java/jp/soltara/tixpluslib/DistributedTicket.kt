package jp.soltara.tixpluslib

import kotlinx.serialization.Serializable

/**
 * Property names are the JSON keys as-is, so renaming them changes the wire format.
 */
@Serializable
data class DistributedTicket(
    var user_ticket_id: Int,
    var can_distribute_status: Int
)
