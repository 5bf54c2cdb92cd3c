/*
 * A parsing contract over Lottie's JsonReader. The value is returned as Object, so callers cast
 * it.
 */
package common;

import com.airbnb.lottie.parser.moshi.JsonReader;

/** Reads one animation value from JSON; scale is the display density the value is scaled by. */
public interface ValueParser {
    Object parse(JsonReader reader, float scale);
}
