/*
 * Wraps the login check and maps arguments to body fields by position: endUserIDForOEM goes to
 * oemUserId, authId to aid, emtkHeader to uid and lKey to langCode, all posted with
 * SoltaraHelper.projectCode.
 */
package jp.soltara.tixpluslib.api.service

import jp.soltara.tixpluslib.api.dataclass.LoginCheckPostBody
import jp.soltara.tixpluslib.api.dataclass.LoginCheckResponse
import jp.soltara.tixpluslib.helper.SoltaraHelper

class LoginCheckApi {
    /** Null when the server sends no body. */
    suspend fun getLoginCheckApiResponse(userId: String?, sessionId: String?, endUserIDForOEM: String?, deviceToken: String?, authId: String?, emtkHeader: String?, lKey: String?): LoginCheckResponse? =
        SoltaraHelper.apiClient().loginCheck(SoltaraHelper.projectCode, LoginCheckPostBody(userId, sessionId, endUserIDForOEM, deviceToken, authId, emtkHeader, lKey)).body()
}
