/*
 * Callback contracts through which the library's web view reports finished page loads and library
 * URLs back to the app.
 */
package jp.soltara.tixpluslib.helper

/** What the library tells the app about its web view. */
interface SoltaraHelperInterface {

    interface OnLoadInterface {
        /** A page has finished loading. */
        fun pageLoaded()
    }

    interface PluginInterface {
        /** A page asked the app to act on a library URL (such as the end of a login). */
        fun onPluginResult(url: String)
    }
}
