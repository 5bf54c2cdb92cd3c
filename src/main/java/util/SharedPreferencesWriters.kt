/*
 * Each writer forwards receiver, key and value unchanged to SharedPrefsUtil. The put and save
 * names for a type are therefore interchangeable and write to the same store.
 */
package util

import android.content.SharedPreferences
import prefs.SharedPrefsUtil

// Writers for the app's settings, called on TelvoTiaApp.sharedPreferences; they store through
// prefs.SharedPrefsUtil.

fun SharedPreferences.putBoolean(key: String, value: Boolean) = SharedPrefsUtil.putBoolean(this, key, value)

fun SharedPreferences.saveBoolean(key: String, value: Boolean) = SharedPrefsUtil.putBoolean(this, key, value)

fun SharedPreferences.putInt(key: String, value: Int) = SharedPrefsUtil.putInt(this, key, value)

fun SharedPreferences.saveInt(key: String, value: Int) = SharedPrefsUtil.putInt(this, key, value)
