// Stand-in for androidx core's ContextCompat permission check.
package w

import android.content.Context
import android.os.Process

object a_2 {
    @JvmStatic
    fun a(context: Context, permission: String) = context.checkPermission(permission, Process.myPid(), Process.myUid())
}
