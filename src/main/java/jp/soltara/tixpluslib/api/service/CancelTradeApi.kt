/*
 * Wraps the cancel-trade call. Nine arguments fill CancelTradePostBody strictly by position, so
 * swapping two String arguments such as ownerTguardId and orderNo would pass the compiler
 * unnoticed.
 */
package jp.soltara.tixpluslib.api.service

import jp.soltara.tixpluslib.api.dataclass.CancelTradePostBody
import jp.soltara.tixpluslib.api.dataclass.CancelTradeResponse
import jp.soltara.tixpluslib.helper.SoltaraHelper

class CancelTradeApi {
    /** Null when the server sends no body. */
    suspend fun getCancelTradeResponse(userId: Int, uuid: String?, langCode: String?, artistId: String?, tourId: Int?, ownerTguardId: String, cid: Int?, precedeId: String?, orderNo: String): CancelTradeResponse? =
        SoltaraHelper.apiClient().cancelTrade(SoltaraHelper.projectCode, CancelTradePostBody(userId, uuid, langCode, artistId, tourId, ownerTguardId, cid, precedeId, orderNo)).body()
}
