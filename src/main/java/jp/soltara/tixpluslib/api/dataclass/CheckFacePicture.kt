/*
 * Request and answer types for checking the face picture. ResponseSerializer picks the error shape
 * when response contains err_code. The success payload carries text for the picture screen. Every
 * payload field defaults to null, so keys missing from the answer still decode.
 */
package jp.soltara.tixpluslib.api.dataclass

import kotlinx.serialization.Serializable

/**
 * The cid key is nullable, like uuid.
 */
@Serializable
class CheckFacePicturePostBody(
    val userId: Int,
    val uuid: String?,
    val cid: Int?
)

/** The message shown with the face picture. */
@Serializable
class CheckFacePicSuccessJsonList(
    val code: String? = null,
    val message: String? = null,
    val messageOnPic: String? = null,
    val positive: String? = null,
    val negative: String? = null
)

@Serializable(with = CheckFacePictureResponse.Serializer::class)
sealed class CheckFacePictureResponse {
    object Serializer : ResponseSerializer<CheckFacePictureResponse>(CheckFacePictureResponse::class, CheckFacePicSuccess.serializer(), CheckFacePicError.serializer())
}

/**
 * response is null when the answer omits it.
 */
@Serializable
class CheckFacePicSuccess(val response: CheckFacePicSuccessJsonList? = null) : CheckFacePictureResponse()

@Serializable
class CheckFacePicError(val response: ErrorPayload? = null) : CheckFacePictureResponse()
