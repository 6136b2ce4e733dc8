/*
 * Round-trips the bridge message classes through kotlinx.serialization's default Json, pinning
 * their JSON keys and key order. Decoding covers the incoming calls (JsCallback, JsCallbackCommon,
 * CommonParam). Encoding compares outgoing text exactly (JsCallbackAny, SendToJs, SendTickets), so
 * renaming or reordering a property fails these checks.
 */
package jp.soltara.tixpluslib

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** The messages between the library's pages and the app. */
class JsBridgeTest {

    @Test
    fun messagesKeepTheirWireShape() {
        val call = """{"callbackId":4,"callable":{"service":"ticket","action":"stamp","params":["101"]}}"""
        assertEquals(JsCallback(4, Callable("ticket", "stamp", listOf("101"))), Json.decodeFromString<JsCallback>(call))
        // JsCallbackAny is generic, so its serializer is built with String.serializer() for the
        // params element type, and the output must match the decoded input character for
        // character.
        assertEquals(call, Json.encodeToString(JsCallbackAny.serializer(String.serializer()),
            JsCallbackAny(4, Callable("ticket", "stamp", listOf("101")))))
        assertEquals(JsCallbackCommon(1, CallableCommon("app", "close")),
            Json.decodeFromString<JsCallbackCommon>("""{"callbackId":1,"callable":{"service":"app","action":"close"}}"""))
        assertEquals("""{"result":true,"return":"ok"}""", Json.encodeToString(SendToJs(true, "ok")))
        assertEquals("""{"user_tickets":[{"user_ticket_id":1,"blur_status":0,"can_share_status":1}]}""",
            Json.encodeToString(SendTickets(listOf(SharedTicket(1, 0, 1)))))
        assertEquals(CommonParam("busy"), Json.decodeFromString<CommonParam>("""{"reason":"busy"}"""))
    }
}
