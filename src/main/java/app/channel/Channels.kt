/*
 * Builds, for one activity, the plugin and WebView API objects that the Dart channels act on, and
 * maps each channel name to a ChannelHandler that pairs a target with a kind number. The registrar
 * is built first because the cookie manager and WebView client APIs take it. Its instance manager
 * b is the one store of identifiers that the remove, cookie-instance and client-create channels
 * share. Callers look a handler up by name and call g with the argument list and a reply callback.
 */
package app.channel

import android.app.Activity
import android.webkit.CookieManager

import app.channel2.b1_2
import app.channel2.r1_2
import app.channel2.t_2

/**
 * The start: creates the plugin objects for [activity] once and sets a [ChannelHandler] on each
 * channel, as the plugins register them with the Flutter engine.
 */
class Channels(activity: Activity) {
    @JvmField val registrar = b1_2(v7.c_2(), CookieManager.getInstance())
    @JvmField val maps = p7.k_2(activity)
    @JvmField val imagePicker = q7.g_2(q7.e_2(activity))
    @JvmField val pathProvider = r7.e_2(activity)
    @JvmField val cookieManager = t_2(registrar)
    @JvmField val webViewClient = r1_2(registrar)

    /**
     * The number, not the target, picks the operation: six entries share registrar and differ only
     * in it.
     */
    @JvmField val handlers: Map<String, k7.a_2.d_2> = mapOf(
        "maps.initialize" to ChannelHandler(maps, 13),
        "imagePicker.pickImages" to ChannelHandler(imagePicker, 15),
        "pathProvider.getTemporaryPath" to ChannelHandler(pathProvider, 16),
        "instanceManager.remove" to ChannelHandler(registrar.b, 17),
        "cookieManager.removeAllCookies" to ChannelHandler(registrar, 18),
        "cookieManager.instance" to ChannelHandler(cookieManager, 19),
        "geolocationPermissionsCallback.invoke" to ChannelHandler(registrar, 20),
        "httpAuthHandler.proceed" to ChannelHandler(registrar, 21),
        "permissionRequest.grant" to ChannelHandler(registrar, 22),
        "view.scrollBy" to ChannelHandler(registrar, 23),
        "webChromeClient.setSynchronousReturnValueForOnShowFileChooser" to ChannelHandler(registrar, 24),
        "webViewClient.create" to ChannelHandler(webViewClient, 14),
    )
}
