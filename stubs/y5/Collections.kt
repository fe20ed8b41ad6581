// Stand-in for Guava's collection helpers.
package y5

import java.util.Collections

object i_2 {
    @JvmStatic
    fun b(value: Int, name: String): Int {
        require(value >= 0) { "$name is negative: $value" }
        return value
    }
}

class w_2 {
    object b_2 {
        /** The grown capacity: old + old/2 + 1, and at least [minCapacity]. */
        @JvmStatic
        fun b(oldCapacity: Int, minCapacity: Int) = maxOf(oldCapacity + oldCapacity / 2 + 1, minCapacity)
    }
}

class y_2 {
    /** A list builder; [c] adds an item. */
    class a_2 : ArrayList<Any?>() {
        fun c(item: Any?) {
            add(item)
        }
    }

    companion object {
        /** An unmodifiable list of the first [size] elements of [array]. */
        @JvmStatic
        fun q(array: Array<Any?>, size: Int): List<Any?> = Collections.unmodifiableList(array.asList().subList(0, size))
    }
}
