/*
 * Wraps receiving a share. lang fills langCode and skid goes last, then the body is posted with
 * SoltaraHelper.projectCode and the decoded reply returned.
 */
package jp.soltara.tixpluslib.api.service

import jp.soltara.tixpluslib.api.dataclass.ReceiveSharePostBody
import jp.soltara.tixpluslib.api.dataclass.ReceiveShareResponse
import jp.soltara.tixpluslib.helper.SoltaraHelper

class ReceiveShareApi {
    /** Null when the server sends no body. */
    suspend fun getReceiveShareResponse(userId: Int, uuid: String?, lang: String?, skid: String?): ReceiveShareResponse? =
        SoltaraHelper.apiClient().receiveShare(SoltaraHelper.projectCode, ReceiveSharePostBody(userId, uuid, lang, skid)).body()
}
