/*
 * Declares the error type that channels answer Dart with and the WebView API objects that channel
 * handlers act on. b1_2 holds the instance manager and the cookie manager, and the WebViewClient
 * and CookieManager APIs reach both through their field a.
 */
package app.channel2

import android.content.Context
import android.os.Build
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

/** The error that a channel replies to Dart as (code, message, details). */
open class FlutterError(val code: String, override val message: String?, val details: Any?) : Throwable(message)

/** Registrar of the WebView APIs: [b] the instance manager, [e] the shared cookie manager. */
class b1_2(@JvmField val b: v7.c_2, @JvmField val e: CookieManager) {
    /**
     * True when the running SDK level is at least api; on API 30, d(31) is false.
     */
    fun d(api: Int) = Build.VERSION.SDK_INT >= api
}

interface a1_2

interface g0_2

/** WebViewClient API: creates the clients that Dart asks for. */
class r1_2(@JvmField val a: b1_2) : a1_2 {
    class b_2(@JvmField val a: r1_2) : WebViewClient()

    class a_2(@JvmField val a: r1_2) : WebViewClient()
}

/** CookieManager API. */
class t_2(@JvmField val a: b1_2) : g0_2

class g1_2 {
    /** [d] is what onShowFileChooser returns. */
    class b_2 : WebChromeClient() {
        /**
         * Starts false, so onShowFileChooser returns false until a caller sets d.
         */
        @JvmField var d = false

        override fun onShowFileChooser(
            view: WebView?, callback: ValueCallback<Array<android.net.Uri>>?, params: FileChooserParams?
        ) = d
    }
}

class z1_2 {
    class a_2(context: Context) : WebView(context)
}
