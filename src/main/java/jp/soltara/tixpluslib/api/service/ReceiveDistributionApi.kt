/*
 * Wraps receiving a distribution. lang fills langCode and the single tkid may be null; the result
 * is one of the two ReceiveDistributionResponse subclasses, or null.
 */
package jp.soltara.tixpluslib.api.service

import jp.soltara.tixpluslib.api.dataclass.ReceiveDistributionPostBody
import jp.soltara.tixpluslib.api.dataclass.ReceiveDistributionResponse
import jp.soltara.tixpluslib.helper.SoltaraHelper

class ReceiveDistributionApi {
    /** Null when the server sends no body. */
    suspend fun getReceiveDistributionResponse(userId: Int, uuid: String?, lang: String?, tkid: String?): ReceiveDistributionResponse? =
        SoltaraHelper.apiClient().receiveDistribution(SoltaraHelper.projectCode, ReceiveDistributionPostBody(userId, uuid, lang, tkid)).body()
}
