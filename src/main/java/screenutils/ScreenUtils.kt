/*
 * Passes the screen width lookup unchanged to AppUtils, under a second name.
 */
package screenutils

import android.content.Context
import app.components.AppUtils

/** The screen width under the name the gallery adapter calls (see AppUtils.getScreenWidth). */
object ScreenUtils {
    @JvmStatic
    fun getScreenWidth(context: Context): Int = AppUtils.getScreenWidth(context)
}
