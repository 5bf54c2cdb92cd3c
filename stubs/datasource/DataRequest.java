// Stand-in for a media data request: which bytes of which URI to load, and how.
package datasource;

import android.net.Uri;
import java.util.Map;

public final class DataRequest {
    public final Uri uri;
    public final int httpMethod;
    public final Map<String, String> headers;
    public final long position;
    public final long length;
    public final String key;
    public final int flags;

    DataRequest(Uri uri, int httpMethod, Map<String, String> headers, long position, long length, String key, int flags) {
        this.uri = uri;
        this.httpMethod = httpMethod;
        this.headers = headers;
        this.position = position;
        this.length = length;
        this.key = key;
        this.flags = flags;
    }
}
