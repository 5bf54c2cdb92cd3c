/*
 * Reads and writes single settings on a SharedPreferences the caller passes in, and formats dates
 * and times for the stamp. Writes use apply, so later reads see the value at once while the disk
 * write happens in the background. The format helpers build a new SimpleDateFormat on every call
 * and use the current time when the date is null.
 */
package prefs

import android.content.SharedPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's settings, kept in the "gps_map_camera_settings" preferences that TelvoTiaApp opens, and
 * the date and time texts of the stamp.
 */
object SharedPrefsUtil {

    @JvmStatic
    fun putBoolean(prefs: SharedPreferences, key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun getBoolean(prefs: SharedPreferences, key: String, defValue: Boolean): Boolean =
        prefs.getBoolean(key, defValue)

    @JvmStatic
    fun putInt(prefs: SharedPreferences, key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    @JvmStatic
    fun getInt(prefs: SharedPreferences, key: String, defValue: Int): Int = prefs.getInt(key, defValue)

    @JvmStatic
    fun putString(prefs: SharedPreferences, key: String, value: String?) {
        // Writing a null value removes the key, so a later getString returns defValue.
        prefs.edit().putString(key, value).apply()
    }

    @JvmStatic
    fun getString(prefs: SharedPreferences, key: String, defValue: String?): String? =
        prefs.getString(key, defValue)

    /**
     * Null or empty uses the device locale. Android qualifier forms are normalised, so en-rUS and
     * en_US both become the tag en-US.
     */
    private fun locale(lang: String?): Locale =
        if (lang.isNullOrEmpty()) Locale.getDefault() else Locale.forLanguageTag(lang.replace("-r", "-").replace('_', '-'))

    /** The date in a numeric pattern, in the default locale. */
    fun format(pattern: String, date: Date?): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date ?: Date())

    /** The date in a pattern with month names, in the app's language. */
    fun formatWithLocale(date: Date?, pattern: String, lang: String?): String =
        SimpleDateFormat(pattern, locale(lang)).format(date ?: Date())

    /** The time of day: 24-hour when hour24 is set, else 12-hour with AM/PM. */
    fun formatTime(date: Date?, lang: String?, hour24: Boolean): String =
        SimpleDateFormat(if (hour24) "HH:mm" else "hh:mm a", locale(lang)).format(date ?: Date())

    /** The day of the week: its full name when fullName is set, else the short one. */
    fun formatDayOfWeek(date: Date?, lang: String?, fullName: Boolean): String =
        SimpleDateFormat(if (fullName) "EEEE" else "EEE", locale(lang)).format(date ?: Date())
}
