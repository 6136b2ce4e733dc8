/*
 * Base class for repositories. It reads the signed-in user's values from the app's private
 * preferences, checks connectivity and builds ApiError results that callers return as ApiResult.
 * Every getter reads the store again through prefs, so a value the app writes later is seen on the
 * next call. A key that was never written yields null.
 */
package jp.soltara.tixpluslib.ticket.repository

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import jp.soltara.tixpluslib.Application
import jp.soltara.tixpluslib.api.dataclass.ApiError
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.ErrorPayload

/**
 * What every repository needs: the signed-in user from the app's preferences, the network state
 * and the error results. An error code of LOGOUT_ERROR_CODE means the session has ended.
 */
open class BaseRepository {

    companion object {
        const val LOGOUT_ERROR_CODE = "401"
    }

    /**
     * Read once, when the repository is constructed, and shared by every getter below.
     */
    val context: Context = Application.appContext

    /**
     * A getter, not a stored value, so each read asks the context for the preferences again.
     */
    private val prefs: SharedPreferences
        get() = context.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)

    /**
     * A stored id that is not a whole number, such as "12a", gives null instead of throwing,
     * because toIntOrNull is used.
     */
    fun getUserId(): Int? = prefs.getString("emtg_key_user_id", null)?.toIntOrNull()

    /** The login session the API knows the user by. */
    fun getUuid(): String? = prefs.getString("emtg_login_session_id", null)

    fun getLanguageCode(): String? = prefs.getString("emtg_key_lang_code", null)

    fun getOemUserId(): String? = prefs.getString("emtg_oem_user_id", null)

    fun getDeviceToken(): String? = prefs.getString("emtg_device_token", null)

    fun getAid(): String? = prefs.getString("APP-AID", null)

    fun getUid(): String? = prefs.getString("APP-UID", null)

    /**
     * True only when an active network exists and reports itself connected. No active network
     * gives false.
     */
    @Suppress("DEPRECATION")
    fun isOnline(context: Context): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

    /**
     * A null code never matches, so isLogout(null) is false.
     */
    fun isLogout(errCode: String?): Boolean = errCode == LOGOUT_ERROR_CODE

    /**
     * Every part of the payload may be null. A null payload gives an ApiError with all four fields
     * null, the same as getCommonErrorEmptyMessageList.
     */
    fun getErrorCodeResult(error: ErrorPayload?): ApiResult =
        getErrorCodeResult(error?.err_code, error?.msg_text?.title, error?.msg_text?.message, error?.transfer_url)

    fun getErrorCodeResult(errCode: String?, title: String?, message: String?, transferUrl: String?): ApiResult =
        ApiError(errCode, title, message, transferUrl)

    fun getCommonErrorEmptyMessageList(): ApiResult = ApiError(null, null, null, null)

    fun getLogoutErrorEmptyMessageList(): ApiResult = ApiError(LOGOUT_ERROR_CODE, null, null, null)

    fun makeErrorMessageList(title: String?, message: String): ApiResult = ApiError(null, title, message, null)
}
