/*
 * Reduces the certificate check to the reply's status field and drops the rest of the reply. A
 * missing body also yields null.
 */
package jp.soltara.tixpluslib.api.service

import jp.soltara.tixpluslib.api.dataclass.CheckVaccineCertificatePostBody
import jp.soltara.tixpluslib.helper.SoltaraHelper

class CheckVaccineCertificateApi {
    /** The certificate's status on the server, or null when it holds none. */
    suspend fun getCheckVaccineCertificateResponse(userId: Int, uuid: String?): String? =
        SoltaraHelper.apiClient().checkVaccineCertificate(SoltaraHelper.projectCode,
            CheckVaccineCertificatePostBody(userId, uuid)).body()?.status
}
