// Stand-in for an event callback.
package w5

fun interface e_2 {
    fun d(location: Any?)
}
