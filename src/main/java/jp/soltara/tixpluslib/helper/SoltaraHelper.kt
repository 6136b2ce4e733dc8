/*
 * The companion holds state shared by every instance: projectCode, baseUrl and the JSON setup used
 * by apiClient and the upload. Construction runs the library setup once per application and seeds
 * baseUrl from a resource. openWebView later replaces baseUrl for all later apiClient calls.
 * stampTicketsDelay reads the consumption_ticket queue, posts it, and deletes the sent rows after
 * a successful response.
 */
package jp.soltara.tixpluslib.helper

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentManager
import jp.soltara.tixpluslib.Application
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.dataclass.DelayStamp
import jp.soltara.tixpluslib.api.dataclass.DelayStampsPostBody
import jp.soltara.tixpluslib.ticket.repository.BaseRepository
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.io.IOException

/**
 * The app's way into the ticket library: sets up its database once per application, keeps the
 * project code and API base URL, opens the library's web view and uploads stamps kept offline.
 */
class SoltaraHelper(private val fragmentManager: FragmentManager?, private val context: Context) {

    companion object {
        /** The project every API path ends with. */
        var projectCode = ""

        /** The ticket API; the setting until a web view is opened with another. */
        var baseUrl = ""

        /**
         * Unknown JSON keys are skipped instead of failing the decode, and camelCase property
         * names map to snake_case keys; for example, userId becomes user_id.
         */
        @OptIn(ExperimentalSerializationApi::class)
        internal val json = Json {
            ignoreUnknownKeys = true
            namingStrategy = JsonNamingStrategy.SnakeCase
        }

        /**
         * Compared by identity with the application context, so setup runs once per application no
         * matter how many instances are created.
         */
        private var initializedFor: Context? = null

        /**
         * Builds a new Retrofit client on each call and reads baseUrl at that moment. A client
         * built earlier keeps the address that was current when it was built.
         */
        internal fun apiClient(): ApiClient = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(ApiClient::class.java)
    }

    /**
     * Both listeners are optional, and events that arrive before a listener is set are dropped by
     * the null-safe calls.
     */
    private var onLoadInterface: SoltaraHelperInterface.OnLoadInterface? = null
    private var pluginInterface: SoltaraHelperInterface.PluginInterface? = null

    constructor(context: Context) : this(null, context)

    init {
        val application = context.applicationContext
        if (initializedFor !== application) {
            Application().init(application)
            // Only the first setup reads the resource URL, so a value set later by openWebView is
            // not reset when new instances are created.
            baseUrl = application.getString(R.string.ticket_base_url)
            initializedFor = application
        }
    }

    fun setValueProjectCode(projectCode: String) {
        SoltaraHelper.projectCode = projectCode
    }

    fun setOnLoadInterface(onLoadInterface: SoltaraHelperInterface.OnLoadInterface) {
        this.onLoadInterface = onLoadInterface
    }

    fun setPluginInterface(pluginInterface: SoltaraHelperInterface.PluginInterface) {
        this.pluginInterface = pluginInterface
    }

    /**
     * Shows a library page in parent; its API calls then go to baseUrl. A library address
     * ("myapp:///ticketsdk/...") opens the page at the path after "ticketsdk", with its query, on
     * baseUrl. Library URLs a page follows ("myapp:") go to the plugin interface; every finished
     * page to the load interface.
     */
    fun openWebView(
        parent: ViewGroup,
        savedState: Bundle?,
        url: String,
        scale: Float,
        offset: Point,
        baseUrl: String,
        lang: String,
        appVersion: String,
        appKind: String
    ) {
        // Set before anything loads, so API calls triggered by the page already use the new base.
        SoltaraHelper.baseUrl = baseUrl
        val webView = WebView(context)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Appends the kind and version after a space; for example, kind K and version 3 add "
        // K/3".
        webView.settings.userAgentString = webView.settings.userAgentString + " $appKind/$appVersion"
        // setInitialScale takes a percentage, so a scale of 1.5 gives 150.
        webView.setInitialScale((scale * 100).toInt())
        webView.translationX = offset.x.toFloat()
        webView.translationY = offset.y.toFloat()
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Returning false lets the WebView load any other scheme itself. Returning true
                // below stops it from loading the myapp URL that the plugin received.
                if (request.url.scheme != "myapp") return false
                pluginInterface?.onPluginResult(request.url.toString())
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                onLoadInterface?.pageLoaded()
            }
        }
        parent.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val page = if (url.startsWith("myapp:///ticketsdk/")) baseUrl + url.removePrefix("myapp:///ticketsdk") else url
        // The Accept-Language header goes with this first request only.
        webView.loadUrl(page, mapOf("Accept-Language" to lang))
    }

    /** The library starts no activity for a result, so no result is waited for. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    /**
     * Sends the stamps and cancels kept while the server could not take them to url, in the
     * background; once the server has taken them they are cleared.
     */
    fun stampTicketsDelay(url: String) {
        val user = BaseRepository()
        // Without a stored user id nothing is sent, and the queued rows stay.
        val userId = user.getUserId() ?: return
        val dao = Application.database.consumptionTicketDao()
        val queued = dao.selectAll()
        // An empty queue or a missing connection also leaves the rows for a later call.
        if (queued.isEmpty() || !user.isOnline(context)) return
        val body = DelayStampsPostBody(userId, user.getUuid(), user.getLanguageCode(),
            queued.map { DelayStamp(it.tkid, it.mst_stamp_id, it.operation, it.executed_at) })
        val request = Request.Builder().url(url)
            .post(json.encodeToString(DelayStampsPostBody.serializer(), body).toRequestBody("application/json".toMediaType()))
            .build()
        // A new client is made per call. enqueue runs the request and these callbacks on OkHttp's
        // background threads, so this method returns at once.
        OkHttpClient().newCall(request).enqueue(object : Callback {
            // A failed request leaves the queue untouched, so the next call sends the same rows
            // again.
            override fun onFailure(call: Call, e: IOException) {
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    // Deletes by tkid. This removes every queued row of each sent ticket,
                    // including any rows added for it after the queue was read.
                    if (it.isSuccessful) queued.forEach { row -> dao.deleteByTkid(row.tkid) }
                }
            }
        })
    }
}
