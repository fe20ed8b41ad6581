// Stand-in for the webview_flutter plugin's instance manager and callbacks.
package v7

import android.util.Log
import android.webkit.ValueCallback

/** Keeps the instances that Dart refers to, [d] by identifier. */
class c_2 {
    /**
     * Holds only strong references, unlike the plugin's manager, which also tracks weak references
     * for garbage collection.
     */
    @JvmField val d = HashMap<Long, Any>()

    fun a(instance: Any, id: Long) {
        d[id] = instance
    }

    fun d(id: Long) = d[id]

    /** Called before each removal. */
    fun e() {
        Log.d("InstanceManager", "removing one of ${d.size} instances")
    }
}

class c0_2 {
    object a_2 {
        /** Replies [value] on success, the error list on failure. */
        @JvmStatic
        fun a(reply: k7.a_2.e_2): (Result<Boolean>) -> Unit = { result ->
            reply.h(result.exceptionOrNull()?.let { c.i0_2.b(it) } ?: listOf(result.getOrNull()))
        }
    }
}

class j_2(private val callback: (Result<Boolean>) -> Unit) : ValueCallback<Boolean> {
    override fun onReceiveValue(value: Boolean) = callback(Result.success(value))
}
