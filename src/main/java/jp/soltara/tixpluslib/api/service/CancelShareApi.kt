/*
 * Wraps the cancel-share call. The arguments fill CancelSharePostBody by position and go out with
 * SoltaraHelper.projectCode, and the caller suspends until the reply is decoded.
 */
package jp.soltara.tixpluslib.api.service

import jp.soltara.tixpluslib.api.dataclass.CancelSharePostBody
import jp.soltara.tixpluslib.api.dataclass.CancelShareResponse
import jp.soltara.tixpluslib.helper.SoltaraHelper

class CancelShareApi {
    /** Null when the server sends no body. */
    suspend fun getCancelShareResponse(userId: Int, uuid: String?, langCode: String?, tkids: List<String>): CancelShareResponse? =
        SoltaraHelper.apiClient().cancelShare(SoltaraHelper.projectCode, CancelSharePostBody(userId, uuid, langCode, tkids)).body()
}
