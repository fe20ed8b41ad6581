// Stand-in for androidx activity's photo-picker contracts.
package f

import android.content.Context
import android.content.Intent
import android.provider.MediaStore

/** Picks one image. */
class c_2 {
    /** A media type of [b]; [a] is images only. */
    class c_3(@JvmField val b: String) {
        companion object {
            @JvmField val a = c_3("image/*")
        }
    }

    /**
     * Always builds ACTION_PICK_IMAGES, whereas androidx falls back to other pickers where the
     * photo picker is missing.
     */
    fun a(context: Context, request: e.g_2): Intent = Intent(MediaStore.ACTION_PICK_IMAGES).setType(request.a.b)
}

/** Picks up to [limit] images. */
class b_2(private val limit: Int) {
    fun a(context: Context, request: e.g_2): Intent = c_2().a(context, request).putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, limit)
}
