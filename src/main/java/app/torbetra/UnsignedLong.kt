/*
 * Treats a Long as an unsigned 64-bit value: flipping the sign bit makes signed order match
 * unsigned order, and toString prints the unsigned decimal.
 */
package app.torbetra

class UnsignedLong(val value: Long): Comparable<UnsignedLong> {
  override operator fun compareTo(other: UnsignedLong): Int {
    return (value xor Long.MIN_VALUE).compareTo(other.value xor Long.MIN_VALUE)
  }

  override fun equals(other: Any?): Boolean {
    return other is UnsignedLong && value == other.value
  }

  override fun hashCode(): Int {
    val v: Long = this.value
    return (v xor (v ushr 32)).toInt()
  }

  override fun toString(): String = toString(this.value, 10)
}

private fun toString(x: Long, radix: Int): String {
  if (x >= 0) {
    return x.toString(radix)
  }

  // Unsigned division: halve first so the dividend fits in a signed long, then correct the remainder.
  var quotient = (x ushr 1) / radix shl 1
  var rem = x - quotient * radix
  if (rem >= radix) {
    rem -= radix
    quotient++
  }
  // For -1 the quotient is 1844674407370955161 and the remainder is 5, which gives
  // 18446744073709551615.
  return quotient.toString(radix) + rem.toString(radix)
}
