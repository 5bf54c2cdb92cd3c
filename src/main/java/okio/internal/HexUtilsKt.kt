@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package okio.internal

import okio.SegmentedByteString

/**
 * Array index equals the digit value, for example HEX_DIGIT_CHARS[11] is 'b'.
 */
@JvmField
val HEX_DIGIT_CHARS = charArrayOf(
  '0',
  '1',
  '2',
  '3',
  '4',
  '5',
  '6',
  '7',
  '8',
  '9',
  'a',
  'b',
  'c',
  'd',
  'e',
  'f'
)

/**
 * Accepts both cases, so 'B' and 'b' both give 11.
 */
fun Char.hexDigitToInt(): Int {
  return when (this) {
    in '0'..'9' -> this - '0'
    in 'a'..'f' -> this - 'a' + 10
    in 'A'..'F' -> this - 'A' + 10
    else -> throw IllegalArgumentException("Unexpected hex digit: $this")
  }
}

// The directory holds each segment's end offset; find the first segment that ends after pos.
internal fun SegmentedByteString.segmentIndex(pos: Int): Int {
  // With end offsets [3, 7], pos 2 finds 3 at index 0 and gives segment 0. pos 3 searches for 4
  // and gets insertion point 1, so segment 1.
  val i = directory.binarySearch(pos + 1, 0, segments.size)
  return if (i < 0) i.inv() else i
}
