/*
 * Shared error shape and the content-based serializer that every success/error answer uses. It
 * looks at the decoded JSON tree before picking a concrete serializer.
 */
package jp.soltara.tixpluslib.api.dataclass

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlin.reflect.KClass

/** The "response" of an error answer. */
@Serializable
class ErrorPayload(
    val err_code: String? = null,
    val msg_text: MsgText? = null,
    val transfer_url: String? = null
)

@Serializable
class MsgText(val title: String? = null, val message: String? = null)

/** Reads an answer as its error shape when its "response" has an err_code, else as its success shape. */
open class ResponseSerializer<T : Any>(
    base: KClass<T>,
    private val success: KSerializer<out T>,
    private val error: KSerializer<out T>
) : JsonContentPolymorphicSerializer<T>(base) {
    /**
     * Traces: {"response": {"err_code": "E1"}} selects error. {"response": {"err_code": null}}
     * also selects error, because only the key is tested. {"response": null}, {"response": []}, a
     * missing response, or a top-level non-object all select success.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<T> =
        if (((element as? JsonObject)?.get("response") as? JsonObject)?.containsKey("err_code") == true) error else success
}
