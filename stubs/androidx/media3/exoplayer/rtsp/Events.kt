// Stand-in for media3 RTSP's event callback.
package androidx.media3.exoplayer.rtsp

class b_2 {
    fun interface a_2 {
        fun accept(item: Any?)
    }
}
