@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")

package okio.internal

import okio.Buffer
import okio.Options
import okio.Segment

/**
 * Index equals digit value, so a nibble 0..15 maps straight to its lowercase ASCII hex byte.
 */
@JvmField
internal val HEX_DIGIT_BYTES = "0123456789abcdef".toByteArray(Charsets.UTF_8)

/**
 * Walks the segment chain from segmentPos and compares one buffer byte per array byte, stopping at
 * the first mismatch.
 */
internal fun Segment.rangeEquals(segmentPos: Int, bytes: ByteArray, bytesOffset: Int): Boolean {
  var segment = this
  var pos = segmentPos
  var segmentLimit = segment.limit
  var data = segment.data
  var i = bytesOffset
  var j = bytes.size
  while (i < j) {
    if (pos == segmentLimit) {
      // Running off this segment moves to the next one; the bytes must exist, or next!! throws.
      segment = segment.next!!
      pos = segment.pos
      segmentLimit = segment.limit
      data = segment.data
    }
    if (data[pos] != bytes[i])
      return false

    i++
    pos++
  }
  return true
}

/**
 * newline is the index of the '\n' byte. For "ab\r\n" with newline = 3, two bytes are read and two
 * skipped; for "ab\n" with newline = 2, two are read and one skipped.
 */
fun Buffer.readUtf8Line(newline: Long): String = when {
  // The newline is preceded by a CR.
  newline > 0L && getByte(newline - 1) == '\r'.code.toByte() -> {
    // Read everything until the CR, then skip the CR and the newline.
    readString(newline - 1L, Charsets.UTF_8).apply {
      skip(2L)
    }
  }

  // A newline is preceded by any non-CR.
  else -> {
    // Read everything until the newline, then skip the newline.
    readString(newline, Charsets.UTF_8).apply {
      skip(1L)
    }
  }
}

/**
 * Returns the index of the matched option, or -1 for no match. With selectTruncated, it returns -2
 * when the buffer is empty or ends before the trie does.
 */
internal fun Buffer.select(options: Options, selectTruncated: Boolean): Int {
  val head = this.head ?: return if (selectTruncated) -2 else -1

  var s: Segment? = head
  var pos = head.pos
  var limit = head.limit
  var data = head.data

  var trieStackPos = 0
  // Index of the longest option matched so far, or -1.
  var stringIndex = -1

  navigateTrie@ while (true) {
    val trieStack = options.trie
    // Each trie node starts with a pair. The first value is negative for a scan (minus its byte
    // count) or a positive branch count for a select. The second value is the option that ends
    // here, or -1.
    val scanOrSelect = trieStack[trieStackPos++]
    val possiblePrefixIndex = trieStack[trieStackPos++]

    if (possiblePrefixIndex != -1) {
      stringIndex = possiblePrefixIndex
    }

    // The end of the buffer was reached before the trie ended.
    if (s == null) break@navigateTrie

    val nextStep: Int
    if (scanOrSelect < 0) {
      // Scan: each following byte must match in sequence.
      val trieLimit = trieStackPos + -scanOrSelect
      while (true) {
        val byte = data[pos++].toInt() and 0xff
        if (byte != trieStack[trieStackPos++]) return stringIndex // Could not find a match.
        val scanComplete = trieStackPos == trieLimit

        // If this is the end of the segment, move on to the next one.
        if (pos == limit) {
          s = s!!.next!!
          pos = s.pos
          limit = s.limit
          data = s.data
          // The segment list is circular, so getting back to head means the buffer is used up. A
          // partial scan at that point counts as truncated.
          if (s === head) {
            if (!scanComplete) break@navigateTrie
            // With a null segment, the next pass still records this node's prefix index before
            // breaking out.
            s = null
          }
        }

        if (scanComplete) {
          // The next-step value sits right after the scanned bytes.
          nextStep = trieStack[trieStackPos]
          break
        }
      }
    } else {
      // Select: the next byte picks one of several branches.
      val selectChoiceCount = scanOrSelect
      val byte = data[pos++].toInt() and 0xff
      val selectLimit = trieStackPos + selectChoiceCount
      while (true) {
        if (trieStackPos == selectLimit) return stringIndex // Could not find a match.

        if (byte == trieStack[trieStackPos]) {
          // Next steps follow the choice bytes in the same order, so they are selectChoiceCount
          // entries later.
          nextStep = trieStack[trieStackPos + selectChoiceCount]

          // If this is the end of the segment, move on to the next one.
          if (pos == limit) {
            s = s!!.next!!
            pos = s.pos
            limit = s.limit
            data = s.data
            if (s === head) {
              s = null
            }
          }
          break
        }
        trieStackPos++
      }
    }

    // A non-negative step is the index of a fully matched option.
    if (nextStep >= 0) return nextStep
    // A negative step is the trie offset of the next node, stored negated.
    trieStackPos = -nextStep
  }

  // Running out of input is reported as truncation, even when a shorter option already matched.
  return if (selectTruncated) -2 else stringIndex
}
