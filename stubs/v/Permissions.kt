// Stand-in for androidx core's ActivityCompat permission request.
package v

import android.app.Activity

object a_2 {
    @JvmStatic
    fun e(activity: Activity, permissions: Array<String>, requestCode: Int) = activity.requestPermissions(permissions, requestCode)
}
