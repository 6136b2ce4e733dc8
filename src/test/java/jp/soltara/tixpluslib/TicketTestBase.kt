/*
 * Base for the library tests. Each test gets AppHost's rule with its own data and API server.
 * setUpLibrary then writes user 7, session sess and language ja into EmtgPreferences and sets
 * project code PC through SoltaraHelper. serve and request add the /PC suffix the library puts on
 * every API path, so tests name endpoints without it, and await polls until background work is
 * done. listJson is the shared fixture that subclasses load.
 */
package jp.soltara.tixpluslib

import android.content.Context
import jp.soltara.tixpluslib.helper.SoltaraHelper
import org.junit.Before
import org.junit.Rule
import org.robolectric.RuntimeEnvironment
import server.ApiServer
import testing.AppHost

/** A signed-in user, the library set up through SoltaraHelper, and the stand-in API server. */
abstract class TicketTestBase {

    protected val app: android.app.Application get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit only accepts rules on public members, so the annotation goes on the Kotlin property's
     * getter.
     */
    @get:Rule
    val api = AppHost.withOwnData()
    protected val server: ApiServer get() = api.server

    @Before
    fun setUpLibrary() {
        // commit returns only after the write, so the user, session and language are stored before
        // SoltaraHelper and the repositories read them.
        app.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE).edit()
            .putString("emtg_key_user_id", "7").putString("emtg_login_session_id", "sess")
            .putString("emtg_key_lang_code", "ja").commit()
        SoltaraHelper(app).setValueProjectCode("PC")
    }

    /** Serves json at the API path (project code added). */
    protected fun serve(path: String, json: String) = api.answer(path.removePrefix("/") + "/PC", json)

    /**
     * The last matching request is returned, so after repeated calls the newest one is checked;
     * Kotlin's last throws NoSuchElementException if the path was never requested.
     */
    protected fun request(path: String): ApiServer.Request = server.requests.last { it.path == "$path/PC" }

    /** Waits for work the library does in the background. */
    protected fun await(done: () -> Boolean) = AppHost.runUntil { done() }

    /**
     * User 7 holds 101 and 103, and 102 is held by user 8; all three use concert 11, precede id 1,
     * whose ticket row points to stamp 9, and 103 is listed invisible.
     */
    protected val listJson = """{"response":{"config":{"is_show_memocolle_list_link":1},"info":{
        "user_tickets":[
          {"user_id":7,"user_ticket_id":101,"right_user_id":7,"order_no":"A1","branch_no":1,"mst_concert_id":11,"precede_id":1,"fpid":5},
          {"user_id":7,"user_ticket_id":102,"right_user_id":8,"order_no":"A1","branch_no":2,"mst_concert_id":11,"precede_id":1},
          {"user_id":7,"user_ticket_id":103,"right_user_id":7,"order_no":"A2","branch_no":1,"mst_concert_id":11,"precede_id":1}],
        "users":[{"user_id":7,"family_name":"Sato","firstname":"Yui"}],
        "artists":[{"artist_id":"ar","name_visible":"Artist"}],
        "tours":[{"tour_id":3,"artist_id":"ar","tour_title":"Tour"}],
        "concerts":[{"mst_concert_id":11,"mst_tour_id":3,"name":"Day 1","concert_date_milli":4102444800000,"require_vaccination":1}],
        "tickets":[{"mst_concert_id":11,"precede_id":1,"mst_stamp_id":9,"auction_level":"S"}],
        "stamps":[{"mst_stamp_id":9,"stamp_passcode":"1234","coordinate_list":[{"x_coordinate":1,"y_coordinate":2}]}]},
        "invisible_user_ticket_ids":[103]}}"""
}
