package app.util

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.util.ParsableByteArray
import com.google.android.exoplayer2.util.UriUtil
import com.hjq.language.LocaleContract
import com.hjq.language.MultiLanguages
import java.io.IOException
import java.util.Collections
import java.util.Date
import java.util.logging.Level
import java.util.logging.Logger
import manifest.MediaRepresentation
import manifest.UriRange
import prefs.SharedPrefsUtil
import wav.WavChunkHeader

/** The app's helpers for languages, dates, versions and the clipboard, with some library helpers. */
object CommonUtils {

/**
 * The bracket and parenthesis show a half-open range: start is included and end is excluded.
 */
fun rangeEmptyMessage(start:Number,end:Number):String = "Random range is empty: [$start, $end)."

/** Builds a data request for the given range of a representation. */
fun buildResponse(response: MediaRepresentation, cacheKey: String, cacheEntry: UriRange, contentRangeHeader: Int): DataSpec? {
    val responseBuilder = DataSpec.Builder()
    responseBuilder.setHttpMethod(1)
    responseBuilder.setHttpRequestHeaders(Collections.emptyMap<String, String>())
    responseBuilder.setLength(-1L)
    responseBuilder.setUri(UriUtil.resolveToUri(cacheKey, cacheEntry.referenceUri))
    responseBuilder.setPosition(cacheEntry.start)
    responseBuilder.setLength(cacheEntry.length)
    // When the representation has no cache key, the key is built from the first base URL, so
    // baseUrls must not be empty in that case.
    responseBuilder.setKey(response.cacheKey() ?: cacheEntry.resolveUri(response.baseUrls[0].url).toString())
    responseBuilder.setFlags(contentRangeHeader)
    return responseBuilder.build()
}

private const val TAG = "WavHeaderReader"

/**
 * Returns whether the input starts with a RIFF or RF64 chunk whose form type is WAVE.
 */
@Throws(IOException::class)
fun isWavFile(input: ExtractorInput): Boolean {
    val scratch = ParsableByteArray(8)
    val chunkHeader = WavChunkHeader.peek(input, scratch)
    // Any other id in the first chunk header means the input is not treated as WAV, and the form
    // type is never read.
    if (chunkHeader.id != 1380533830 && chunkHeader.id != 1380333108) {
        return false
    }
    // This overwrites the first four bytes of scratch, which the chunk header peek also used.
    input.peekFully(scratch.data, 0, 4, false)
    // The position is reset so readInt reads the four bytes just filled, not data left over from
    // the header peek.
    scratch.setPosition(0)
    val formatType = scratch.readInt()
    // A mismatch is logged and reported as not WAV rather than thrown.
    if (formatType != 1463899717) {
        Log.w(TAG, "Unsupported form type: $formatType")
        return false
    }
    return true
}

/**
 * Null-safe compare against another [Comparable].
 */
fun <T: Comparable<T>> nullSafeCompare(a:T?, b:T?):Int{
    // The identity check comes first so two nulls compare equal; after it, null sorts before any
    // non-null value.
    if(a === b) return 0
    if(a == null) return -1
    if(b == null) return 1
    return a.compareTo(b)
}

fun languageDisplayName(code: String?): String {
    return when (code) {
        "en" -> "English"
        "fr" -> "Français"
        "it" -> "Italiano"
        "es" -> "Español"
        "fa" -> "\u0641\u0627\u0631\u0633\u06cc"
        "ms" -> "Bahasa Melayu"
        "uk" -> "українська"
        "de" -> "Deutsch"
        "tr" -> "Türkçe"
        "ro" -> "Română"
        "th" -> "ภาษาไทย"
        "pl" -> "Polski"
        "pt" -> "Português"
        "hr" -> "hrvatski jezik"
        "km" -> "ខ្មែរ"
        "hi" -> "हिन्दी"
        "zh-rTW" -> "繁體中文"
        "zh" -> "简体中文"
        "da" -> "dansk"
        "ar" -> "العربية"
        "ja" -> "日本語"
        "bn" -> "বাংলা"
        "in" -> "Bahasa Indonesia"
        "ta" -> "தமிழ்"
        "te" -> "తెలుగు"
        "gu" -> "\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0"
        "mr" -> "\u092e\u0930\u093e\u0920\u0940"
        "vi" -> "Ti\u1ebfng Vi\u1ec7t"
        "ru" -> "Русский"
        "ko" -> "한국어"
        else -> "English"
    }
}

fun getAppLanguageCode(context: Context): String {
    val appLanguage = MultiLanguages.getAppLanguage(context)
    // The traditional Chinese locale gets its own code, because its language alone would not tell
    // it apart from other Chinese locales.
    return if (LocaleContract.getTraditionalChineseLocale() == appLanguage) {
        "zh-rTW"
    } else {
        appLanguage.language
    }
}

fun getSupportedLanguageCode(context: Context): String {
    val normalized = getAppLanguageCode(context)
    // Codes not listed here fall back to "en".
    return when (normalized) {
        "en",
        "ko",
        "te",
        "ru",
        "bn",
        "vi",
        "tr",
        "uk",
        "mr",
        "hi",
        "it",
        "nl",
        "da",
        "pt",
        "zu",
        "sv",
        "bg",
        "fi",
        "sk",
        "sr",
        "zh",
        "ta",
        "ur",
        "ro",
        "el",
        "jv",
        "zh_tw",
        "zh_cmn",
        "zh_hsn",
        "zh_wuu",
        "zh_yue",
        "ar",
        "cs",
        "es",
        "hu",
        "ja",
        "pa",
        "pl",
        "si",
            ->
            normalized

        "de" -> "de"
        "zh-rTW" -> "zh_tw"
        "fr" -> "fr"
        else -> "en"
    }
}

/**
 * These codes match the ones used by formatDate; any unknown code gets the month-first pattern.
 */
fun getDateFormatPattern(dateFormat: Int): String = when (dateFormat) {
    2 -> "YY, MM DD" // yyyy, MMMM dd
    3 -> "DD/MM/YY" // dd/MM/yyyy
    4 -> "YY/MM/DD" // yyyy/MM/dd
    5 -> "YY-MM-DD" // yyyy-MM-dd
    6 -> "DD-MM-YY" // dd-MM-yyyy
    else -> "MM DD, YY" //MMMM dd, yyyy
}

/** Formats the given Date according to the specified dateFormat and time preference. */
fun formatDate(date: Date?, timePreference: Int, dateFormat: Int, shortDayOfWeeks: Boolean, shortMonths:Boolean, lang: String?): String {
    // Only format 2 and the default pass lang, since they spell out month names; the numeric
    // patterns ignore the locale.
    var dateStr = when (dateFormat) {
        2 -> SharedPrefsUtil.formatWithLocale(date, "yyyy, MMMM dd", lang)
        3 -> SharedPrefsUtil.format("dd/MM/yyyy", date)
        4 -> SharedPrefsUtil.format("yyyy/MM/dd", date)
        5 -> SharedPrefsUtil.format("yyyy-MM-dd", date)
        6 -> SharedPrefsUtil.format("dd-MM-yyyy", date)
        else -> SharedPrefsUtil.formatWithLocale(date, "MMMM dd, yyyy", lang)
    }
    // The preference sets the order of the parts; any unlisted value puts day of week, date and
    // time in that order.
    when (timePreference) {
        2 -> {
            dateStr = "$dateStr, ${SharedPrefsUtil.formatTime(date, lang,shortMonths)}"
        }
        3 -> {
            dateStr += ", ${SharedPrefsUtil.formatDayOfWeek(date, lang, shortDayOfWeeks)}, " + SharedPrefsUtil.formatTime(date, lang,shortMonths)
        }
        4 -> {
            dateStr = "${SharedPrefsUtil.formatTime(date, lang,shortMonths)}, ${
                SharedPrefsUtil.formatDayOfWeek(date, lang, shortDayOfWeeks)
            }, $dateStr"
        }
        5 -> {
            dateStr = "${SharedPrefsUtil.formatTime(date, lang,shortMonths)}, $dateStr"
        }
        6 -> {
            dateStr += ", ${SharedPrefsUtil.formatDayOfWeek(date, lang, shortDayOfWeeks)}"
        }
        7 -> {
            dateStr = "$dateStr, ${SharedPrefsUtil.formatTime(date, lang,shortMonths)}, ${
                SharedPrefsUtil.format("z", date)
            }"
        }
        else -> {
            dateStr = "${SharedPrefsUtil.formatDayOfWeek(date, lang, shortDayOfWeeks)}, $dateStr, ${SharedPrefsUtil.formatTime(date, lang,shortMonths)}"
        }
    }
    return dateStr
}

/**
 * Checks if the provided URI points to a MediaStore content URI.
 *
 * A URI is considered a MediaStore URI if:
 * - It is not null
 * - Its scheme is "content"
 * - Its authority is "media" (i.e., MediaStore, e.g., content://media/external/images/media/123)
 *
 * @param uri The URI to check, can be null.
 * @return `true` if the URI matches the "content://media/..." pattern of MediaStore; `false` otherwise.
 */
fun isMediaStoreUri(uri: Uri?): Boolean = uri != null && "content" == uri.scheme && "media" == uri.authority

fun isRtlLanguage(context: Context): Boolean {
    val langCode = getAppLanguageCode(context)
    // Only these two codes are treated as right-to-left.
    return langCode == "ar" || langCode == "fa"
}

fun <T> buildSequence(block: suspend SequenceScope<T>.() -> Unit): Iterator<T> = iterator(block)

/**
 * With no extra values these return a. Math.max and Math.min return NaN if any value is NaN.
 */
fun maxOf(a : Float, vararg b: Float) : Float { var c = a; for (d in b) c = Math.max(c, d); return c}
fun minOf(a : Float, vararg b: Float) : Float { var c = a; for (d in b) c = Math.min(c, d); return c}

/**
 * Skips chunks until the WAV chunk with the given id is found.
 *
 * @param id Identifier of the chunk to be read.
 * @param input Input stream to be read from. The input's position should be the beginning of a
 * chunk, otherwise the method won't work correctly.
 * @param scratch Buffer to read the chunk header.
 * @return Header of the found chunk.
 */
@Throws(IOException::class)
fun findWavChunk(id: Int, input: ExtractorInput, scratch: ParsableByteArray): WavChunkHeader {
    var chunkHeader: WavChunkHeader = WavChunkHeader.peek(input, scratch)
    while (chunkHeader.id != id) {
        Log.w(TAG, "Ignoring unknown WAV chunk: " + chunkHeader.id)
        // The skip covers the payload plus the 8-byte header; for example, size 100 skips 108
        // bytes.
        val bytesToSkip = chunkHeader.size + 8L
        // skipFully takes an Int, so a larger skip is rejected instead of being truncated.
        if (bytesToSkip > 2147483647L) {
            throw ParserException.createForUnsupportedContainerFeature("Chunk is too large (~2GB+) to skip; id: " + chunkHeader.id)
        }
        input.skipFully(bytesToSkip.toInt())
        chunkHeader = WavChunkHeader.peek(input, scratch)
    }
    return chunkHeader
}

/**
 * Creates a formatted string by replacing each occurrence of "%s" with the corresponding object
 * in <tt>args</tt>.
 *
 * This method is similar to [String.format][String.format] but:
 *
 *  * It ignores locale, using the default rules for converting objects to strings and decimal
 * digits.
 *  * It uses <tt>"%s"</tt> for the placeholder, rather than a variety of printf-style elements.
 * The two <tt>%</tt> characters may not be separated by any other characters.
 *  * It is less strict about missing or excess arguments, and will coerce all arguments to
 * strings. A null argument becomes "null", an argument whose toString() throws is replaced
 * by a description of the failure, and excess arguments are appended in square braces.
 *
 * @param template    a non-null string containing 0 or more <tt>"%s"</tt> placeholders.
 * @param args        the arguments to be substituted into the message template.
 */
fun lenientFormat(template: String, vararg args: Any?): String {
    // convert every argument to a string in place, tolerating a failing toString()
    @Suppress("UNCHECKED_CAST")
    val args = args as Array<Any?>
    // Each element of args is replaced with its string form before substitution.
    for (index in args.indices) {
        val arg = args[index]
        args[index] = if (arg == null) {
            "null"
        } else {
            try {
                arg.toString()
            } catch (e: Exception) {
                // This builds the default class@hash form without calling the overridden toString
                // that just threw.
                val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                Logger.getLogger("com.google.common.base.Strings").logp(
                    Level.WARNING,
                    "com.google.common.base.Strings",
                    "lenientToString",
                    "Exception during lenientFormat for $objectToString",
                    e
                )
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
    }

    // start substituting the arguments into the '%s' placeholders
    val builder = StringBuilder(template.length + 16 * args.size)
    var templateStart = 0
    var i = 0
    while (i < args.size) {
        // Substitution stops when the args run out, so extra "%s" stay literal; for example, ("a
        // %s b %s", 1) gives "a 1 b %s".
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(args[i++])
        // This skips the two characters of the placeholder.
        templateStart = placeholderStart + 2
    }
    // The rest of the template after the last used placeholder is always appended.
    builder.append(template, templateStart, template.length)

    // if we run out of placeholders, append the extra args in square braces
    if (i < args.size) {
        // Leftover args go in brackets; for example, ("x=%s", 1, 2, 3) gives "x=1 [2, 3]".
        builder.append(" [")
        builder.append(args[i++])
        while (i < args.size) {
            builder.append(", ")
            builder.append(args[i++])
        }
        builder.append(']')
    }
    return builder.toString()
}

/** The app's version name, as the settings screen shows it. */
fun getLocalVersionName(context: Context): String =
    context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

/** The app's version code. */
fun getLocalVersionCode(context: Context): Long =
    androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))

/** Puts the text on the clipboard. */
fun copyText(context: Context, text: String?) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
    clipboard.setPrimaryClip(android.content.ClipData.newPlainText("text", text))
}

fun showToast(context: Context, message: String?) {
    android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show()
}
}
