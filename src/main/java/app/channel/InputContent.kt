/*
 * Code that receives input-method content reaches the platform InputContentInfo only through
 * f_2.a, whose methods return the content Uri, the link Uri and the description, or ask for read
 * permission on the content.
 */
package app.channel

import android.content.ClipDescription
import android.net.Uri
import android.os.Bundle
import android.view.inputmethod.InputContentInfo

/** Receives content that an input method commits. */
fun interface e_2 {
    fun h(info: f_2, flags: Int, opts: Bundle?): Boolean
}

/** Content committed by an input method; [a] reaches the platform's InputContentInfo. */
class f_2(info: InputContentInfo) {
    @JvmField val a = a_2(info)

    class a_2(private val info: InputContentInfo) {
        fun a(): Any = info
        fun b(): Uri = info.contentUri
        fun c() = info.requestPermission()
        fun d(): Uri? = info.linkUri
        val description: ClipDescription get() = info.description
    }
}
