/*
 * Turns a raw reply from a BasicMessageChannel call into a Kotlin Result and passes it to the
 * stored callback. The channel calls reply when the Flutter side answers, and index selects how
 * that reply is read. A reply that is not a list fails with the Throwable that MessageDecoder
 * builds from channelName. A list with more than one element fails with a FlutterError, and any
 * other list succeeds. Only index 4 reads a value out of the reply; every other index, including
 * any outside 0 to 9, succeeds with Unit.
 */
package app.channel2

import c.MessageDecoder
import io.flutter.plugin.common.BasicMessageChannel

// Handles the reply to a message sent to the Flutter side. A list with more than one
// element carries an error (code, message, details); index 4 expects a Boolean result.
class ApiMessageHandler(
    val callback  : (Result<Any?>) -> Unit,
    val channelName  : String,
    val index : Int
) : BasicMessageChannel.Reply<Any?> {

    /**
     * Calls callback once for each reply and returns nothing to the channel, so the outcome is
     * seen only through callback.
     */
    override fun reply(message: Any?) {


        // Branches 0 to 3, 5 to 9 and else run identical code, so a change to the reply format
        // must be made in each copy; only branch 4 differs.
        when(index){

            // Size decides the outcome here: ["e", "bad", "x"] becomes a FlutterError with code e,
            // message bad and details x, while a list of size 0 or 1 succeeds.
            0 -> callback(when (message) {
                is List<*> -> if (message.size > 1) Result.failure(
                    FlutterError (
                        message[0] as String,
                        message[1] as String,
                        message[2] as String?
                    )
                ) else Result.success(Unit)
                else -> Result.failure(
                    MessageDecoder.decode(
                        channelName
                    )
                )
            })

            // An empty list reply gives Result.success(Unit) for this index.
            1 -> callback(when (message) {
                is List<*> -> if (message.size > 1) Result.failure(
                    FlutterError (
                        message[0] as String,
                        message[1] as String,
                        message[2] as String?
                    )
                ) else Result.success(Unit)
                else -> Result.failure(
                    MessageDecoder.decode(
                        channelName
                    )
                )
            })

            // A one-element list such as [42] also succeeds with Unit, and the element is never
            // read.
            2 -> callback(when (message) {
                is List<*> -> if (message.size > 1) Result.failure(
                    FlutterError (
                        message[0] as String,
                        message[1] as String,
                        message[2] as String?
                    )
                ) else Result.success(Unit)
                else -> Result.failure(
                    MessageDecoder.decode(
                        channelName
                    )
                )
            })

            // A null reply is not a List, so it falls to the else branch and fails with the
            // Throwable that MessageDecoder.decode returns for channelName.
            3 -> callback(when (message) {
                is List<*> -> if (message.size > 1) Result.failure(
                    FlutterError (
                        message[0] as String,
                        message[1] as String,
                        message[2] as String?
                    )
                ) else Result.success(Unit)
                else -> Result.failure(
                    MessageDecoder.decode(
                        channelName
                    )
                )
            })

            // This branch keeps the same error handling as the others but replaces the plain
            // success with a read of the first element.
            4 -> callback(when (message) {
                is List<*> -> if (message.size > 1) Result.failure(
                    FlutterError (
                        message[0] as String,
                        message[1] as String,
                        message[2] as String?
                    )
                ) else {
                    // A null first element, as in [null], cannot become a Boolean, so it is
                    // reported as a failure instead of being cast.
                    if(message[0] == null){
                        // This failure is built locally with code null-error and empty details,
                        // not taken from the reply.
                        Result.failure(
                            FlutterError("null-error", "Flutter api returned null value for non-null return value.", "")
                        )
                    } else {
                        // For [true] the result is Result.success(true), but callback receives it
                        // typed as Any?, so the receiver must cast it back.
                        Result.success(
                            message[0] as Boolean
                        )
                    }
                }
                else -> Result.failure(
                    MessageDecoder.decode(
                        channelName
                    )
                )
            })

            // Details are cast to String?, so ["c", "m", null] yields a FlutterError whose details
            // are null.
            5 -> callback(when (message) {
                is List<*> -> if (message.size > 1) Result.failure(
                    FlutterError (
                        message[0] as String,
                        message[1] as String,
                        message[2] as String?
                    )
                ) else Result.success(Unit)
                else -> Result.failure(
                    MessageDecoder.decode(
                        channelName
                    )
                )
            })

            // The casts on the elements run only when the size is above one; smaller lists are
            // never inspected.
            6 -> callback(when (message) {
                is List<*> -> if (message.size > 1) Result.failure(
                    FlutterError (
                        message[0] as String,
                        message[1] as String,
                        message[2] as String?
                    )
                ) else Result.success(Unit)
                else -> Result.failure(
                    MessageDecoder.decode(
                        channelName
                    )
                )
            })

            // channelName is used only in the non-list branch, to build the failure passed to
            // callback.
            7 -> callback(when (message) {
                is List<*> -> if (message.size > 1) Result.failure(
                    FlutterError (
                        message[0] as String,
                        message[1] as String,
                        message[2] as String?
                    )
                ) else Result.success(Unit)
                else -> Result.failure(
                    MessageDecoder.decode(
                        channelName
                    )
                )
            })

            // The is List<*> check ignores element types, so any List passes it.
            8 -> callback(when (message) {
                is List<*> -> if (message.size > 1) Result.failure(
                    FlutterError (
                        message[0] as String,
                        message[1] as String,
                        message[2] as String?
                    )
                ) else Result.success(Unit)
                else -> Result.failure(
                    MessageDecoder.decode(
                        channelName
                    )
                )
            })

            // index is a val set at construction, so every reply this instance receives is read by
            // the same branch.
            9 -> callback(when (message) {
                is List<*> -> if (message.size > 1) Result.failure(
                    FlutterError (
                        message[0] as String,
                        message[1] as String,
                        message[2] as String?
                    )
                ) else Result.success(Unit)
                else -> Result.failure(
                    MessageDecoder.decode(
                        channelName
                    )
                )
            })

            else -> callback(when (message) {
                is List<*> -> if (message.size > 1) Result.failure(
                    FlutterError (
                        message[0] as String,
                        message[1] as String,
                        message[2] as String?
                    )
                ) else Result.success(Unit)
                else -> Result.failure(
                    MessageDecoder.decode(
                        channelName
                    )
                )
            })

        }



    }

}
