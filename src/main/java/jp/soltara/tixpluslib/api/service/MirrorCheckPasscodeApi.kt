/*
 * Wraps the passcode check. lKey fills the langCode slot of MirrorPostBody, then tkid, passcode
 * and orderNo, all non-null, follow in order before the body is posted with
 * SoltaraHelper.projectCode.
 */
package jp.soltara.tixpluslib.api.service

import jp.soltara.tixpluslib.api.dataclass.MirrorPostBody
import jp.soltara.tixpluslib.api.dataclass.MirrorCheckPasscodeResponse
import jp.soltara.tixpluslib.helper.SoltaraHelper

class MirrorCheckPasscodeApi {
    /** Null when the server sends no body. */
    suspend fun getMirrorCheckPasscodeResponse(userId: Int, uuid: String?, lKey: String?, tkid: Int, passcode: String, orderNo: Int): MirrorCheckPasscodeResponse? =
        SoltaraHelper.apiClient().mirrorCheckPasscode(SoltaraHelper.projectCode, MirrorPostBody(userId, uuid, lKey, tkid, passcode, orderNo)).body()
}
