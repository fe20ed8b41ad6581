// Stand-in for androidx activity's photo-picker request.
package e

/**
 * Defaults to images only, while androidx's request defaults to images and videos.
 */
class g_2 {
    /** The media type to pick. */
    @JvmField var a = f.c_2.c_3.a
}
