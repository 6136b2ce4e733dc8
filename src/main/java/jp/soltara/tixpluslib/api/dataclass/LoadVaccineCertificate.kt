/*
 * Declares the request body and the two reply shapes for loading a vaccine certificate. The sealed
 * reply is decoded through ResponseSerializer, which is handed both subclass serializers, so
 * callers branch on LoadVaccineCertificateSuccess or LoadVaccineCertificateError.
 */
package jp.soltara.tixpluslib.api.dataclass

import kotlinx.serialization.Serializable

@Serializable
class LoadVaccineCertificatePostBody(
    val userId: Int,
    val uuid: String?,
    val langCode: String?
)

/**
 * Every field defaults to null, so kotlinx.serialization accepts a reply that leaves any of them
 * out. The vaccination date and time arrive as five separate strings.
 */
@Serializable
class VaccineCertificatePayload(
    val vpStatus: Int? = null,
    val vaccineImgStr: String? = null,
    val vpExpiredAt: Long? = null,
    val vpVaccinatedAtYear: String? = null,
    val vpVaccinatedAtMonth: String? = null,
    val vpVaccinatedAtDay: String? = null,
    val vpVaccinatedAtHour: String? = null,
    val vpVaccinatedAtMinute: String? = null
)

@Serializable(with = LoadVaccineCertificateResponse.Serializer::class)
sealed class LoadVaccineCertificateResponse {
    object Serializer : ResponseSerializer<LoadVaccineCertificateResponse>(LoadVaccineCertificateResponse::class, LoadVaccineCertificateSuccess.serializer(), LoadVaccineCertificateError.serializer())
}

@Serializable
class LoadVaccineCertificateSuccess(val response: VaccineCertificatePayload? = null) : LoadVaccineCertificateResponse()

@Serializable
class LoadVaccineCertificateError(val response: ErrorPayload? = null) : LoadVaccineCertificateResponse()
