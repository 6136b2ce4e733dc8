package jp.soltara.tixpluslib

import android.graphics.Point
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import jp.soltara.tixpluslib.helper.SoltaraHelper
import jp.soltara.tixpluslib.helper.SoltaraHelperInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The library's web view as RedirectWebFragment opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SoltaraHelperTest {

    @Test
    fun webViewLoadsPageAndReportsLoadsAndLibraryUrls() {
        val app = RuntimeEnvironment.getApplication()
        val parent = FrameLayout(app)
        val reported = ArrayList<String>()
        val helper = SoltaraHelper(null, app)
        helper.setOnLoadInterface(object : SoltaraHelperInterface.OnLoadInterface {
            override fun pageLoaded() { reported.add("loaded") }
        })
        helper.setPluginInterface(object : SoltaraHelperInterface.PluginInterface {
            override fun onPluginResult(url: String) { reported.add(url) }
        })
        helper.openWebView(parent, null, "myapp:///ticketsdk/myticket/artist", 1.0f, Point(0, 0),
            "http://127.0.0.1:18081", "ja", "4.5.2", "artist")

        assertEquals("http://127.0.0.1:18081", SoltaraHelper.baseUrl)
        val webView = parent.getChildAt(0) as WebView
        assertEquals("myapp:///ticketsdk/myticket/artist", shadowOf(webView).lastLoadedUrl)
        assertEquals("ja", shadowOf(webView).lastAdditionalHttpHeaders["Accept-Language"])
        val client = shadowOf(webView).webViewClient
        assertTrue(client.shouldOverrideUrlLoading(webView, request("myapp:///ticketsdk/loginFinish")))
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://example.com/")))
        client.onPageFinished(webView, "https://example.com/")
        assertEquals(listOf("myapp:///ticketsdk/loginFinish", "loaded"), reported)
    }

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
