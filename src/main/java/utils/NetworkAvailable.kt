package utils

import android.content.Context
import app.components.AppUtils

/** Whether a network with internet is connected (AppUtils.isNetworkAvailable as an extension). */
fun Context.isNetworkAvailable(): Boolean = AppUtils.isNetworkAvailable(this)
