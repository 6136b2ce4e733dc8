/*
 * Wraps returning distributed tickets. lKey fills langCode and the required tkids list goes last,
 * then the body is posted with SoltaraHelper.projectCode and the decoded reply returned.
 */
package jp.soltara.tixpluslib.api.service

import jp.soltara.tixpluslib.api.dataclass.ReturnDistributionPostBody
import jp.soltara.tixpluslib.api.dataclass.ReturnDistributionResponse
import jp.soltara.tixpluslib.helper.SoltaraHelper

class ReturnDistributionApi {
    /** Null when the server sends no body. */
    suspend fun getReturnDistributionResponse(userId: Int, uuid: String?, lKey: String?, tkids: List<String>): ReturnDistributionResponse? =
        SoltaraHelper.apiClient().returnDistribution(SoltaraHelper.projectCode, ReturnDistributionPostBody(userId, uuid, lKey, tkids)).body()
}
