/*
 * Generic form of the id pairing with Callable<E>; encoding it needs a serializer for E.
 */
package jp.soltara.tixpluslib

import kotlinx.serialization.Serializable

@Serializable
data class JsCallbackAny<E>(
    val callbackId : Int,
    val callable : Callable<E>
)
