/*
 * Serializable wrapper whose list of E is encoded under the property name user_tickets; var allows
 * swapping the list.
 */
package jp.soltara.tixpluslib

import kotlinx.serialization.Serializable

@Serializable
data class SendTickets<E>(
    var user_tickets : List<E>
)
