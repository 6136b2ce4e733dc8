/*
 * Stamps tickets through a callback instead of suspending. The request is queued with Retrofit's
 * enqueue, and its outcome, a response or a failure, reaches the caller's Callback.
 */
package jp.soltara.tixpluslib.api.service

import jp.soltara.tixpluslib.api.dataclass.StampTicketPostBody
import jp.soltara.tixpluslib.api.dataclass.StampTicketResponse
import jp.soltara.tixpluslib.helper.SoltaraHelper
import retrofit2.Callback

class StampTicketApi {

    /** What a stamp request does: cancel a stamp, or stamp by passcode or by the device. */
    enum class StampOperation { CANCEL, PASSCODE, DEVICE }

    /** Sends the request in the background; the answer goes to callback. */
    fun getStampTicketResponse(
        userId: Int,
        uuid: String?,
        lKey: String?,
        tkids: String,
        stampId: Int?,
        operation: StampOperation,
        executedAt: String?,
        callback: Callback<StampTicketResponse>
    ) {
        // operation.name sends the constant's name, so renaming a StampOperation constant changes
        // what the server receives.
        SoltaraHelper.apiClient().stampTicket(SoltaraHelper.projectCode,
            StampTicketPostBody(userId, uuid, lKey, tkids, stampId, operation.name, executedAt)).enqueue(callback)
    }
}
