/*
 * Result types of a repository call. The class is sealed, so a when over ApiResult covers all
 * three cases without an else.
 */
package jp.soltara.tixpluslib.api.dataclass

/** What a repository call gives its page. */
sealed class ApiResult

/**
 * The list can be null as well as empty.
 */
data class ApiSuccess(val list: List<String>?) : ApiResult()

/**
 * Carries the server's raw status text.
 */
data class ApiOtherStatus(val status: String) : ApiResult()

/** An error: the server's code (LOGOUT_ERROR_CODE ends the session) and what to tell the user. */
data class ApiError(
    val errCode: String?,
    val title: String?,
    val message: String?,
    val transferUrl: String?
) : ApiResult()
