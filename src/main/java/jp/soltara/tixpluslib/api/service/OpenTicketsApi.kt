/*
 * Wraps opening tickets. acceptLanguage fills langCode and operationId goes last, and the reply's
 * extra block is present on both the success and the error subclass.
 */
package jp.soltara.tixpluslib.api.service

import jp.soltara.tixpluslib.api.dataclass.OpenTicketsPostBody
import jp.soltara.tixpluslib.api.dataclass.OpenTicketsResponse
import jp.soltara.tixpluslib.helper.SoltaraHelper

class OpenTicketsApi {
    /** Null when the server sends no body. */
    suspend fun getOpenTicketsResponse(userId: Int, uuid: String?, acceptLanguage: String?, tkids: List<String>?, operationId: Int): OpenTicketsResponse? =
        SoltaraHelper.apiClient().openTickets(SoltaraHelper.projectCode, OpenTicketsPostBody(userId, uuid, acceptLanguage, tkids, operationId)).body()
}
