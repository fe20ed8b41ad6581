// Stand-in for the generated channel helpers: the error list and the channel-error.
package c

import app.channel2.FlutterError

object i0_2 {
    /** [code, message, details] for a FlutterError, else [class name, message, stack trace]. */
    @JvmStatic
    fun b(error: Throwable): ArrayList<Any?> =
        if (error is FlutterError) arrayListOf(error.code, error.message, error.details)
        else arrayListOf(error.javaClass.name, error.message, error.stackTraceToString())
}

object MessageDecoder {
    @JvmStatic
    fun decode(channelName: String) =
        FlutterError("channel-error", "Could not reach channel \"$channelName\".", "")
}
