/*
 * Exposes the Context.getPathFromUri extension as a static method for Java callers, and passes its
 * null result through.
 */
package uriutils

import android.content.Context
import android.net.Uri
import util.getPathFromUri

/** The Uri-to-path helper under the name the gallery and the camera call (see util.getPathFromUri). */
object UriPathUtils {
    @JvmStatic
    fun getPath(context: Context, uri: Uri): String? = context.getPathFromUri(uri)
}
