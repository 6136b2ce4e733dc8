/*
 * Wraps the seat lookup. acceptLanguage fills langCode and ids fills userTicketIds, the client
 * method is getSeatsInfo, and a success nests the seats under response.info.
 */
package jp.soltara.tixpluslib.api.service

import jp.soltara.tixpluslib.api.dataclass.SeatsInfoPostBody
import jp.soltara.tixpluslib.api.dataclass.SeatsInfoResponse
import jp.soltara.tixpluslib.helper.SoltaraHelper

class SeatsInfoApi {
    /** Null when the server sends no body. */
    suspend fun getSeatsInfoResponse(userId: Int, uuid: String?, acceptLanguage: String?, ids: String): SeatsInfoResponse? =
        SoltaraHelper.apiClient().getSeatsInfo(SoltaraHelper.projectCode, SeatsInfoPostBody(userId, uuid, acceptLanguage, ids)).body()
}
