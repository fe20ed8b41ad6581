// Stand-in for the Google Maps plugin's initializer API.
package p7

import android.content.Context
import app.channel2.FlutterError

class x_2 {
    class a_2(code: String, message: String?, details: Any?) : FlutterError(code, message, details)

    interface d_2

    enum class u0_2 { LEGACY, LATEST }
}

/** A pending reply: [a] replies [value], [b] the error list. */
open class i0_2(private val wrapped: ArrayList<Any?>, private val reply: k7.a_2.e_2) {
    fun a(value: Any?) {
        wrapped.add(0, value)
        reply.h(wrapped)
    }

    fun b(error: Throwable) = reply.h(c.i0_2.b(error))
}

/** Initializes the Maps SDK for [a]; [b] is set once the SDK has called back. */
class k_2(@JvmField val a: Context) : x_2.d_2, r5.c_2.b_2 {
    @JvmField var b = false

    override fun a(renderer: r5.c_2.a_2) {
        b = true
        c?.a(x_2.u0_2.valueOf(renderer.name))
    }

    companion object {
        @JvmField var c: i0_2? = null
    }
}
