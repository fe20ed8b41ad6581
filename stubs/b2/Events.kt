// Stand-in for media3's event callback.
package b2

class c0_2 {
    fun interface a_2 {
        fun accept(item: Any?)
    }
}
