/*
 * Wraps the certificate load. The lkey argument fills the body's langCode slot, and callers then
 * branch on LoadVaccineCertificateSuccess, whose payload holds the image string and expiry, or on
 * LoadVaccineCertificateError.
 */
package jp.soltara.tixpluslib.api.service

import jp.soltara.tixpluslib.api.dataclass.LoadVaccineCertificatePostBody
import jp.soltara.tixpluslib.api.dataclass.LoadVaccineCertificateResponse
import jp.soltara.tixpluslib.helper.SoltaraHelper

class LoadVaccineCertificateApi {
    /** Null when the server sends no body. */
    suspend fun getLoadVaccineCertificateResponse(userId: Int, uuid: String?, lkey: String?): LoadVaccineCertificateResponse? =
        SoltaraHelper.apiClient().loadVaccineCertificate(SoltaraHelper.projectCode, LoadVaccineCertificatePostBody(userId, uuid, lkey)).body()
}
