/*
 * Immutable holder of one Uri; nothing else identifies the variant.
 */
package app.hls;

import android.net.Uri;

/** One variant stream of a multivariant playlist, by its URL. */
public final class HlsVariant {
    public final Uri url;

    public HlsVariant(Uri url) {
        this.url = url;
    }
}
