/*
 * Serializable pairing of an integer callback id with a Callable<String>; as a data class it
 * compares by value.
 */
package jp.soltara.tixpluslib

import kotlinx.serialization.Serializable

@Serializable
data class JsCallback(
    val callbackId : Int,
    val callable : Callable<String>
)
