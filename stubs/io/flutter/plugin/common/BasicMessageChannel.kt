// Stand-in for the Flutter embedding's BasicMessageChannel: only its Reply type is used.
package io.flutter.plugin.common

/**
 * Unlike Flutter's BasicMessageChannel, takes no messenger, name or codec and cannot send.
 */
class BasicMessageChannel<T> {
    fun interface Reply<T> {
        fun reply(message: T?)
    }
}
