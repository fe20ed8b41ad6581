// Stand-in for the map clustering library's cluster manager.
package g6

import e6.a_2
import t5.l_2

class b_2 {
    /** Told of a click on an item's info window; null when none is set. */
    @JvmField var r: c_2? = null
    @JvmField val n = d_2()

    fun interface c_2 {
        fun a(item: a_2)
    }

    /** The renderer: [b] maps each marker to the item it shows. */
    class d_2 {
        @JvmField val b = HashMap<l_2, a_2>()
    }
}
