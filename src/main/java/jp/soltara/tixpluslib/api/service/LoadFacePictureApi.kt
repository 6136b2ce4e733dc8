/*
 * Wraps the face-picture load. userId, uuid, lKey and fpid fill LoadFacePicturePostBody in that
 * order and are posted with SoltaraHelper.projectCode, and the caller suspends until decoding
 * ends.
 */
package jp.soltara.tixpluslib.api.service

import jp.soltara.tixpluslib.api.dataclass.LoadFacePicturePostBody
import jp.soltara.tixpluslib.api.dataclass.LoadFacePictureResponse
import jp.soltara.tixpluslib.helper.SoltaraHelper

class LoadFacePictureApi {
    /** Null when the server sends no body. */
    suspend fun getLoadFacePictureResponse(userId: Int, uuid: String?, lKey: String?, fpid: Int?): LoadFacePictureResponse? =
        SoltaraHelper.apiClient().loadFacePicture(SoltaraHelper.projectCode, LoadFacePicturePostBody(userId, uuid, lKey, fpid)).body()
}
