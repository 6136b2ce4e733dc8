/*
 * Internal serializable record carrying a single mutable reason string.
 */
package jp.soltara.tixpluslib

import kotlinx.serialization.Serializable

@Serializable
internal data class CommonParam(
        var reason: String,
) {
}
