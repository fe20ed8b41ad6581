/*
 * Drives each channel in Channels, and ChannelHandler used directly on other targets, under
 * Robolectric against one real activity. It checks the replies, started intents, permission
 * requests and callbacks that each call produces. Every test builds a fresh Channels, and send
 * appends each reply to replies in arrival order, so replies[0] is the test's first answer. A
 * deferred answer, such as a finished image pick, still goes to the reply callback of the send
 * that started it.
 */
package app

import android.app.Activity
import android.content.ClipDescription
import android.content.ContextWrapper
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.ContentInfo
import android.view.View
import android.view.inputmethod.InputContentInfo
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.HttpAuthHandler
import android.webkit.PermissionRequest
import app.channel.ChannelHandler
import app.channel.Channels
import app.channel.f_2
import app.channel2.g1_2
import app.channel2.r1_2
import app.channel2.z1_2
import com.android.internal.inputmethod.IInputContentUriToken
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import q7.j_2

@RunWith(RobolectricTestRunner::class)
class ChannelHandlerTest {
    /**
     * setup() takes the activity through create, start and resume, so picker and permission calls
     * have a live activity to start intents on.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val channels = Channels(activity)
    private val replies = ArrayList<Any?>()

    /**
     * Wraps the arguments in an ArrayList, the form in which a channel message arrives.
     */
    private fun send(channel: String, vararg args: Any?) = channels.handlers.getValue(channel).g(arrayListOf(*args)) { replies.add(it) }

    /**
     * Each pick uses the rear camera, default image options and a limit of 3 images.
     */
    private fun pick(source: j_2.m_2, multiple: Boolean = false, photoPicker: Boolean = false) =
        send("imagePicker.pickImages", j_2.l_2(source, j_2.c_2.REAR), j_2.g_2(), j_2.e_2(multiple, photoPicker, 3L))

    /**
     * Each call takes the next intent started for a result off Robolectric's queue.
     */
    private fun started() = shadowOf(activity).nextStartedActivityForResult

    @Test
    fun mapsInitializeRepliesRendererOnce() {
        // c is a companion field, so it outlives any one Channels; clearing it keeps a pending
        // reply from another test out of this one.
        p7.k_2.c = null
        send("maps.initialize", p7.x_2.u0_2.LEGACY)
        send("maps.initialize", p7.x_2.u0_2.LATEST)
        // The first reply holds the renderer and is already in replies when send returns. The
        // second call is answered with an error list of code, message and null details.
        assertEquals(listOf(p7.x_2.u0_2.LEGACY), replies[0])
        assertEquals(listOf("Renderer already initialized", "Renderer initialization called multiple times", null), replies[1])
    }

    @Test
    fun singleGalleryPickStartsPickerAndPathFinishesIt() {
        pick(j_2.m_2.GALLERY)
        val started = started()
        // 2342 is the request code expected for a single gallery pick; a multiple pick below
        // expects 2346.
        assertEquals(2342, started.requestCode)
        assertEquals("android.intent.action.GET_CONTENT", started.intent.action)
        assertEquals("image/*", started.intent.type)
        // Delivers the picked path to the delegate's pending call. The delegate's f inserts [path]
        // at the front of the empty reply list, so the reply is [[path]] and replies holds
        // [[[path]]].
        ChannelHandler(channels.imagePicker.a()!!, 0).a("/photos/a.jpg")
        assertEquals(listOf(listOf(listOf("/photos/a.jpg"))), replies)
    }

    @Test
    fun multiplePickUsesPhotoPickerWithLimit() {
        pick(j_2.m_2.CAMERA, multiple = true, photoPicker = true)
        val started = started()
        // With multiple and the photo picker set, the photo picker is used even though the source
        // is CAMERA. Its maximum of 3 matches h_2.a's result for a limit of 3.
        assertEquals(2346, started.requestCode)
        assertEquals(MediaStore.ACTION_PICK_IMAGES, started.intent.action)
        assertEquals(3, started.intent.getIntExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, 0))
    }

    @Test
    fun pickerErrors() {
        pick(j_2.m_2.GALLERY)
        pick(j_2.m_2.GALLERY)
        // The first pick stays pending and never answers, so the second gets already_active as
        // replies[0]. With the delegate cleared, the third gets no_activity as replies[1].
        channels.imagePicker.b = null
        pick(j_2.m_2.GALLERY)
        assertEquals(listOf("already_active", "Image picker is already active", null), replies[0])
        assertEquals("no_activity", (replies[1] as List<*>)[0])
    }

    @Test
    fun cameraAsksForPermissionWhenDenied() {
        pick(j_2.m_2.CAMERA)
        // While the camera permission is not granted, the pick asks for it with request code 2345
        // instead of starting the camera.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(2345, request.requestCode)
        assertEquals(listOf("android.permission.CAMERA"), request.requestedPermissions.toList())
    }

    @Test
    fun cameraStartsCaptureWhenGranted() {
        // Granting the permission on the application first sends the same pick straight to the
        // capture intent.
        shadowOf(activity.application).grantPermissions("android.permission.CAMERA")
        pick(j_2.m_2.CAMERA)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started().intent.action)
    }

    @Test
    fun temporaryPathIsCacheFolder() {
        send("pathProvider.getTemporaryPath")
        // A success reply is a one-element list; here it holds the activity's cache directory
        // path.
        assertEquals(listOf(activity.cacheDir.path), replies[0])
    }

    @Test
    fun removeDestroysWebViewAndDropsIdentifier() {
        val webView = z1_2.a_2(activity)
        // Registers the WebView under identifier 4 in the shared instance manager, where the
        // remove channel looks it up.
        channels.registrar.b.a(webView, 4L)
        send("instanceManager.remove", 4L)
        assertTrue(shadowOf(webView).wasDestroyCalled())
        assertNull(channels.registrar.b.d(4L))
        // A call with no result replies [null].
        assertEquals(listOf(null), replies[0])
    }

    @Test
    fun removeAllCookiesRepliesFromCallback() {
        send("cookieManager.removeAllCookies", CookieManager.getInstance())
        assertEquals(listOf(true), replies[0])
    }

    @Test
    fun cookieManagerInstanceRegistersSharedInstance() {
        send("cookieManager.instance", 9L)
        // The instance stored under 9 is the process-wide CookieManager singleton itself, the same
        // one that b1_2 holds.
        assertSame(CookieManager.getInstance(), channels.registrar.b.d(9L))
    }

    @Test
    fun geolocationCallbackIsInvoked() {
        val calls = ArrayList<Any>()
        // The message carries the callback followed by origin, allow and retain, and the callback
        // receives those three in that order.
        send("geolocationPermissionsCallback.invoke", GeolocationPermissions.Callback { o, a, r -> calls.add(listOf(o, a, r)) }, "https://o.test", true, false)
        assertEquals(listOf(listOf("https://o.test", true, false)), calls)
        assertEquals(listOf(null), replies[0])
    }

    @Test
    fun httpAuthHandlerProceeds() {
        val calls = ArrayList<Any>()
        send("httpAuthHandler.proceed", object : HttpAuthHandler() {
            override fun proceed(username: String, password: String) { calls.add(username + ":" + password) }
        }, "ada", "pw")
        // proceed gets the username and password in message order.
        assertEquals(listOf("ada:pw"), calls)
    }

    @Test
    fun permissionRequestIsGranted() {
        val calls = ArrayList<Any>()
        send("permissionRequest.grant", object : PermissionRequest() {
            override fun getOrigin(): Uri = Uri.EMPTY
            override fun getResources() = arrayOf<String>()
            override fun grant(resources: Array<String>) { calls.add(resources.toList()) }
            override fun deny() = Unit
        }, listOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE))
        // The resources listed in the message are the ones passed to grant.
        assertEquals(listOf(listOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE)), calls)
    }

    @Test
    fun scrollByKeepsLow32Bits() {
        val view = View(activity)
        // x and y arrive as Long and only their low 32 bits reach the view. So 4294967297, which
        // is 2^32 + 1, scrolls by 1, and 7 stays 7.
        send("view.scrollBy", view, 7L, 4294967297L)
        assertEquals(7, view.scrollX)
        assertEquals(1, view.scrollY)
    }

    @Test
    fun fileChooserReturnValueIsSet() {
        val client = g1_2.b_2()
        send("webChromeClient.setSynchronousReturnValueForOnShowFileChooser", client, true)
        // The channel sets d on this client, so onShowFileChooser now returns true.
        assertTrue(client.onShowFileChooser(null, null, null))
    }

    @Test
    fun webViewClientCreateRegistersClient() {
        send("webViewClient.create", 11L)
        // The new client is stored under the identifier from the message, 11.
        assertTrue(channels.registrar.b.d(11L) is r1_2.b_2)
    }

    @Test
    fun failingCallsReplyErrorList() {
        // The callback throws, so this call is answered with an error list instead of [null].
        send("geolocationPermissionsCallback.invoke", GeolocationPermissions.Callback { _, _, _ -> throw IllegalStateException("gone") }, "o", true, true)
        // This call, with a null message and a ContextWrapper that has no base, fails; the failure
        // is still answered, as a NullPointerException error list in replies[1].
        ChannelHandler(r7.e_2(ContextWrapper(null)), 16).g(null) { replies.add(it) }
        val error = replies[0] as List<*>
        // An error that is not a FlutterError is reported as class name, message and stack trace,
        // so the third element contains the message too.
        assertEquals(listOf("java.lang.IllegalStateException", "gone"), error.take(2))
        assertTrue((error[2] as String).contains("gone"))
        assertEquals("java.lang.NullPointerException", (replies[1] as List<*>)[0])
    }

    @Test
    fun acceptAddsToListBuilder() {
        val builder = y5.y_2.a_2()
        val item = h3.c_2()
        // Kind 0 on a list builder appends the accepted item to it.
        ChannelHandler(builder, 0).accept(item)
        assertEquals(listOf(item), builder)
    }

    @Test
    fun bHandsEachKindsValueToListener() {
        val got = ArrayList<Any?>()
        val listener = object : e1.y_2.d_2 {
            override fun i(value: e1.k0_2) { got.add(value) }
            override fun e0(state: Int) { got.add(state) }
            override fun l(list: List<*>) { got.add(list) }
        }
        val value = e1.k0_2()
        // Kind 2 passes the k0_2 value to i, kind 3 passes the player's state K to e0, and kind 7
        // passes the list to l, which gives [value, 4, [a]].
        ChannelHandler(value, 2).b(listener)
        ChannelHandler(l1.c0_2.c_2(l1.c0_2().apply { K = 4 }), 3).b(listener)
        ChannelHandler(listOf("a"), 7).b(listener)
        assertEquals(listOf(value, 4, listOf("a")), got)
    }

    @Test
    fun locationsReachEventSink() {
        val events = ArrayList<Any?>()
        // A kind-0 handler on an event sink makes c send each location to it as a map. A handler
        // that wraps that handler forwards d to it, so the two events are equal maps.
        val sink = ChannelHandler(k7.c_2.b_2 { events.add(it) }, 0)
        val location = Location("gps").apply { latitude = 1.5; longitude = 2.5; bearing = 90f; time = 7L }
        sink.c(location)
        ChannelHandler(sink, 0).d(location)
        val map = events[0] as Map<*, *>
        // heading is taken from the location's bearing.
        assertEquals(listOf(1.5, 2.5, 90f, 7L), listOf(map["latitude"], map["longitude"], map["heading"], map["time"]))
        assertEquals(map, events[1])
    }

    @Test
    fun eBuildsOneTrackInfoPerTrackPastFour() {
        val parameters = f2.f_2.e_2()
        val group = e1.d0_2(6)
        // For a group of 6 tracks on renderer 2, e builds six track infos. c is the track index, 0
        // to 5, and e is that track's entry in the support array, 10 to 15; all six share the
        // renderer, group and parameters.
        val infos = ChannelHandler(parameters, 0).e(2, group, intArrayOf(10, 11, 12, 13, 14, 15)).map { it as f2.f_2.c_2 }
        assertEquals((0..5).toList(), infos.map { it.c })
        assertEquals((10..15).toList(), infos.map { it.e })
        assertTrue(infos.all { it.a == 2 && it.b === group && it.d === parameters })
    }

    @Test
    fun clickedMarkerItemReachesListener() {
        val clusters = g6.b_2()
        val marker = t5.l_2()
        val item = object : e6.a_2 {}
        // The renderer's map ties the marker to its item; f finds the item through it.
        clusters.n.b[marker] = item
        // Before r is set, f delivers nothing and does not fail; only the second click reaches
        // got.
        ChannelHandler(clusters, 0).f(marker)
        val got = ArrayList<e6.a_2>()
        clusters.r = g6.b_2.c_2 { got.add(it) }
        ChannelHandler(clusters, 0).f(marker)
        assertEquals(listOf(item), got)
    }

    /**
     * Content with a content Uri, a description and a link Uri, all checked on the payload that
     * the view receives.
     */
    private fun content() = InputContentInfo(Uri.parse("content://ime/1"), ClipDescription("gif", arrayOf("image/gif")), Uri.parse("https://l.test"))

    private fun receiver(received: MutableList<ContentInfo>, consume: Boolean) = View(activity).apply {
        // Returning null tells the platform that the view consumed all of the payload; returning
        // the payload hands it back unconsumed.
        setOnReceiveContentListener(arrayOf("image/*")) { _, payload -> received.add(payload); if (consume) null else payload }
    }

    @Test
    fun hCommitsContentToView() {
        val received = ArrayList<ContentInfo>()
        val extras = Bundle().apply { putString("k", "v") }
        // Flags 1 is INPUT_CONTENT_GRANT_READ_URI_PERMISSION, so read permission is asked for
        // before the content goes to the view. The view consumes the content, so h returns true.
        assertTrue(ChannelHandler(receiver(received, true), 0).h(f_2(content()), 1, extras))
        val payload = received.single()
        assertEquals(Uri.parse("content://ime/1"), payload.clip.getItemAt(0).uri)
        assertEquals(Uri.parse("https://l.test"), payload.linkUri)
        assertEquals("v", payload.extras!!.getString("k"))
        // The view gets the caller's extras plus the androidx INPUT_CONTENT_INFO key, while the
        // caller's own Bundle is left without that key.
        assertTrue(payload.extras!!.containsKey("androidx.core.view.extra.INPUT_CONTENT_INFO"))
        assertFalse(extras.containsKey("androidx.core.view.extra.INPUT_CONTENT_INFO"))
    }

    @Test
    fun hFailsWhenPermissionFailsOrViewDoesNotConsume() {
        val received = ArrayList<ContentInfo>()
        val revoked = content()
        // A token proxy that throws SecurityException on every call, so requesting permission on
        // this content fails.
        revoked.setUriToken(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IInputContentUriToken::class.java)) { _, _, _ ->
            throw SecurityException("revoked")
        } as IInputContentUriToken)
        // With flags 1, the failed permission request makes h return false before the view
        // receives anything.
        assertFalse(ChannelHandler(receiver(received, true), 0).h(f_2(revoked), 1, null))
        assertTrue(received.isEmpty())
        // With flags 0 no permission is asked for; the view receives the content but hands it
        // back, so h returns false.
        assertFalse(ChannelHandler(receiver(received, false), 0).h(f_2(content()), 0, null))
        assertEquals(1, received.size)
    }
}
