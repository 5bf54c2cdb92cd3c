/*
 * Gathers static helpers for unrelated jobs: building a location string from a geocoder Address
 * under the TelvoTiaApp display flags, reading screen width and network state, decoding a mesh
 * list from a byte buffer, stripping size spans from a text builder, driving a coroutine block,
 * and writing id-tagged fields into a Parcel. The Parcel writers share one layout: each field
 * starts with a header int, and variable-length fields reserve a size slot through beginSizedBlock
 * that finishSizedBlock later fills, so those two calls must always be paired around the payload.
 * Address formatting reads the global TelvoTiaApp flags on every call, so its output follows those
 * flags as soon as they change. The abstract class itself only routes createClient to buildClient.
 */
package app.components

import android.content.Context
import android.location.Address
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.os.StrictMode
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import android.util.DisplayMetrics
import android.view.WindowManager

import com.google.android.gms.common.api.c_2
import com.google.android.gms.common.api.f
import com.google.android.gms.common.api.g_2
import com.google.android.gms.internal.ads.a1_2
import com.google.android.gms.internal.ads.on
import com.google.android.gms.internal.ads.we
import com.google.android.gms.internal.ads.y2_2

import telvotia.timestampcamera.geotagphoto.gpscamera.TelvoTiaApp

import java.util.concurrent.Callable
import java.util.zip.Inflater

import k3.ParsableByteArray
import k3.Util

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlinx.coroutines.internal.q_2
import kotlinx.coroutines.z_2

import m4.k_2

/**
 * A subclass must override buildClient or createClient; otherwise any createClient call ends in
 * the UnsupportedOperationException thrown by the default buildClient.
 */
abstract class AppUtils {

    /**
     * Forwards every argument unchanged to buildClient, with listener passed in the slot of
     * buildClient's k_2 parameter.
     */
    open fun createClient(
        context: Context,
        looper: Looper,
        settings: we,
        options: Any?,
        callbacks: f,
        listener: g_2,
    ): c_2 {
        return buildClient(context, looper, settings, options, callbacks, listener)
    }

    /**
     * The default body only throws, so this is the hook a concrete subclass has to supply.
     */
    open fun buildClient(
        context: Context,
        looper: Looper,
        settings: we,
        options: Any?,
        callbacks: f,
        listener: k_2,
    ): c_2 {
        throw UnsupportedOperationException("buildClient must be implemented")
    }

    companion object {

        /**
         * Closes a block opened by beginSizedBlock: it steps back to the placeholder int just
         * before start, overwrites it with the payload byte count, then returns to the end so
         * later writes append. Example: header at 0, placeholder at 4, start 8, payload ending at
         * 20, so 12 is written at position 4 and the position goes back to 20. A start not
         * produced by beginSizedBlock overwrites whatever int sits four bytes before it.
         */
        @JvmStatic
        fun finishSizedBlock(out: Parcel, start: Int) {
            val end = out.dataPosition()
            out.setDataPosition(start - 4)
            out.writeInt(end - start)
            out.setDataPosition(end)
        }

        /**
         * Packs the field id into the low 16 bits and the payload length into the high 16 bits of
         * one int; id 3 with length 4 gives 0x00040003. An id above 0xFFFF spills into the length
         * bits and a length above 0xFFFF does not fit, which is why variable-size writers go
         * through beginSizedBlock instead.
         */
        @JvmStatic
        fun writeFieldHeader(out: Parcel, id: Int, length: Int) {
            out.writeInt(id or (length shl 16))
        }

        /**
         * Counts how many of the six address parts are switched on in TelvoTiaApp and returns true
         * when none or exactly one is on, false from two upward.
         */
        fun hasAtMostOneFlag() : Boolean {

            val context = TelvoTiaApp.appContext

            var count = 0

            if(TelvoTiaApp.showCountry){
                count = count.inc();
            }

            if(TelvoTiaApp.showAdminArea){
                count = count.inc();
            }

            if(TelvoTiaApp.showLocality){
                count = count.inc();
            }
            if(TelvoTiaApp.showSubLocality){
                count = count.inc();
            }

            if(TelvoTiaApp.showThoroughfare){
                count = count.inc();
            }

            if(TelvoTiaApp.showPostalCode){
                count = count.inc();
            }
            return count <= 1;
        }

        /**
         * Builds one display line from the first Address only; type picks the order of parts, and
         * each part is appended only when its TelvoTiaApp flag is on and its value is non-null and
         * non-empty. Type 1 and any value outside 2..7 use the address's first full line instead.
         * Example for type 3 with only locality and country shown: "Lyon, " then "Lyon, France, ",
         * which the trim at the end turns into "Lyon, France".
         */
        fun formatAddress(type: Int, addresses: List<Address?>): String {
            // An empty list and a null first element both give an empty string rather than an
            // exception.
            if (addresses.isEmpty()) return ""

            val address = addresses[0] ?: return ""
            var addressResult = ""
            when (type) {
                // getAddressLine(0) may return null, in which case the result stays empty.
                1 -> addressResult = address.getAddressLine(0)?.let { addressResult + it } ?: addressResult
                // Order here: country, admin pair, locality, sub-locality, thoroughfare pair,
                // postal code.
                2 -> {
                    if (TelvoTiaApp.showCountry) {
                        addressResult =
                            if (address.countryName == null || address.countryName.isEmpty()) addressResult
                            else addressResult + address.countryName + ", "
                    }
                    // Admin area and sub-admin area are joined with no separator and share a
                    // single trailing ", ", added only if at least one of them was appended;
                    // "Île-de-France" and "Paris" give "Île-de-FranceParis, ".
                    var addAdminAreaAndComma = false
                    if (TelvoTiaApp.showAdminArea) {
                        if (address.adminArea != null && !address.adminArea.isEmpty()) {
                            addressResult = addressResult + address.adminArea
                            addAdminAreaAndComma = true
                        }
                        if (address.subAdminArea != null && !address.subAdminArea.isEmpty()) {
                            addressResult = addressResult + address.subAdminArea
                            addAdminAreaAndComma = true
                        }
                        if (addAdminAreaAndComma) {
                            addressResult = "$addressResult, "
                            // The flag is cleared here because the thoroughfare block below reuses
                            // it to decide its own trailing comma.
                            addAdminAreaAndComma = false
                        }
                    }
                    if (TelvoTiaApp.showLocality) {
                        addressResult =
                            if (address.locality == null || address.locality.isEmpty()) addressResult
                            else "$addressResult" + address.locality + ", "
                    }
                    if (TelvoTiaApp.showSubLocality) {
                        addressResult =
                            if (address.subLocality == null || address.subLocality.isEmpty()) addressResult
                            else "$addressResult" + address.subLocality + ", "
                    }
                    // Thoroughfare and sub-thoroughfare follow the same rule as the admin pair:
                    // concatenated directly, with one ", " after them if either was present.
                    if (TelvoTiaApp.showThoroughfare) {
                        if (address.thoroughfare != null && !address.thoroughfare.isEmpty()) {
                            addressResult = addressResult + address.thoroughfare
                            addAdminAreaAndComma = true
                        }
                        if (address.subThoroughfare != null && !address.subThoroughfare.isEmpty()) {
                            addressResult = addressResult + address.subThoroughfare
                            addAdminAreaAndComma = true
                        }
                        if (addAdminAreaAndComma) addressResult = "$addressResult, "
                    }
                    // The postal code gets no trailing comma because it comes last in each of the
                    // orderings for types 2 to 7.
                    if (TelvoTiaApp.showPostalCode) {
                        if (address.postalCode != null && !address.postalCode.isEmpty()) addressResult =
                            addressResult + address.postalCode
                    }
                }
                // Order here: locality, sub-locality, thoroughfare pair, admin pair, country,
                // postal code.
                3 -> {
                    if (TelvoTiaApp.showLocality) {
                        addressResult =
                            if (address.locality == null || address.locality.isEmpty()) addressResult
                            else "$addressResult" + address.locality + ", "
                    }
                    if (TelvoTiaApp.showSubLocality) {
                        addressResult =
                            if (address.subLocality == null || address.subLocality.isEmpty()) addressResult
                            else addressResult + address.subLocality + ", "
                    }
                    var addSubThoroughfare = false
                    if (TelvoTiaApp.showThoroughfare) {
                        if (address.thoroughfare != null && !address.thoroughfare.isEmpty()) {
                            addSubThoroughfare = true
                            addressResult = addressResult + address.thoroughfare
                        }
                        if (address.subThoroughfare != null && !address.subThoroughfare.isEmpty()) {
                            addSubThoroughfare = true
                            addressResult = addressResult + address.subThoroughfare
                        }
                        if (addSubThoroughfare) addressResult = "$addressResult, "
                    }
                    var addComma = false
                    if (TelvoTiaApp.showAdminArea) {
                        if (address.adminArea != null && !address.adminArea.isEmpty()) {
                            addComma = true
                            addressResult = addressResult + address.adminArea
                        }
                        if (address.subAdminArea != null && !address.subAdminArea.isEmpty()) {
                            addComma = true
                            addressResult = addressResult + address.subAdminArea
                        }
                        if (addComma) addressResult = "$addressResult, "
                    }
                    if (TelvoTiaApp.showCountry) {
                        addressResult =
                            if (address.countryName == null || address.countryName.isEmpty()) addressResult
                            else addressResult + address.countryName + ", "
                    }
                    if (TelvoTiaApp.showPostalCode) {
                        if (address.postalCode != null && !address.postalCode.isEmpty()) addressResult =
                            addressResult + address.postalCode
                    }
                }
                // Order here: sub-locality, locality, thoroughfare pair, admin pair, country,
                // postal code.
                4 -> {
                    if (TelvoTiaApp.showSubLocality) {
                        if (address.subLocality != null && !address.subLocality.isEmpty()) addressResult = addressResult + address.subLocality + ", "
                    }
                    if (TelvoTiaApp.showLocality) {
                        addressResult =
                            if (address.locality == null || address.locality.isEmpty()) addressResult
                            else "$addressResult" + address.locality + ", "
                    }
                    var addThoroughFaire = false
                    if (TelvoTiaApp.showThoroughfare) {
                        if (address.thoroughfare != null && !address.thoroughfare.isEmpty()) {
                            addThoroughFaire = true
                            addressResult = addressResult + address.thoroughfare
                        }
                        if (address.subThoroughfare != null && !address.subThoroughfare.isEmpty()) {
                            addThoroughFaire = true
                            addressResult = addressResult + address.subThoroughfare
                        }
                        if (addThoroughFaire) addressResult = "$addressResult, "
                    }
                    var addComma = false
                    if (TelvoTiaApp.showAdminArea) {
                        if (address.adminArea != null && !address.adminArea.isEmpty()) {
                            addComma = true
                            addressResult = addressResult + address.adminArea
                        }
                        if (address.subAdminArea != null && !address.subAdminArea.isEmpty()) {
                            addComma = true
                            addressResult = addressResult + address.subAdminArea
                        }
                        if (addComma) addressResult = "$addressResult, "
                    }
                    if (TelvoTiaApp.showCountry) {
                        if (address.countryName != null && !address.countryName.isEmpty()) addressResult = addressResult + address.countryName + ", "
                    }
                    if (TelvoTiaApp.showPostalCode) {
                        if (address.postalCode != null && !address.postalCode.isEmpty()) addressResult =
                            addressResult + address.postalCode
                    }
                }
                // Order here: thoroughfare pair, sub-locality, locality, admin pair, country,
                // postal code.
                5 -> {
                    var addThoroughFaire = false
                    if (TelvoTiaApp.showThoroughfare) {
                        if (address.thoroughfare != null && !address.thoroughfare.isEmpty()) {
                            addThoroughFaire = true
                            addressResult = addressResult + address.thoroughfare
                        }
                        if (address.subThoroughfare != null && !address.subThoroughfare.isEmpty()) {
                            addThoroughFaire = true
                            addressResult = addressResult + address.subThoroughfare
                        }
                        if (addThoroughFaire) addressResult = "$addressResult, "
                    }
                    if (TelvoTiaApp.showSubLocality) {
                        if (address.subLocality != null && !address.subLocality.isEmpty()) addressResult = addressResult + address.subLocality + ", "
                    }
                    if (TelvoTiaApp.showLocality) {
                        addressResult =
                            if (address.locality == null || address.locality.isEmpty()) addressResult
                            else addressResult + address.locality + ", "
                    }
                    var addComma = false
                    if (TelvoTiaApp.showAdminArea) {
                        if (address.adminArea != null && !address.adminArea.isEmpty()) {
                            addComma = true
                            addressResult = addressResult + address.adminArea
                        }
                        if (address.subAdminArea != null && !address.subAdminArea.isEmpty()) {
                            addComma = true
                            addressResult = addressResult + address.subAdminArea
                        }
                        if (addComma) addressResult = "$addressResult, "
                    }
                    if (TelvoTiaApp.showCountry) {
                        if (address.countryName != null && !address.countryName.isEmpty()) addressResult = addressResult + address.countryName + ", "
                    }
                    if (TelvoTiaApp.showPostalCode) {
                        if (address.postalCode != null && !address.postalCode.isEmpty()) addressResult =
                            addressResult + address.postalCode
                    }
                }
                // Order here: admin pair, locality, sub-locality, thoroughfare pair, country,
                // postal code.
                6 -> {
                    var addComma = false
                    if (TelvoTiaApp.showAdminArea) {
                        if (address.adminArea != null && !address.adminArea.isEmpty()) {
                            addComma = true
                            addressResult = addressResult + address.adminArea
                        }
                        if (address.subAdminArea != null && !address.subAdminArea.isEmpty()) {
                            addComma = true
                            addressResult = addressResult + address.subAdminArea
                        }
                        if (addComma) addressResult = "$addressResult, "
                    }
                    if (TelvoTiaApp.showLocality) {
                        addressResult =
                            if (address.locality == null || address.locality.isEmpty()) addressResult
                            else "$addressResult" + address.locality + ", "
                    }
                    if (TelvoTiaApp.showSubLocality) {
                        if (address.subLocality != null && !address.subLocality.isEmpty()) addressResult = addressResult + address.subLocality + ", "
                    }

                    var addThoroughFaire = false

                    if (TelvoTiaApp.showThoroughfare) {
                        if (address.thoroughfare != null && !address.thoroughfare.isEmpty()) {
                            addThoroughFaire = true
                            addressResult = addressResult + address.thoroughfare
                        }
                        if (address.subThoroughfare != null && !address.subThoroughfare.isEmpty()) {
                            addThoroughFaire = true
                            addressResult = addressResult + address.subThoroughfare
                        }
                        if (addThoroughFaire) addressResult = "$addressResult, "
                    }
                    if (TelvoTiaApp.showCountry) {
                        if (address.countryName != null && !address.countryName.isEmpty()) addressResult = addressResult + address.countryName + ", "
                    }
                    if (TelvoTiaApp.showPostalCode) {
                        if (address.postalCode != null && !address.postalCode.isEmpty()) addressResult =
                            addressResult + address.postalCode
                    }
                }
                // Order here: country, locality, sub-locality, thoroughfare, admin pair, postal
                // code.
                7 -> {
                    if (TelvoTiaApp.showCountry) {
                        if (address.countryName != null && !address.countryName.isEmpty()) addressResult = addressResult + address.countryName + ", "
                    }
                    if (TelvoTiaApp.showLocality) {
                        addressResult =
                            if (address.locality == null || address.locality.isEmpty()) addressResult
                            else "$addressResult" + address.locality + ", "
                    }
                    if (TelvoTiaApp.showSubLocality) {
                        if (address.subLocality != null && !address.subLocality.isEmpty()) addressResult = addressResult + address.subLocality + ", "
                    }

                    // Unlike the other orderings, only the thoroughfare is used here, with its own
                    // ", ", and the sub-thoroughfare is never appended.
                    if (TelvoTiaApp.showThoroughfare) {
                        if (address.thoroughfare != null && !address.thoroughfare.isEmpty()) addressResult = addressResult + address.thoroughfare + ", "
                    }

                    var addComma = false
                    if (TelvoTiaApp.showAdminArea) {
                        if (address.adminArea != null && !address.adminArea.isEmpty()) {
                            addComma = true
                            addressResult = addressResult + address.adminArea
                        }
                        if (address.subAdminArea != null && !address.subAdminArea.isEmpty()) {
                            addComma = true
                            addressResult = addressResult + address.subAdminArea
                        }
                        if (addComma) addressResult = "$addressResult, "
                    }

                    if (TelvoTiaApp.showPostalCode) {
                        if (address.postalCode != null && !address.postalCode.isEmpty()) addressResult =
                            addressResult + address.postalCode
                    }
                }
                else -> addressResult = address.getAddressLine(0)?.let { addressResult + it } ?: addressResult
            }
            // Every part except the postal code ends in ", ", so the string may end with that
            // separator; one trailing space is removed here and one trailing comma below. When a
            // postal code is last, neither trim changes anything.
            if (addressResult.isNotEmpty() && addressResult.last() == ' ') {
                addressResult = addressResult.dropLast(1)
            }
            return if (addressResult.isNotEmpty() && addressResult.last() == ',') {
                addressResult.dropLast(1)
            } else {
                addressResult
            }
        }

        /**
         * Falls back to the system-wide Resources display metrics when context is null; otherwise
         * it reads the default display through WindowManager. Both paths return the width in
         * pixels.
         */
        fun getScreenWidth(context: Context?): Int {
            if (context == null) return android.content.res.Resources.getSystem().displayMetrics.widthPixels
            val windowManager =
                context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            return displayMetrics.widthPixels
        }

        /**
         * On API 23 and above the result is true only for an active network whose capabilities
         * include Wi-Fi, cellular or Ethernet transport; a missing network, missing capabilities
         * or any other transport gives false. Below API 23 it relies on the older NetworkInfo
         * connected state.
         */
        fun isNetworkAvailable(context: Context): Boolean {
            val connectivityManager = context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val network = connectivityManager.activeNetwork ?: return false
                val capabilities = connectivityManager
                    .getNetworkCapabilities(network) ?: return false
                return when {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                    else -> false
                }
            } else {
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                    return true
                }
            }
            return false
        }

        /**
         * Reads the meshes of a raw or deflate-compressed projection box. Returns null when the data is malformed.
         */
        fun parseSampleList(
            buffer: ParsableByteArray
        ): ArrayList<m3.e>? {
            // The parameter is shadowed by a var so the body can switch to the inflated copy;
            // every later read comes from whichever buffer this points to.
            var buffer = buffer
            // A non-zero value from v() rejects the input at once; otherwise H(7) is applied
            // before the tag is read.
            return if (buffer.v() != 0) {
                null
            } else {
                buffer.H(7)
                // This tag selects the layout: the first constant below sends the rest through
                // inflation, the second leaves it as it is, and any other value returns null.
                val compressionMethod = buffer.h()

                if (compressionMethod == 0x64666C38) {
                    val inflatedBuffer = ParsableByteArray()
                    // Inflater(true) expects raw deflate data with no zlib header or checksum, and
                    // end() in the finally block frees its native memory whether J returns or
                    // throws.
                    val inflater = Inflater(true)
                    val inflated: Boolean = try {
                        Util.J(buffer, inflatedBuffer, inflater)
                    } finally {
                        inflater.end()
                    }

                    if (!inflated) {
                        return null
                    }

                    // From here on, position, limit and all child reads refer to the inflated
                    // bytes, not to the input buffer.
                    buffer = inflatedBuffer
                } else if (compressionMethod != 0x72617720) {
                    return null
                }

                val samples = ArrayList<m3.e>()
                var position: Int = buffer.b
                // limit is captured once, so every child is checked against the c value as it
                // stood before the loop.
                val limit: Int = buffer.c

                // Walks consecutive children; each begins with a length counted from childStart,
                // and only children tagged meshType are decoded.
                while (position < limit) {
                    val childStart = buffer.b
                    val childLength: Int = buffer.h()
                    val childEnd = childStart + childLength
                    // Rejects zero or negative lengths, which would never advance the loop, and
                    // children running past limit; an int overflow in childStart + childLength
                    // wraps negative and fails the first test too.
                    if (childEnd <= childStart || childEnd > limit) {
                        return null
                    }

                    val meshType = 0x6D657368

                    if (buffer.h() == meshType) {
                        // samplesCount sizes the table of float values that the indices below
                        // point into; the 0..10000 bound caps the FloatArray allocated from it.
                        val samplesCount = buffer.h()
                        val sampleSize = 5

                        if (samplesCount < 0 || samplesCount > 10000) {
                            return null
                        }

                        val packedValues = FloatArray(samplesCount)
                        for (i in 0 until samplesCount) {
                            // Each table entry is stored as raw IEEE 754 bits and rebuilt with
                            // Float.fromBits, with no numeric conversion.
                            packedValues[i] = Float.fromBits(buffer.h())
                        }

                        // result counts groups of five indices into packedValues, so sampleData
                        // needs result * 5 floats, at most 160000 under the 32000 cap.
                        val result = buffer.h()

                        if (result < 0 || result > 32000) {
                            return null
                        }

                        // Width of one encoded index step: ceil(log2(samplesCount * 2)), the
                        // doubling leaving room for the sign. With samplesCount 10 this is
                        // ceil(4.32) = 5.
                        val bitsPerSample = Math.ceil(kotlin.math.ln((samplesCount * 2).toDouble()) / kotlin.math.ln(2.0)).toInt();
                        // The reader is built over the whole backing array of the current buffer,
                        // so reading has to start at buffer.b * 8 rather than at zero.
                        val data = buffer.a;

                        val bitArrayOwn = a1_2(data, data.size, 3, 0)

                        bitArrayOwn.p(buffer.b * 8) // start reading bits at the current byte position


                        val sampleData = FloatArray(result * sampleSize)
                        // delta keeps the last decoded index for each of the five columns; every
                        // new index is that previous one plus a signed step, so column j of group
                        // n is coded relative to column j of group n − 1.
                        val delta = IntArray(sampleSize)

                        var counter = 0;
                        var sampleValue = 0;
                        while (counter < result * sampleSize) {
                            for (j in 0 until sampleSize) {
                                sampleValue = delta[j]
                                val bits = bitArrayOwn.i(bitsPerSample)
                                // Zigzag decoding of the step: even codes give non-negative and
                                // odd codes negative values, so 0, 1, 2, 3, 4 become 0, -1, 1, -2,
                                // 2. Example: delta[0] = 4 and bits = 3 give k = -2 and index 2.
                                val k = (bits shr 1) xor -((bits and 1))
                                sampleValue += k;

                                // Validate the sample value. The value should be >= 0 and should also be the index into the
                                // packedValues.
                                if (sampleValue >= samplesCount || sampleValue < 0) {
                                    return null
                                }

                                sampleData[counter++] = packedValues[sampleValue];
                                delta[j] = sampleValue;
                            }
                        }


                        // Rounds the value from g() up to the next multiple of 8 before the 32-bit
                        // track count; (13 + 7) and -8 is 16, and 16 stays 16, because infix and
                        // binds looser than +.
                        bitArrayOwn.p(bitArrayOwn.g() + 7 and -8)
                        val tracksCount = bitArrayOwn.i(32);
                        // Every track header takes 48 bits, so the count cannot exceed what is left of the data.
                        if (tracksCount < 0 || tracksCount.toLong() * 48L > limit.toLong() * 8L - bitArrayOwn.g().toLong()) {
                            return null
                        }
                        // The loop below fills every slot, so on the success path no null entry
                        // reaches m3.e.
                        val  subsegments = arrayOfNulls<y2_2>(tracksCount)

                        for (k in 0 until tracksCount) {
                            // priority and shouldInterpolate each come from i(8) and are handed to
                            // y2_2 as Int values.
                            val priority =  bitArrayOwn.i(8)
                            val shouldInterpolate = bitArrayOwn.i(8)

                            val pointsCount = bitArrayOwn.i(32)

                            // The 128000 bound keeps segmentPoints at most 384000 floats and
                            // segmentSize at most 256000.
                            if(pointsCount < 0 || pointsCount > 128000){
                                return null
                            }

                            val segmentPoints = FloatArray(pointsCount * 3)
                            val segmentSize = FloatArray(pointsCount * 2)

                            // Point indices address groups in sampleData, not table entries, so
                            // the width comes from result: result 100 gives ceil(log2(200)) = 8.
                            val bitsForPointsCount = Math.ceil(kotlin.math.ln((result * 2).toDouble()) / kotlin.math.ln(2.0)).toInt();

                            // index restarts at 0 for each track and accumulates zigzag steps
                            // across its points, so the first step is an absolute group number.
                            var index = 0
                            for (m in 0 until pointsCount){
                                val endOfCurve = bitArrayOwn.i(bitsForPointsCount);
                                val l = (endOfCurve shr 1) xor -((endOfCurve and 1));

                                index += l;
                                if(index < 0 || index >=  result)
                                {
                                    return null
                                }

                                // Of the five floats in a group, the first three go to
                                // segmentPoints and the last two to segmentSize; group 7 reads
                                // sampleData[35] through sampleData[39].
                                val s  = index * sampleSize

                                segmentPoints[m * 3] = sampleData[s]
                                segmentPoints[m * 3 + 1] = sampleData[s + 1]
                                segmentPoints[m * 3 + 2] = sampleData[s + 2]


                                segmentSize[m * 2] = sampleData[s + 3]
                                segmentSize[m * 2 + 1] = sampleData[s + 4]
                            }


                            subsegments[k] =
                                y2_2(segmentPoints, priority, segmentSize,shouldInterpolate)

                        }

                        // One m3.e is added per mesh child, in the order the children appear in
                        // the buffer.
                        samples.add(m3.e(subsegments))
                        // G receives childEnd in both branches and position moves to childEnd, so
                        // the loop's progress rests only on the declared child lengths.
                        buffer.G(childEnd)
                    } else {
                        buffer.G(childEnd)
                    }
                    position = childEnd
                }
                // An empty list comes back when no child carries the mesh tag; null is kept for
                // rejected input.
                return samples
            }
        }

        /**
         * Resets k to a literal equal to -Float.MAX_VALUE, the value applyScale passes through
         * unchanged, and j to Int.MIN_VALUE, then strips size spans from the text.
         */
        fun clearSizeSpans(builder: x2.a_2) {
            builder.k = -3.4028235E38f
            builder.j = Int.MIN_VALUE

            // Text that is not Spanned carries no spans and is left untouched.
            if (builder.a is Spanned) {
                // Spanned text that is not Spannable cannot have spans removed, so it is copied
                // into a SpannableString, and builder.a is replaced so later reads see the copy.
                val text = builder.a as? Spannable ?: SpannableString.valueOf(builder.a)
                builder.a = text
                val length = text.length
                // Fetching every span type and filtering by class removes only AbsoluteSizeSpan
                // and RelativeSizeSpan; styles such as color or bold stay in place.
                val spans = text.getSpans(0, length, Any::class.java)

                for (element in spans) {
                    when (element) {
                        is AbsoluteSizeSpan, is RelativeSizeSpan -> {
                            text.removeSpan(element)
                        }
                    }
                }
            }
        }

        /**
         * Converts value by the mode in value2: 0 multiplies by value4, 1 multiplies by value3, 2
         * keeps value, and any other mode gives -Float.MAX_VALUE; that sentinel on input always
         * comes back unchanged. Example: value 0.05, mode 0 and value4 1080 give 54.
         */
        fun applyScale(value: Float, value2: Int, value3: Int, value4: Int): Float {
            return if (value == -Float.MAX_VALUE) -Float.MAX_VALUE else when (value2) {
                0 -> value * value4
                1 -> value * value3
                2 -> value
                else -> -Float.MAX_VALUE
            }
        }

        /**
         * Invokes [block] with [receiver] and [completion] right away and completes [completion] with the result.
         * Returns [COROUTINE_SUSPENDED] while the block is suspended or children are still running.
         */
        fun start(completion: q_2, receiver: q_2, block: q8.e): Any? {
            // A throw from the block is not rethrown at once; it is wrapped as q_2(false, e) and
            // handed to O like a normal result, so completion sees the failure before this method
            // throws it below.
            val result: Any? = try {
                block.invoke(receiver, completion)
            } catch (e: Throwable) {
                kotlinx.coroutines.q_2(false, e)
            }
            // When the block itself returns the marker, O is not called and the caller receives
            // COROUTINE_SUSPENDED directly.
            if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            val state = completion.O(result)
            // z_2.e_2 from O maps to the same marker, so the caller cannot tell this case from a
            // suspended block.
            if (state === z_2.e_2) return COROUTINE_SUSPENDED
            // A q_2 state carries its throwable in the a field, which is thrown as is; any other
            // state goes through z_2.B before being returned.
            if (state is kotlinx.coroutines.q_2) throw state.a
            return z_2.B(state)
        }

        /**
         * Subtracts actualUs from originalUs, hands that difference with 1000000 and speedMultiple
         * to Util.T, and adds the outcome to currentMp4TimeUs2; the difference is negative
         * whenever actualUs exceeds originalUs.
         */
        fun addScaledDuration(currentMp4TimeUs2: Long, originalUs: Long, actualUs: Long, speedMultiple: Int): Long {
            val deltaUnscaled = originalUs - actualUs
            val delta = Util.T(deltaUnscaled, 1000000L, speedMultiple.toLong())


            return currentMp4TimeUs2 + delta
        }




        /**
         * A null value writes nothing, not even a header, so the field is simply absent from the
         * Parcel; the same holds for each writer below.
         */
        @JvmStatic
        fun writeBundle(out: Parcel, id: Int, `val`: Bundle?) {
            if (`val` != null) {
                val start = beginSizedBlock(out, id)

                out.writeBundle(`val`)
                finishSizedBlock(out, start)
            }
        }

        /**
         * A sized block is used, so the header and its size slot come before whatever
         * Parcel.writeByteArray lays down, and the size covers all of it.
         */
        fun writeByteArray(out: Parcel, id: Int, buf: ByteArray?) {
            if (buf != null) {
                val start = beginSizedBlock(out, id)

                out.writeByteArray(buf)
                finishSizedBlock(out, start)
            }
        }

        /**
         * Fixed-size fields skip the size slot: the 4 in the header already states the payload
         * length.
         */
        fun writeFloatObject(out: Parcel, id: Int, `val`: Float?) {
            if (`val` != null) {
                writeFieldHeader(out, id, 4)
                out.writeFloat(`val`)
            }
        }

        /**
         * The binder written by writeStrongBinder is wrapped in a sized block so the stored size
         * covers the flattened binder object.
         */
        @JvmStatic
        fun writeBinder(out: Parcel, id: Int, binder: IBinder?) {
            if (binder != null) {
                val child = beginSizedBlock(out, id)
                out.writeStrongBinder(binder)
                finishSizedBlock(out, child)
            }
        }

        fun writeIntArray(out: Parcel, id: Int, array: IntArray?) {
            if (array != null) {
                val child = beginSizedBlock(out, id)
                out.writeIntArray(array)
                finishSizedBlock(out, child)
            }
        }

        /**
         * Header length 4 matches the single int that follows.
         */
        fun writeInteger(out: Parcel, id: Int, integer: Int?) {
            if (integer != null) {
                writeFieldHeader(out, id, 4)
                out.writeInt(integer)
            }
        }

        /**
         * Header length 8 matches the long that follows.
         */
        fun writeLongObject(out: Parcel, id: Int, l: Long?) {
            if (l != null) {
                writeFieldHeader(out, id, 8)
                out.writeLong(l)
            }
        }

        /**
         * i3 is forwarded as the flags argument of writeToParcel, and the object's own output
         * becomes the block payload.
         */
        @JvmStatic
        fun writeParcelable(out: Parcel, id: Int, parcelable: Parcelable?, i3: Int) {
            if (parcelable != null) {
                val start = beginSizedBlock(out, id)
                parcelable.writeToParcel(out, i3)
                finishSizedBlock(out, start)
            }
        }

        @JvmStatic
        fun writeString(out: Parcel, id: Int, string: String?) {
            if (string != null) {
                val start = beginSizedBlock(out, id)
                out.writeString(string)
                finishSizedBlock(out, start)
            }
        }

        /**
         * Only a null array is skipped; null entries inside it are handed on to
         * Parcel.writeStringArray.
         */
        fun writeStringArray(out: Parcel, id: Int, array: Array<String?>?) {
            if (array != null) {
                val start = beginSizedBlock(out, id)
                out.writeStringArray(array)
                finishSizedBlock(out, start)
            }
        }

        fun writeStringList(out: Parcel, id: Int, list: List<String?>?) {
            if (list != null) {
                val start = beginSizedBlock(out, id)
                out.writeStringList(list)
                finishSizedBlock(out, start)
            }
        }

        /**
         * Layout: sized-block header, element count, then per element either 0 for null or a
         * size-prefixed payload from writeParcelableInternal, so a reader can skip any element by
         * its size.
         */
        @JvmStatic
        fun writeParcelableArray(
            out: Parcel, id: Int, array: Array<Parcelable?>?,
            i3: Int
        ) {
            if (array != null) {
                val start = beginSizedBlock(out, id)
                val length = array.size
                out.writeInt(length)
                for (item in array) {
                    if (item == null) {
                        out.writeInt(0)
                    } else {
                        writeParcelableInternal(out, item, i3)
                    }
                }
                finishSizedBlock(out, start)
            }
        }

        /**
         * Each element is cast to Parcelable, so a non-null element of another type throws
         * ClassCastException after part of the block is already written; flags are always 0 here,
         * unlike in writeParcelableArray.
         */
        fun writeParcelableList(out: Parcel, id: Int, list: List<*>?) {
            if (list != null) {
                val start = beginSizedBlock(out, id)
                val size = list.size
                out.writeInt(size)
                for (item in list) {
                    val parcelable = item as Parcelable?
                    if (parcelable == null) {
                        out.writeInt(0)
                    } else {
                        writeParcelableInternal(out, parcelable, 0)
                    }
                }
                finishSizedBlock(out, start)
            }
        }

        /**
         * Writes the id with all sixteen high bits set, then 0 as a placeholder for the length
         * that finishSizedBlock fills in later. The returned position, just after the placeholder,
         * is where the payload starts and must be passed to finishSizedBlock. Example: id 2 gives
         * the header 0xFFFF0002.
         */
        @JvmStatic
        fun beginSizedBlock(out: Parcel, id: Int): Int {
            out.writeInt(id or 0xffff0000.toInt())
            out.writeInt(0)
            return out.dataPosition()
        }

        /**
         * Writes 1 as a non-null marker, lets the object write itself, then goes back and
         * overwrites that same slot with the payload byte count, so the stored int ends up as the
         * size rather than 1. Example: slot at 40, payload from 44 to 68, so 24 is written at 40.
         */
        private fun writeParcelableInternal(
            out: Parcel,  parcelable: Parcelable,
            flags: Int
        ) {
            // parcelableSize holds the position of the slot, not a size.
            val parcelableSize = out.dataPosition()
            out.writeInt(1)
            val start = out.dataPosition()
            parcelable.writeToParcel(out, flags)
            val end = out.dataPosition()
            out.setDataPosition(parcelableSize)
            out.writeInt(end - start)
            out.setDataPosition(end)
        }


        /**
         * Runs the provided callable that does disk IO under lax StrictMode policy.
         *
         * @param callable The callable that does disk IO, but should not be counted as StrictMode violation.
         * @param <T> The type of the return value of the callable.
         * @return The result of invoking the provided callable, or null if it failed; the failure is logged and reported.
         */
        fun <T> runWithLaxStrictMode(
            context: Context,
            callable: Callable<T>
        ): T? {
            try {
                // The old policy is captured outside the inner try so the finally below can
                // restore it even if the builder or the callable throws.
                val previousStrictModePolicy = StrictMode.getThreadPolicy()
                try {
                    // The builder starts from the current policy, so only disk reads and writes
                    // are relaxed and every other detection stays as it was.
                    val newStrictModePolicyBuilder =
                        StrictMode.ThreadPolicy.Builder(previousStrictModePolicy)
                            .permitDiskReads()
                            .permitDiskWrites()
                    StrictMode.setThreadPolicy(newStrictModePolicyBuilder.build())
                    return callable.call()
                } finally {
                    StrictMode.setThreadPolicy(previousStrictModePolicy)
                }
            } catch (e: Throwable) {
                y3.f.g("Unexpected exception.", e)
                on.a(context).b(
                    "StrictModeUtil.runWithLaxStrictMode",
                    e
                )
            }
            // A callable that returns null on success cannot be told apart from a failure here.
            return null
        }
    }
}
