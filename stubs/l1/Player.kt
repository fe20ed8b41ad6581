// Stand-in for media3's player and its listener events.
package l1

/** The player; [K] its state. */
class c0_2 {
    @JvmField var K = 1

    class c_2(@JvmField val `this$0`: c0_2)
}

class h0_2 {
    fun interface e_2 {
        fun b(listener: Any?)
    }
}
