/*
 * The vaccine-certificate check decodes as one class, with no success/error split.
 */
package jp.soltara.tixpluslib.api.dataclass

import kotlinx.serialization.Serializable

@Serializable
class CheckVaccineCertificatePostBody(
    val userId: Int,
    val uuid: String?
)

/** status is set when the server holds a certificate for the user. */
@Serializable
class CheckVaccineCertificateResponse(val status: String? = null)
