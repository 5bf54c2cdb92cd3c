/*
 * Groups unrelated static helpers in one singleton: logging with prefixed tags, a palette lookup
 * by index, PCR parsing from MPEG transport-stream packets, ExoPlayer fallback counts, reflective
 * lookup of ExoPlayer effect builders, bitmap descriptors from a factory, and analytics events.
 * The only shared state is a set of lazily filled caches: the reflected builder members, the
 * FirebaseAnalytics instance and the descriptor factory. Each is set on first use and kept for the
 * object's lifetime. Both log helpers go through logTag, and both color helpers go through
 * colorHexForIndex.
 */
package app.maps

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import androidx.core.graphics.ColorUtils
import app.check.Preconditions
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.FallbackOptions
import com.google.android.exoplayer2.util.ParsableByteArray
import com.google.android.gms.internal.maps.LocalBitmapDescriptorFactory
import com.google.android.gms.internal.maps.o_2
import com.google.android.gms.internal.maps.q_2
import com.google.android.gms.internal.measurement.n1_2
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.firebase.analytics.FirebaseAnalytics
import telvotia.timestampcamera.geotagphoto.gpscamera.TelvoTiaApp
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import app.map.remote.BitmapDescriptor
import wrapper.IObjectWrapper
import wrapper.ObjectWrapper

object MapsReflection {

  /**
   * Filled by initBuilderReflection and reused afterwards.
   */
  private var builderConstructor: Constructor<*>? = null
  private var setRotationDegreesMethod: Method? = null
  private var buildMethod: Method? = null
  private var factoryBuilderConstructor: Constructor<*>? = null
  private var factoryBuildMethod: Method? = null
  private var analytics: FirebaseAnalytics? = null
  /**
   * Public so callers can install a factory; fromResourceId creates a local one only while it is
   * null.
   */
  var bitmapDescriptorFactory: q_2? = null

  /**
   * A null handler yields null. Otherwise type must be an interface, because the proxy implements
   * only that interface, loaded with this object's class loader.
   */
  fun createProxy(type: Class<out Any>, handler: InvocationHandler?): Any? {
    if (handler == null) return null
    return type.cast(Proxy.newProxyInstance(this::class.java.classLoader, arrayOf(type), handler))
  }

  @Throws(ParserException::class)
  fun checkMalformedContainer(message: String?, expression: Boolean) {
    if (!expression) {
      throw com.google.android.exoplayer2.ParserException.createForMalformedContainer(message, null)
    }
  }

  /**
   * Counts the tracks excluded at the current elapsed-realtime instant and reports one location
   * with none excluded; for example, three tracks with two excluded give FallbackOptions(1, 0, 3,
   * 2).
   */
  fun computeTrackStats(selection: ExoTrackSelection): FallbackOptions {
    val nowMs = SystemClock.elapsedRealtime()
    val length = selection.length()
    var excludedCount = 0
    var i = 0
    while (i < length) {
      if (selection.isTrackExcluded(i, nowMs)) {
        excludedCount++
      }
      i++
    }
    return FallbackOptions(1, 0, length, excludedCount)
  }

  fun debugLog(`object`: Any?, tag: String, pattern: String?) {
    val fullTag = logTag(tag)
    // Level 3 is Log.DEBUG, so formatting runs only when debug logging is enabled for the tag, and
    // pattern must then be non-null.
    if (Log.isLoggable(fullTag, 3)) {
      Log.d(fullTag, String.format(pattern!!, `object`))
    }
  }

  fun errorLog(tag: String, message: String?, exception: Exception?) {
    val fullTag = logTag(tag)
    if (Log.isLoggable(fullTag, 6)) {
      Log.e(fullTag, message, exception)
    }
  }

  /**
   * The parcel from z1 receives the id and goes to H0 with code 1, and the strong binder read from
   * the result is unwrapped. The result parcel is recycled before returning, and a RemoteException
   * is rethrown as the unchecked RuntimeRemoteException.
   */
  fun fromResourceId(i: Int): BitmapDescriptor {
    try {
      // No Play services install a factory here, so the maps stand-in's in-process one serves.
      if (bitmapDescriptorFactory == null) bitmapDescriptorFactory = o_2(LocalBitmapDescriptorFactory())
      // The local copy keeps the cast and calls below on one reference, even if the field is
      // reassigned meanwhile.
      val bitmapDescriptorFactory = bitmapDescriptorFactory
      Preconditions.checkNotNull(bitmapDescriptorFactory, "IBitmapDescriptorFactory is not initialized")

      val obtainAndWriteInterfaceToken = (bitmapDescriptorFactory as o_2).z1()
      obtainAndWriteInterfaceToken.writeInt(i)
      val transactAndReadException = bitmapDescriptorFactory.H0(obtainAndWriteInterfaceToken, 1)
      val unwrap: IObjectWrapper? = ObjectWrapper.unwrap(transactAndReadException.readStrongBinder())
      transactAndReadException.recycle()
      return BitmapDescriptor(unwrap, 1)
    } catch (e: RemoteException) {
      throw RuntimeRemoteException(e)
    }
  }

  @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
  fun initBuilderReflection() {
    // A group is looked up again only while one of its members is null. A missing method can leave
    // earlier fields of that group set, so the next call redoes the whole group.
    if (builderConstructor == null ||
      setRotationDegreesMethod == null ||
      buildMethod == null) {
      val clazz = Class.forName("com.google.android.exoplayer2.effect.ScaleAndRotateTransformation\$Builder")
      builderConstructor = clazz.getConstructor()
      setRotationDegreesMethod = clazz.getMethod("setRotationDegrees", Float::class.java)
      buildMethod = clazz.getMethod("build")
    }
    if (factoryBuilderConstructor == null ||
      factoryBuildMethod == null) {
      val factoryClass = Class.forName("com.google.android.exoplayer2.effect.DefaultVideoFrameProcessor\$Factory\$Builder")
      factoryBuilderConstructor = factoryClass.getConstructor()
      factoryBuildMethod = factoryClass.getMethod("build")
    }
  }

  /**
   * Alternates characters starting with a, and b must be as long as a or one shorter; for example,
   * "ace" and "bd" give "abcde".
   */
  fun interleave(a: String, b: String): String {
    val maxLen = a.length
    val bLen = b.length

    require(!(maxLen - bLen < 0 || maxLen - bLen > 1)) { "Invalid input received" }

    return StringBuilder(maxLen + bLen).apply {
      for (i in a.indices) {
        append(a[i])
        if (bLen > i) {
          append(b[i])
        }
      }
    }.toString()
  }

  /**
   * Kotlin's % keeps the dividend's sign, so negatives are shifted up; -1 gives 65535 and 70000
   * gives 4464.
   */
  fun wrapToUnsignedShort(a: Int): Int {
    val result = a % 65536
    return if (result < 0) result + 65536 else result
  }

  /**
   * Returns the raw 33-bit PCR base, not microseconds, or C.TIME_UNSET if the packet is too short,
   * flagged, for another pid, or carries no PCR.
   */
  fun parseTimestamp(parsableByteArray: ParsableByteArray, position: Int, pid: Int): Long {
    parsableByteArray.setPosition(position)
    // Four header bytes plus the adaptation-field length byte must be present.
    if (parsableByteArray.bytesLeft() < 5) {
      return C.TIME_UNSET
    }
    val header = parsableByteArray.readInt()
    if (header and 0x800000 != 0) {
      // Transport error indicator is set.
      return C.TIME_UNSET
    }
    if (header and 0x1FFF00 shr 8 != pid) {
      // The packet doesn't belong to the requested PID.
      return C.TIME_UNSET
    }
    // Each readUnsignedByte advances the position, so the length byte must be read before the
    // flags byte, and the PCR bytes follow directly.
    if (header and 0x20 != 0 &&
      parsableByteArray.readUnsignedByte() >= 7 &&
      parsableByteArray.bytesLeft() >= 7 &&
      parsableByteArray.readUnsignedByte() and 0x10 == 0x10) {
      // The adaptation field carries a PCR.
      val pcrBytes = ByteArray(6)
      parsableByteArray.readBytes(pcrBytes, 0, 6)

      // The base spans bytes 0 to 3 plus the top bit of byte 4, and masking with 0xFF stops sign
      // extension; bytes 00 00 00 01 80 give (1 shl 1) or 1 = 3.
      var pcrValue = pcrBytes[0].toLong() and 0xFFL shl 25
      pcrValue = pcrValue or (pcrBytes[1].toLong() and 0xFFL shl 17)
      pcrValue = pcrValue or (pcrBytes[2].toLong() and 0xFFL shl 9)
      pcrValue = pcrValue or (pcrBytes[3].toLong() and 0xFFL shl 1)
      pcrValue = pcrValue or ((pcrBytes[4].toLong() and 0xFFL) shr 7)
      return pcrValue
    }
    return C.TIME_UNSET
  }

  fun colorForIndex(index: Int): Int {
    val hex = colorHexForIndex(index)
    return Color.parseColor(hex)
  }

  /**
   * Index 6 and every index outside 1 to 32 fall back to the default.
   */
  fun colorHexForIndex(index: Int): String = when (index) {
    1 -> "#FFFFFF"
    2 -> "#F0F0F0"
    3 -> "#BFBFBF"
    4 -> "#8C8C8C"
    5 -> "#595959"
    7 -> "#141414"
    8 -> "#000000"
    9 -> "#FFA39E"
    10 -> "#FFBB96"
    11 -> "#FFFFB8"
    12 -> "#D9F7BE"
    13 -> "#BAE7FF"
    14 -> "#EFDBFF"
    15 -> "#FFD6E7"
    16 -> "#B5F5EC"
    17 -> "#FF4D4F"
    18 -> "#FF7A45"
    19 -> "#FFF566"
    20 -> "#95DE64"
    21 -> "#69C0FF"
    22 -> "#B37FEB"
    23 -> "#FF85C0"
    24 -> "#5CDBD3"
    25 -> "#F5222D"
    26 -> "#FA541C"
    27 -> "#FADB14"
    28 -> "#52C41A"
    29 -> "#1890FF"
    30 -> "#531DAB"
    31 -> "#EB2F96"
    32 -> "#08979C"
    else -> "#1F1F1F"
  }

  /**
   * alpha is a percentage, so 50 gives (50 * 0.01 * 255).toInt() = 127 and 100 gives 255; a
   * negative alpha leaves the color opaque.
   */
  fun colorWithAlpha(index: Int, alpha: Int): Int {
    val colorString = colorHexForIndex(index)
    if (alpha < 0) return Color.parseColor(colorString)
    val color = Color.parseColor(colorString)
    val alphaFloat = (alpha * 0.01 * 255).toInt()
    return ColorUtils.setAlphaComponent(color, alphaFloat)
  }

  /**
   * Below API 26 the tag is cut to 23 characters, the limit older releases place on log tags; for
   * example, "Camera" gives "TRuntime.Camera".
   */
  fun logTag(tag: String): String =
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) "TRuntime.$tag".take(23)
    else "TRuntime.$tag"

  /**
   * If the app context is null, no instance is created and nothing is sent, and creation is
   * retried on the next call.
   */
  fun logContentEvent(eventName: String?, pageName: String) {
    if (analytics == null) {
      TelvoTiaApp.appContext?.let { analytics = FirebaseAnalytics.getInstance(it) }
    }
    analytics?.run {
      val params = Bundle().apply {
        putString(FirebaseAnalytics.Param.CONTENT_TYPE, pageName)
      }

      val dispatcher = a
      dispatcher.f(n1_2(dispatcher, null, eventName, params, false))
    }
  }
}
