/*
 * Body of a batch stamp upload, in which each DelayStamp names a ticket, an operation and when it
 * was executed. The answer is kept as raw JSON.
 */
package jp.soltara.tixpluslib.api.dataclass

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
class DelayStampsPostBody(
    val userId: Int,
    val uuid: String?,
    val langCode: String?,
    val stamps: List<DelayStamp>
)

/**
 * tkid and operation are required. The stamp id and time may be null.
 */
@Serializable
class DelayStamp(
    val tkid: String,
    val mstStampId: Int?,
    val operation: String,
    val executedAt: String?
)

@Serializable
class DelayStampsResponse(val response: JsonElement? = null)
