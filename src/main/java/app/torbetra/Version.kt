/*
 * Packs a version into one Int, 8 bits per component, so that ordering, equality and hashing all
 * use that single number.
 */
package app.torbetra

class Version : Comparable<Version> {

  private val encodedVersion: Int = encode(MAJOR, MINOR, PATCH)

  override fun compareTo(other: Version): Int {
    // Encoded values stay below 2^24, so the difference cannot overflow.
    return encodedVersion - other.encodedVersion
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other is Version && encodedVersion == other.encodedVersion
  }

  override fun hashCode(): Int {
    return encodedVersion
  }

  override fun toString(): String {
    return "$MAJOR.$MINOR.$PATCH"
  }

  companion object {
    private const val MAJOR = 1
    private const val MINOR = 9
    private const val PATCH = 22

    val CURRENT: Version = Version()

    private fun encode(major: Int, minor: Int, patch: Int): Int {
      // Check that major, minor and patch versions are in a valid numerical range.
      // That is: each component is between 0 and MAX_COMPONENT_VALUE inclusive.
      require(major in 0..MAX_COMPONENT_VALUE
          && minor in 0..MAX_COMPONENT_VALUE
          && patch in 0..MAX_COMPONENT_VALUE) {
        "Version components are out of range: $major.$minor.$patch"
      }
      // Major goes above minor, which goes above patch; for example, 1.9.22 gives 65536 + 2304 +
      // 22 = 67862.
      return major shl MAJOR_SHIFT or (minor shl MINOR_SHIFT) or patch
    }
  }
}

private const val MAX_COMPONENT_VALUE = 255

private const val MAJOR_SHIFT = 16

private const val MINOR_SHIFT = 8
