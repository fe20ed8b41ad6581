// Stand-in for the image_picker plugin: its API types, the plugin and its delegate.
package q7

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import app.channel2.FlutterError

class j_2 {
    class d_2(code: String, message: String?, details: Any?) : FlutterError(code, message, details)

    /** General options: [a] allow multiple, [b] use the photo picker, [c] the most images or null. */
    class e_2(@JvmField val a: Boolean, @JvmField val b: Boolean, @JvmField val c: Long?)

    interface f_2

    class g_2

    enum class m_2 { CAMERA, GALLERY }

    enum class c_2 { REAR, FRONT }

    /** Source: [a] its type, [b] the camera to use. */
    class l_2(@JvmField val a: m_2, @JvmField val b: c_2)
}

/** A pending reply of the image picker. */
class k_2(wrapped: ArrayList<Any?>, reply: k7.a_2.e_2) : p7.i0_2(wrapped, reply)

/**
 * Takes a given limit as it is; image_picker caps it at the system maximum.
 */
object h_2 {
    /** The most images a multi-pick may return. */
    @JvmStatic
    fun a(options: j_2.e_2): Int =
        options.c?.toInt() ?: if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) MediaStore.getPickImagesMaxLimit() else Int.MAX_VALUE
}

/** The plugin: [a] is its delegate, null while no activity is attached. */
class g_2(@JvmField var b: e_2?) : j_2.f_2 {
    fun a() = b

    fun h(delegate: e_2, source: j_2.l_2) {
        delegate.k = source.b
    }
}

/** Picks images for activity [i]. */
class e_2(@JvmField val i: Activity) {
    @JvmField val l: Any = a(i)
    @JvmField var k = j_2.c_2.REAR
    private var pending: k_2? = null

    class a(@JvmField val `val$a`: Activity)

    fun interface e_3 {
        fun a(path: String)
    }

    /** Keeps the call; false while another is pending. */
    fun m(imageOptions: j_2.g_2?, videoOptions: Any?, result: k_2): Boolean {
        if (pending != null) return false
        pending = result
        return true
    }

    fun b(result: k_2) = result.b(j_2.d_2("already_active", "Image picker is already active", null))

    fun l() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    /**
     * Sets no EXTRA_OUTPUT, whereas image_picker has the camera write to a temporary file.
     */
    fun j() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (k == j_2.c_2.FRONT) intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
        i.startActivityForResult(intent, 2343)
    }

    fun f(path: String) {
        pending?.a(arrayListOf(path))
        pending = null
    }
}
