// Stand-in for the path_provider plugin.
package r7

import android.content.Context

object a_2 {
    @JvmStatic
    fun a(error: Throwable) = c.i0_2.b(error)

    interface b_2
}

/** The plugin for context [h]. */
class e_2(@JvmField val h: Context) : a_2.b_2
