package h6

import android.content.SharedPreferences
import prefs.SharedPrefsUtil

/** Stores a setting through prefs.SharedPrefsUtil, called on TelvoTiaApp.sharedPreferences. */
fun SharedPreferences.saveBoolean(key: String, value: Boolean) = SharedPrefsUtil.putBoolean(this, key, value)
