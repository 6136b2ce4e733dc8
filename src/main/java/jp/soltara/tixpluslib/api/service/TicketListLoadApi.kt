/*
 * Wraps loading the ticket list. Nine arguments fill ListPostBody by position, with acceptLanguage
 * landing in langCode and uId in uid, and the body is posted with SoltaraHelper.projectCode.
 */
package jp.soltara.tixpluslib.api.service

import jp.soltara.tixpluslib.api.dataclass.ListPostBody
import jp.soltara.tixpluslib.api.dataclass.TicketListLoadResponse
import jp.soltara.tixpluslib.helper.SoltaraHelper

class TicketListLoadApi {
    /** Null when the server sends no body. */
    suspend fun getTicketListLoadResponse(userId: Int, uuid: String?, oemUserId: String?, deviceToken: String?, aid: String?, uId: String?, acceptLanguage: String?, pastFlg: Int, delTicketFlag: Boolean): TicketListLoadResponse? =
        SoltaraHelper.apiClient().getTicketList(SoltaraHelper.projectCode, ListPostBody(userId, uuid, oemUserId, deviceToken, aid, uId, acceptLanguage, pastFlg, delTicketFlag)).body()
}
