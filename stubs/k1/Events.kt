// Stand-in for media3's event callback.
package k1

class g_2 {
    fun interface a_2 {
        fun d(location: Any?)
    }
}
