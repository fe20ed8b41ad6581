/*
 * Implements many callback interfaces in one class. Each method casts the constructor's `target`
 * to the single type it needs, and the methods `b` and `g` also use `kind` to pick a branch. In
 * `g`, `message` is a list of positional arguments. Most branches send `listOf(null)` through
 * `reply.h` on success, or the list built by `c.i0_2.b` when the action throws. The method `h`
 * turns content committed by an input method into a clip and hands it to the target `View`. The
 * methods `accept`, `c`, `f`, `a` and `d` each forward one value to a fixed target type.
 */
package app.channel

import android.Manifest
import android.content.ClipData
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.inputmethod.InputConnection
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.HttpAuthHandler
import android.webkit.PermissionRequest

import b2.c0_2

import e1.d0_2
import e1.k0_2

import g0.b0_2
import g0.f0_2

import h1.m_2

import java.util.ArrayList
import java.util.Arrays

import k1.g_2

import l1.h0_2

import p7.i0_2
import p7.k_2
import p7.x_2

import q7.h_2

import t4.j_2
import t4.p_2

import t5.l_2

import app.channel2.a1_2
import app.channel2.g0_2
import app.channel2.g1_2
import app.channel2.r1_2
import app.channel2.t_2
import app.channel2.z1_2

import y5.i_2
import y5.w_2
import y5.y_2

/**
 * Shared implementation of several callback interfaces; [kind] selects which behaviour
 * a given instance performs on [target].
 */
@Suppress("UNCHECKED_CAST")
class ChannelHandler(@JvmField val target: Any, @JvmField val kind: Int) : e_2, h0_2.e_2, m_2.a_2,
    androidx.media3.exoplayer.rtsp.b_2.a_2, c0_2.a_2, f2.f_2.i_2.a_2, h1.f_2, g_2.a_2, p_2, w5.e_2,
    r5.a_2.f_2, k7.a_2.d_2, q7.e_2.e_3 {

    /**
     * Ignores `kind`. If `target` is not a `y_2.a_2` or `item` is not an `h3.c_2`, the cast throws
     * `ClassCastException`.
     */
    override fun accept(item: Any?) {
        (target as y_2.a_2).c(item as h3.c_2)
    }

    override fun b(listener: Any?) {
        // Kinds 2 and 3 each call a different method of the listener. Every other kind
        // treats target as a list.
        when (kind) {
            2 -> {
                val value = target as k0_2
                (listener as e1.y_2.d_2).i(value)
            }
            3 -> {
                // Passes field `K` of the object held in `` `this$0` ``, not the callback itself.
                val callback = target as l1.c0_2.c_2
                (listener as e1.y_2.d_2).e0(callback.`this$0`.K)
            }
            else -> {
                val items = target as List<*>
                (listener as e1.y_2.d_2).l(items)
            }
        }
    }

    /**
     * Ignores `kind` and converts the platform `Location` through `j_2.a` before it reaches
     * `sink.a`.
     */
    override fun c(location: Location) {
        val sink = target as k7.c_2.b_2
        sink.a(j_2.a(location))
    }

    /**
     * Builds one `f2.f_2.c_2` for each index from 0 up to `group.a`, pairing index i with
     * `support[i]`. `support` therefore needs at least `group.a` entries. When `group.a` is 0,
     * `y_2.q` receives four null slots with a size of 0.
     */
    override fun e(rendererIndex: Int, group: d0_2, support: IntArray): List<*> {
        val parameters = target as f2.f_2.e_2
        i_2.b(4, "initialCapacity")
        var items = arrayOfNulls<Any>(4)
        var index = 0
        var size = 0
        while (index < group.a) {
            val info = f2.f_2.c_2(rendererIndex, group, index, parameters, support[index])
            val newSize = size + 1
            // The array grows only when the next slot would lie past its end. For example, at size
            // 4 with length 4, `newSize` 5 copies the array to the length that `w_2.b_2.b(4, 5)`
            // returns.
            if (items.size < newSize) {
                items = Arrays.copyOf(items, w_2.b_2.b(items.size, newSize))
            }
            items[size] = info
            index++
            size = newSize
        }
        // Only the first `size` slots hold values, so the count travels with the array.
        return y_2.q(items, size)
    }

    override fun f(marker: l_2) {
        val controller = target as g6.b_2
        val listener = controller.r
        if (listener != null) {
            listener.a(controller.n.b.get(marker) as e6.a_2)
        }
    }

    /**
     * `message` carries the arguments in a fixed order for each `kind`. `reply` receives either
     * the result list or an error, directly or through a wrapper.
     */
    override fun g(message: Any?, reply: k7.a_2.e_2) {
        when (kind) {
            13 -> {
                // Defaults to 1, which is kept only when `preferredRenderer` has ordinal 0.
                var code = 1
                val api = target as x_2.d_2
                val wrapped = ArrayList<Any?>()
                val preferredRenderer = (message as ArrayList<*>)[0] as x_2.u0_2?
                val result = i0_2(wrapped, reply)
                val initializer = api as k_2
                // The first accepted call stores its result in static `k_2.c`. Any later call, or
                // any call while `initializer.b` is true, gets the "already initialized" error
                // instead.
                if (!initializer.b && k_2.c == null) {
                    k_2.c = result
                    // A null renderer gives 0, ordinal 1 gives 2, and any ordinal above 1 gives 0.
                    // For example, ordinal 1 sets `code` to 2 before it is passed to `r5.c_2.a`.
                    if (preferredRenderer != null) {
                        val ordinal = preferredRenderer.ordinal
                        if (ordinal != 0) {
                            if (ordinal == 1) {
                                code = 2
                            } else {
                                code = 0
                            }
                        }
                    } else {
                        code = 0
                    }
                    // No reply is sent in this branch. The result object stays reachable through
                    // `k_2.c`.
                    r5.c_2.a(initializer.a, code, initializer)
                } else {
                    result.b(
                        x_2.a_2(
                            "Renderer already initialized",
                            "Renderer initialization called multiple times", null
                        )
                    )
                }
            }
            15 -> {
                val api = target as q7.j_2.f_2
                val wrapped = ArrayList<Any?>()
                // The arguments arrive in the order source, options and selection.
                val args = message as ArrayList<*>
                val source = args[0] as q7.j_2.l_2
                val options = args[1] as q7.j_2.g_2
                val selection = args[2] as q7.j_2.e_2
                val result = q7.k_2(wrapped, reply)
                val plugin = api as q7.g_2
                val delegate = plugin.a()
                // With no delegate, nothing is launched and the "no_activity" error is returned at
                // once.
                if (delegate == null) {
                    result.b(q7.j_2.d_2("no_activity", "image_picker plugin requires a foreground activity.", null))
                } else {
                    plugin.h(delegate, source)
                    // When `selection.a` is true, the multiple-image path runs. The `limit` from
                    // `h_2.a` is used only when the photo picker contract builds the intent.
                    if (selection.a) {
                        val limit = h_2.a(selection)
                        val usePhotoPicker = selection.b
                        // When `delegate.m` returns false, `delegate.b` handles the result and no
                        // intent is started.
                        if (!delegate.m(options, null, result)) {
                            delegate.b(result)
                        } else {
                            val intent: Intent
                            if (usePhotoPicker) {
                                val contract = f.b_2(limit)
                                val activity = delegate.i
                                val mediaType = f.c_2.c_3.a
                                val request = e.g_2()
                                request.a = mediaType
                                intent = contract.a(activity, request)
                            } else {
                                // Without the picker, a plain `GET_CONTENT` intent for any image
                                // type is built, with multiple selection allowed.
                                intent = Intent(Intent.ACTION_GET_CONTENT)
                                intent.setType("image/*")
                                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                            }
                            // Request code 2346 differs from the 2342 and 2345 used in the
                            // single-image branches below.
                            delegate.i.startActivityForResult(intent, 2346)
                        }
                    } else {
                        // Ordinal 1 starts a pick intent and ordinal 0 goes through the `CAMERA`
                        // check. Any other ordinal does nothing and sends no reply.
                        val ordinal = source.a.ordinal
                        if (ordinal != 0) {
                            if (ordinal == 1) {
                                val usePhotoPicker = selection.b
                                if (!delegate.m(options, null, result)) {
                                    delegate.b(result)
                                } else {
                                    val intent: Intent
                                    if (usePhotoPicker) {
                                        val contract = f.c_2()
                                        val activity = delegate.i
                                        val mediaType = f.c_2.c_3.a
                                        val request = e.g_2()
                                        request.a = mediaType
                                        intent = contract.a(activity, request)
                                    } else {
                                        // `f0_2.a` builds the intent from the action and the image
                                        // MIME type.
                                        intent = f0_2.a(Intent.ACTION_GET_CONTENT, "image/*")
                                    }
                                    // The result of this intent comes back under request code
                                    // 2342.
                                    delegate.i.startActivityForResult(intent, 2342)
                                }
                            }
                        } else if (!delegate.m(options, null, result)) {
                            delegate.b(result)
                        } else if (delegate.l() &&
                            w.a_2.a((delegate.l as q7.e_2.a).`val$a`, Manifest.permission.CAMERA) !=
                            PackageManager.PERMISSION_GRANTED
                        ) {
                            v.a_2.e((delegate.l as q7.e_2.a).`val$a`, arrayOf(Manifest.permission.CAMERA), 2345)
                        } else {
                            delegate.j()
                        }
                    }
                }
            }
            16 -> {
                val api = target as r7.a_2.b_2
                var wrapped: ArrayList<Any?> = ArrayList()
                try {
                    // On success, the reply list holds the cache directory path as its only
                    // element.
                    wrapped.add(0, (api as r7.e_2).h.cacheDir.path)
                } catch (e: Throwable) {
                    // A throw replaces the list with the one built by `r7.a_2.a`, so the reply
                    // still goes out.
                    wrapped = r7.a_2.a(e)
                }
                reply.h(wrapped)
            }
            17 -> {
                val manager = target as v7.c_2
                val identifier = (message as List<*>)[0] as Long
                val wrapped: List<*> = try {
                    // `manager.e()` runs before the lookup. The instance is destroyed only when it
                    // is a `z1_2.a_2`, but it is removed from `manager.d` in every case.
                    manager.e()
                    val instance = manager.d(identifier)
                    if (instance is z1_2.a_2) {
                        instance.destroy()
                    }
                    manager.d.remove(identifier)
                    listOf(null)
                } catch (e: Throwable) {
                    c.i0_2.b(e)
                }
                reply.h(wrapped)
            }
            18 -> {
                // Uses no `target`. The reply is sent later from the `removeAllCookies` callback
                // through `v7.j_2`, not on return.
                val cookieManager = (message as List<*>)[0] as CookieManager
                val callback = v7.c0_2.a_2.a(reply)
                cookieManager.removeAllCookies(v7.j_2(callback))
            }
            19 -> {
                val api = target as g0_2
                val identifier = (message as List<*>)[0] as Long
                val wrapped: List<*> = try {
                    (api as t_2).a.b.a((api as t_2).a.e, identifier)
                    listOf(null)
                } catch (e: Throwable) {
                    c.i0_2.b(e)
                }
                reply.h(wrapped)
            }
            20 -> {
                val args = message as List<*>
                // The arguments arrive in the order callback, origin, allow and retain.
                val callback = args[0] as GeolocationPermissions.Callback
                val origin = args[1] as String
                val allow = args[2] as Boolean
                val retain = args[3] as Boolean
                val wrapped: List<*> = try {
                    callback.invoke(origin, allow, retain)
                    listOf(null)
                } catch (e: Throwable) {
                    c.i0_2.b(e)
                }
                reply.h(wrapped)
            }
            21 -> {
                val args = message as List<*>
                // The arguments arrive in the order handler, username and password.
                val handler = args[0] as HttpAuthHandler
                val username = args[1] as String
                val password = args[2] as String
                val wrapped: List<*> = try {
                    handler.proceed(username, password)
                    listOf(null)
                } catch (e: Throwable) {
                    c.i0_2.b(e)
                }
                reply.h(wrapped)
            }
            22 -> {
                val args = message as List<*>
                val request = args[0] as PermissionRequest
                val resources = args[1] as List<String>
                val wrapped: List<*> = try {
                    // The list of resource names is turned into an array because `grant` takes a
                    // `String[]`.
                    request.grant(resources.toTypedArray())
                    listOf(null)
                } catch (e: Throwable) {
                    c.i0_2.b(e)
                }
                reply.h(wrapped)
            }
            23 -> {
                val args = message as List<*>
                val view = args[0] as View
                val x = args[1] as Long
                val y = args[2] as Long
                val wrapped: List<*> = try {
                    // `toInt` keeps only the low 32 bits. For example, 4294967297L becomes 1.
                    view.scrollBy(x.toInt(), y.toInt())
                    listOf(null)
                } catch (e: Throwable) {
                    c.i0_2.b(e)
                }
                reply.h(wrapped)
            }
            24 -> {
                val args = message as List<*>
                val client = args[0] as g1_2.b_2
                val value = args[1] as Boolean
                val wrapped: List<*> = try {
                    // Sets field `d` of the client to the given `Boolean`.
                    client.d = value
                    listOf(null)
                } catch (e: Throwable) {
                    c.i0_2.b(e)
                }
                reply.h(wrapped)
            }
            else -> {
                // Handles every `kind` not listed above, including 14.
                val api = target as a1_2
                val identifier = (message as List<*>)[0] as Long
                val wrapped: List<*> = try {
                    val manager = (api as r1_2).a.b
                    val proxy = api as r1_2
                    // Whether the API level is at least Android 7.0 decides which of the two r1_2
                    // wrappers is registered under the identifier.
                    manager.a(if (proxy.a.d(Build.VERSION_CODES.N)) r1_2.b_2(proxy) else r1_2.a_2(proxy), identifier)
                    listOf(null)
                } catch (e: Throwable) {
                    c.i0_2.b(e)
                }
                reply.h(wrapped)
            }
        }
    }

    /**
     * Returns true only when `b0_2.h` returns null for the built content. Any non-null return
     * leaves it false.
     */
    override fun h(info: f_2, flags: Int, opts: Bundle?): Boolean {
        val view = target as View
        val sdk = Build.VERSION.SDK_INT
        var committed = false
        var extras = opts
        // From Android 7.1, INPUT_CONTENT_GRANT_READ_URI_PERMISSION in flags asks for read
        // permission on the content URI. If that request throws, nothing is forwarded and false
        // is returned.
        if (sdk >= Build.VERSION_CODES.N_MR1 &&
            (flags and InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0
        ) {
            try {
                info.a.c()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return committed
            }
            // The content object is added to a copy of `opts`, or to a new `Bundle`, so the
            // caller's bundle is left unchanged.
            val parcelable = info.a.a() as Parcelable
            if (extras == null) {
                extras = Bundle()
            } else {
                extras = Bundle(extras)
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val data = ClipData(info.a.description, ClipData.Item(info.a.b()))
        val builder: g0.c_2.b_2
        // The builder class depends only on the API level. Both receive the same clip and the
        // input method as source.
        if (sdk >= Build.VERSION_CODES.S) {
            builder = g0.c_2.a_2(data, ContentInfo.SOURCE_INPUT_METHOD)
        } else {
            builder = g0.c_2.c_3(data, ContentInfo.SOURCE_INPUT_METHOD)
        }
        // `extras` may still be null here when the flag is absent or the API level is below 7.1.
        builder.c(info.a.d())
        builder.b(extras)
        if (b0_2.h(view, builder.a()) == null) {
            committed = true
        }
        return committed
    }

    /**
     * Ignores `kind` and forwards the path to `q7.e_2.f`.
     */
    override fun a(path: String) {
        (target as q7.e_2).f(path)
    }

    /**
     * Ignores `kind`. The argument must be a `Location`, or the cast throws.
     */
    override fun d(location: Any?) {
        (target as p_2).c(location as Location)
    }
}
