// Stand-in for media3's track selector: parameters, track info and the track info factory.
package f2

import e1.d0_2

class f_2 {
    class e_2

    /** Track [c] of [b] on renderer [a], with [d] the parameters and [e] its support. */
    class c_2(@JvmField val a: Int, @JvmField val b: d0_2, @JvmField val c: Int, @JvmField val d: e_2, @JvmField val e: Int)

    class i_2 {
        fun interface a_2 {
            fun e(rendererIndex: Int, group: d0_2, support: IntArray): List<*>
        }
    }
}
