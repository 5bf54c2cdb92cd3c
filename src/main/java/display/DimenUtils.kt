package display

import android.content.Context

/** Dimension resources in pixels. */
object DimenUtils {

    @JvmStatic
    fun getDimension(context: Context, id: Int): Float = context.resources.getDimension(id)
}
