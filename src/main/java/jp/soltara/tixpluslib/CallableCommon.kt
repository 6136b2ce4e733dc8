/*
 * Serializable holder of service and action strings, without any parameters.
 */
package jp.soltara.tixpluslib

import kotlinx.serialization.Serializable

@Serializable
data class CallableCommon(val service:String, val action:String) {
}
