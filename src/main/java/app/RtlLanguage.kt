package app

import android.content.Context
import app.util.CommonUtils

/** Whether the app's language is written right to left (CommonUtils.isRtlLanguage as a property). */
val Context.isRtlLanguage: Boolean
    get() = CommonUtils.isRtlLanguage(this)
