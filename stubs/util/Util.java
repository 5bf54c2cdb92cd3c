package util;

import java.util.Locale;

/** Stand-in for ExoPlayer's Util.formatInvariant, under the renamed class the first commit uses. */
public final class Util {
    private Util() {
    }

    /** String.format in the US locale, so numbers never take local digits. */
    public static String formatInvariant(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
