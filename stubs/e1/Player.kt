// Stand-in for media3's track group and player listener.
package e1

/** A track group of [a] tracks. */
class d0_2(@JvmField val a: Int)

class k0_2

class y_2 {
    interface d_2 {
        fun i(value: k0_2)
        fun e0(state: Int)
        fun l(list: List<*>)
    }
}
