// Stand-in for a callback that hands on a location.
package k1

class g_2 {
    fun interface a_2 {
        fun d(location: Any?)
    }
}
