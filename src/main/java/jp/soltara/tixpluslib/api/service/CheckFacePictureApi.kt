/*
 * Wraps the face-picture check. userId, uuid and cid fill CheckFacePicturePostBody in order and
 * are posted with SoltaraHelper.projectCode; no language code is sent.
 */
package jp.soltara.tixpluslib.api.service

import jp.soltara.tixpluslib.api.dataclass.CheckFacePicturePostBody
import jp.soltara.tixpluslib.api.dataclass.CheckFacePictureResponse
import jp.soltara.tixpluslib.helper.SoltaraHelper

class CheckFacePictureApi {
    /** Null when the server sends no body. */
    suspend fun getCheckFacePicResponse(userId: Int, uuid: String?, cid: Int?): CheckFacePictureResponse? =
        SoltaraHelper.apiClient().checkFacePicture(SoltaraHelper.projectCode, CheckFacePicturePostBody(userId, uuid, cid)).body()
}
