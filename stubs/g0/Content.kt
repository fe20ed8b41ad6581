// Stand-in for androidx core's intents and content-receiving helpers.
package g0

import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ContentInfo
import android.view.View

object f0_2 {
    @JvmStatic
    fun a(action: String, type: String): Intent = Intent(action).setType(type)
}

/** Content to receive: [a] the clip, [b] its source, [c] the link Uri, [d] the extras. */
class c_2(@JvmField val a: ClipData, @JvmField val b: Int, @JvmField val c: Uri?, @JvmField val d: Bundle?) {
    interface b_2 {
        fun c(linkUri: Uri?)
        fun b(extras: Bundle?)
        fun a(): c_2
    }

    open class c_3(private val clip: ClipData, private val source: Int) : b_2 {
        private var linkUri: Uri? = null
        private var extras: Bundle? = null

        override fun c(linkUri: Uri?) {
            this.linkUri = linkUri
        }

        override fun b(extras: Bundle?) {
            this.extras = extras
        }

        override fun a() = c_2(clip, source, linkUri, extras)
    }

    /** The builder for API 31 and up, where b0_2.h makes the platform ContentInfo of it. */
    class a_2(clip: ClipData, source: Int) : c_3(clip, source)
}

object b0_2 {
    /** Hands [payload] to the view; returns what it did not consume, null when all was. */
    @JvmStatic
    fun h(view: View, payload: c_2): c_2? {
        // Below API 31 this hands nothing to the view and returns the whole payload, while
        // androidx core still delivers it to a listener set through ViewCompat.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return payload
        val info = ContentInfo.Builder(payload.a, payload.b).setLinkUri(payload.c).setExtras(payload.d).build()
        val rest = view.performReceiveContent(info) ?: return null
        return c_2(rest.clip, rest.source, rest.linkUri, rest.extras)
    }
}
