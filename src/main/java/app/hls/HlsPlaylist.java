/*
 * Base for both HLS playlist kinds, holding the base URI, the live flag and an unmodifiable view
 * of the tag list; each subclass supplies the StreamFilterable copy.
 */
package app.hls;

import manifest.StreamFilterable;

import java.util.Collections;
import java.util.List;

public abstract class HlsPlaylist implements StreamFilterable {
    public final String baseUri;
    public final List tags;
    public final boolean isLive;

    public HlsPlaylist(String baseUri, boolean isLive, List tags) {
        this.baseUri = baseUri;
        this.tags = Collections.unmodifiableList(tags);
        this.isLive = isLive;
    }
}
