/*
 * Same id pairing, but holding a non-generic CallableCommon instead of a typed Callable.
 */
package jp.soltara.tixpluslib

import kotlinx.serialization.Serializable

@Serializable
data class JsCallbackCommon(
    val callbackId : Int,
    val callable : CallableCommon
)
