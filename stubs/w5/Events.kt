// Stand-in for a callback that hands on a location.
package w5

fun interface e_2 {
    fun d(location: Any?)
}
