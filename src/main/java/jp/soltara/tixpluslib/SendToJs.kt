/*
 * Serializable pair of a result flag and a string keyed "return" in JSON.
 */
package jp.soltara.tixpluslib

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SendToJs(
    var result: Boolean,
    @SerialName("return")
    var returnStr: String,
)
