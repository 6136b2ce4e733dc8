/*
 * Reply wrappers with no error branch, each holding its whole response as an optional, untyped
 * JsonElement.
 */
package jp.soltara.tixpluslib.api.dataclass

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
class ProjectColorResponse(val response: JsonElement? = null)

@Serializable
class CheckEntTimeResponse(val response: JsonElement? = null)
