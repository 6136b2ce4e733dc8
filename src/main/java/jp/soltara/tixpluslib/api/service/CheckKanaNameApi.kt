/*
 * Checks the kana name with separate arguments instead of a post body, taking the language code
 * from a new BaseRepository. A null code or uuid goes out as an empty string.
 */
package jp.soltara.tixpluslib.api.service

import jp.soltara.tixpluslib.api.dataclass.CheckKanaNameResponse
import jp.soltara.tixpluslib.helper.SoltaraHelper
import jp.soltara.tixpluslib.ticket.repository.BaseRepository

class CheckKanaNameApi {
    /** Null when the server sends no body. */
    suspend fun getCheckKanaNameResponse(userId: Int, uuid: String?): CheckKanaNameResponse? =
        SoltaraHelper.apiClient().checkKanaName(SoltaraHelper.projectCode, userId,
            BaseRepository().getLanguageCode() ?: "", uuid ?: "").body()
}
