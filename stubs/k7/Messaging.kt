// Stand-in for the Flutter engine's message and event channel types that the handlers use.
package k7

class a_2 {
    /** Handles a message from Dart; answers through [reply] once. */
    fun interface d_2 {
        fun g(message: Any?, reply: e_2)
    }

    /** Hands the answer back to Dart. */
    fun interface e_2 {
        fun h(reply: Any?)
    }
}

class c_2 {
    /** Sends an event to Dart's stream. */
    fun interface b_2 {
        fun a(event: Any?)
    }
}
