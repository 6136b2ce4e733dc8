/*
 * Sends a cancel-distribution request: the arguments fill CancelDistributionPostBody in order, the
 * body is posted with SoltaraHelper.projectCode through apiClient(), and the decoded reply is
 * returned.
 */
package jp.soltara.tixpluslib.api.service

import jp.soltara.tixpluslib.api.dataclass.CancelDistributionPostBody
import jp.soltara.tixpluslib.api.dataclass.CancelDistributionResponse
import jp.soltara.tixpluslib.helper.SoltaraHelper

class CancelDistributionApi {
    /** Null when the server sends no body. */
    suspend fun getCancelDistributionResponse(userId: Int, uuid: String?, langCode: String?, tkids: List<String>): CancelDistributionResponse? =
        SoltaraHelper.apiClient().cancelDistribution(SoltaraHelper.projectCode, CancelDistributionPostBody(userId, uuid, langCode, tkids)).body()
}
