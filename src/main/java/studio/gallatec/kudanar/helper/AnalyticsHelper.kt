/*
 * Sends a fire-and-forget tracking event for a marker type and an integer value to the server. One
 * instance is created lazily through getInstance and keeps the first Context it gets. Each
 * tracking call checks connectivity, builds a Retrofit service against the member auth server held
 * by EtgmARManagement, and enqueues the request with the current service code, so the caller never
 * waits for the result or receives it.
 */
package studio.gallatec.kudanar.helper

import android.content.Context

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import studio.gallatec.kudanar.config.Constant
import studio.gallatec.kudanar.config.EtgmARManagement
import studio.gallatec.kudanar.helper.api.APIClient
import studio.gallatec.kudanar.helper.api.APIInterface
import studio.gallatec.kudanar.helper.data.analytics.AnalyticsResponse
import studio.gallatec.kudanar.helper.enums.MarkerType
import studio.gallatec.kudanar.helper.management.CMSUtilityFunctions

class AnalyticsHelper private constructor(private var mContext: Context) {
    private val TAG = "AnalyticsHelper"

    companion object {
        @Volatile
        private var instance: AnalyticsHelper? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): AnalyticsHelper {
            // Later calls reuse the first instance and ignore the context passed to them.
            if (instance == null) {
                instance = AnalyticsHelper(context)
            }
            return instance!!
        }
    }

    fun tracking(markerType: MarkerType, value: Int) {
        // ネットワーク接続チェック
        if (!CMSUtilityFunctions.isNetworkAvailable(mContext)) {
            // Without a network the event is dropped, not queued or retried.
            return
        }

        val apiService =
            APIClient.getClient(mContext, EtgmARManagement.getInstance().memberAuthServer)
                .create(APIInterface::class.java)

        apiService.tracking(EtgmARManagement.getInstance().serviceCode, markerType.id, value).enqueue(object : Callback<AnalyticsResponse> {
            override fun onFailure(call: Call<AnalyticsResponse>, t: Throwable) {
            }

            override fun onResponse(call: Call<AnalyticsResponse>, response: Response<AnalyticsResponse>) {
                if (Constant.DEBUG) {
                    "Status:" + response.body()?.status
                }
            }
        })
    }
}
