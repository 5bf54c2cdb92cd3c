// Stand-in for a byte range of a URI given relative to a base URL (length -1 means to the end).
package manifest;

import android.net.Uri;
import com.google.android.exoplayer2.util.UriUtil;

public final class UriRange {
    public final String referenceUri;
    public final long start;
    public final long length;

    public UriRange(String referenceUri, long start, long length) {
        this.referenceUri = referenceUri == null ? "" : referenceUri;
        this.start = start;
        this.length = length;
    }

    /** The range's URI resolved against the base URL. */
    public Uri resolveUri(String baseUri) {
        return UriUtil.resolveToUri(baseUri, referenceUri);
    }
}
