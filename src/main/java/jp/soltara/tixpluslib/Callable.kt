/*
 * Serializable holder of service and action strings plus a parameter list.
 */
package jp.soltara.tixpluslib

import kotlinx.serialization.Serializable

@Serializable
data class Callable<E>(val service:String, val action:String, val params:List<E>) {
}
