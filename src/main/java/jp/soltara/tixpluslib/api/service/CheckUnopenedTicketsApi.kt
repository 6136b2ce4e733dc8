/*
 * Wraps the unopened-tickets check. acceptLanguage is the body's third constructor argument, after
 * userId and uuid, and the caller suspends until the reply is decoded.
 */
package jp.soltara.tixpluslib.api.service

import jp.soltara.tixpluslib.api.dataclass.CheckUnopenedTicketsPostBody
import jp.soltara.tixpluslib.api.dataclass.CheckUnopenedTicketsResponse
import jp.soltara.tixpluslib.helper.SoltaraHelper

class CheckUnopenedTicketsApi {
    /** Null when the server sends no body. */
    suspend fun getCheckUnopenedTicketsResponse(userId: Int, uuid: String?, acceptLanguage: String?): CheckUnopenedTicketsResponse? =
        SoltaraHelper.apiClient().checkUnopenedTickets(SoltaraHelper.projectCode, CheckUnopenedTicketsPostBody(userId, uuid, acceptLanguage)).body()
}
