/*
 * Request and answer types for loading a face picture by fpid. The answer goes through
 * ResponseSerializer: the error shape when response holds err_code, otherwise the success shape,
 * which has a single string imgStr.
 */
package jp.soltara.tixpluslib.api.dataclass

import kotlinx.serialization.Serializable

@Serializable
class LoadFacePicturePostBody(
    val userId: Int,
    val uuid: String?,
    val langCode: String?,
    val fpid: Int?
)

/**
 * imgStr is null when the key is missing.
 */
@Serializable
class FacePicturePayload(val imgStr: String? = null)

@Serializable(with = LoadFacePictureResponse.Serializer::class)
sealed class LoadFacePictureResponse {
    object Serializer : ResponseSerializer<LoadFacePictureResponse>(LoadFacePictureResponse::class, LoadFacePictureSuccess.serializer(), LoadFacePictureError.serializer())
}

@Serializable
class LoadFacePictureSuccess(val response: FacePicturePayload? = null) : LoadFacePictureResponse()

@Serializable
class LoadFacePictureError(val response: ErrorPayload? = null) : LoadFacePictureResponse()
