// Stand-in for media3's event callbacks.
package h1

fun interface f_2 {
    fun accept(item: Any?)
}

class m_2 {
    fun interface a_2 {
        fun b(listener: Any?)
    }
}
