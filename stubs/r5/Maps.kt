// Plain stand-in for the Google Maps SDK: its initializer and the info-window click listener.
package r5

import android.content.Context

class a_2 {
    fun interface f_2 {
        fun f(marker: t5.l_2)
    }
}

/**
 * a ignores context, which the Maps SDK uses to load itself.
 */
object c_2 {
    enum class a_2 { LEGACY, LATEST }

    fun interface b_2 {
        fun a(renderer: a_2)
    }

    /** Code 1 asks for the legacy renderer, 2 for the latest, 0 leaves it to the SDK (latest). */
    @JvmStatic
    fun a(context: Context, code: Int, callback: b_2) = callback.a(if (code == 1) a_2.LEGACY else a_2.LATEST)
}
