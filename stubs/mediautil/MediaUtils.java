// Stand-in for the media library's URI resolution and logging helpers.
package mediautil;

import android.net.Uri;
import android.util.Log;
import java.net.URI;
import java.net.URISyntaxException;

public final class MediaUtils {
    private MediaUtils() {}

    /** Resolves reference against base as a browser would; either may be empty or null. */
    public static Uri resolveToUri(String base, String reference) {
        String ref = reference == null ? "" : reference;
        if (base == null || base.isEmpty()) {
            return Uri.parse(ref);
        }
        try {
            return Uri.parse(new URI(base).resolve(new URI(ref)).toString());
        } catch (URISyntaxException | IllegalArgumentException e) {
            return Uri.parse(ref.isEmpty() ? base : ref);
        }
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }
}
