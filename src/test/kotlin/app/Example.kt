/*
 * Walks every channel in Channels, plus ChannelHandler and ApiMessageHandler used directly, once
 * under Robolectric and prints what each one produces, without asserting anything. send prints
 * every reply with its channel name. So a deferred answer, such as the finished pick, prints under
 * the channel that started it.
 */
package app

import android.app.Activity
import android.content.ClipDescription
import android.location.Location
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputContentInfo
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.HttpAuthHandler
import android.webkit.PermissionRequest
import app.channel.ChannelHandler
import app.channel.Channels
import app.channel.f_2
import app.channel2.ApiMessageHandler
import app.channel2.g1_2
import app.channel2.z1_2
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start: does the hosts' part under Robolectric and prints what each channel and callback gives. */
@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val channels = Channels(activity)
        fun send(channel: String, vararg args: Any?) =
            channels.handlers.getValue(channel).g(arrayListOf(*args)) { println("$channel -> $it") }

        send("maps.initialize", p7.x_2.u0_2.LEGACY)
        // Multiple with the photo picker and a limit of 5, so the started intent is the photo
        // picker with at most 5 images.
        send("imagePicker.pickImages", q7.j_2.l_2(q7.j_2.m_2.GALLERY, q7.j_2.c_2.REAR), q7.j_2.g_2(), q7.j_2.e_2(true, true, 5L))
        val started = shadowOf(activity).nextStartedActivityForResult
        println("picker started ${started.intent} with request ${started.requestCode}")
        // Completing the pick prints imagePicker.pickImages -> [[/photos/picked.jpg]] through the
        // callback of the earlier send.
        ChannelHandler(channels.imagePicker.a()!!, 0).a("/photos/picked.jpg")
        send("pathProvider.getTemporaryPath")
        // The WebView must be registered under 1 before remove can destroy it; afterwards d(1)
        // prints null.
        channels.registrar.b.a(z1_2.a_2(activity), 1L)
        send("instanceManager.remove", 1L)
        println("instance 1 now ${channels.registrar.b.d(1L)}")
        send("cookieManager.removeAllCookies", CookieManager.getInstance())
        send("cookieManager.instance", 2L)
        // Prints the CookieManager singleton itself.
        println("instance 2 is ${channels.registrar.b.d(2L)}")
        val geolocation = GeolocationPermissions.Callback { origin, allow, retain -> println("geolocation $origin allow=$allow retain=$retain") }
        send("geolocationPermissionsCallback.invoke", geolocation, "https://maps.test", true, false)
        val auth = object : HttpAuthHandler() {
            override fun proceed(username: String, password: String) = println("auth proceeds as $username")
        }
        send("httpAuthHandler.proceed", auth, "ada", "secret")
        val request = object : PermissionRequest() {
            override fun getOrigin(): Uri = Uri.parse("https://cam.test")
            override fun getResources() = arrayOf(RESOURCE_VIDEO_CAPTURE)
            override fun grant(resources: Array<String>) = println("granted ${resources.toList()}")
            override fun deny() = Unit
        }
        send("permissionRequest.grant", request, listOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
        val view = View(activity)
        // 4294967297 keeps only its low 32 bits, 1, so the view ends at 30,1.
        send("view.scrollBy", view, 30L, 4294967297L)
        println("view scrolled to ${view.scrollX},${view.scrollY}")
        val chrome = g1_2.b_2()
        send("webChromeClient.setSynchronousReturnValueForOnShowFileChooser", chrome, true)
        // Prints true, the value just set.
        println("onShowFileChooser returns ${chrome.onShowFileChooser(null, null, null)}")
        send("webViewClient.create", 3L)
        // Prints the r1_2.b_2 client created for identifier 3.
        println("instance 3 is ${channels.registrar.b.d(3L)}")

        val builder = y5.y_2.a_2()
        ChannelHandler(builder, 0).accept(h3.c_2())
        // Prints 1 item.
        println("list builder holds ${builder.size} item")
        val listener = object : e1.y_2.d_2 {
            override fun i(value: e1.k0_2) = println("player listener got $value")
            override fun e0(state: Int) = println("player listener got state $state")
            override fun l(list: List<*>) = println("player listener got $list")
        }
        ChannelHandler(e1.k0_2(), 2).b(listener)
        // The listener's e0 gets the player's state, 3.
        ChannelHandler(l1.c0_2.c_2(l1.c0_2().apply { K = 3 }), 3).b(listener)
        ChannelHandler(listOf("cue"), 4).b(listener)
        val sink = k7.c_2.b_2 { println("event sink got $it") }
        val location = Location("gps").apply { latitude = 52.5; longitude = 13.4; time = 1000L }
        ChannelHandler(sink, 0).c(location)
        // The wrapping handler forwards d to the sink's handler, so the same location map prints
        // twice.
        ChannelHandler(ChannelHandler(sink, 0), 0).d(location)
        val infos = ChannelHandler(f2.f_2.e_2(), 0).e(1, e1.d0_2(6), intArrayOf(4, 4, 3, 3, 0, 0))
        // Prints each track's support entry: [4, 4, 3, 3, 0, 0].
        println("track infos: ${infos.map { (it as f2.f_2.c_2).e }}")
        val clusters = g6.b_2()
        val marker = t5.l_2()
        clusters.n.b[marker] = object : e6.a_2 { override fun toString() = "cluster item A" }
        clusters.r = g6.b_2.c_2 { println("info window of $it clicked") }
        // Prints info window of cluster item A clicked, because r is set before the click.
        ChannelHandler(clusters, 0).f(marker)
        val target = View(activity)
        target.setOnReceiveContentListener(arrayOf("image/*"), { _, payload -> println("view received ${payload.clip.getItemAt(0).uri}"); null })
        val content = f_2(InputContentInfo(Uri.parse("content://keyboard/gif/7"), ClipDescription("gif", arrayOf("image/gif"))))
        // Flags 0 asks for no permission and the view consumes the content, so this prints true.
        println("content committed: ${ChannelHandler(target, 0).h(content, 0, null)}")
        // Index 4 reads the one-element list as a Boolean, so the callback gets a successful
        // Result of true.
        ApiMessageHandler({ println("Dart answered $it") }, "api.isReady", 4).reply(listOf(true))
        // A three-element list becomes a failed Result holding a FlutterError with code denied.
        ApiMessageHandler({ println("Dart answered $it") }, "api.notify", 0).reply(listOf("denied", "not allowed", null))
    }
}
