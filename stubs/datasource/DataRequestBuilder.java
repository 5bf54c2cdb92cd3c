// Stand-in for the builder of a media data request (length -1 means to the end).
package datasource;

import android.net.Uri;
import java.util.Collections;
import java.util.Map;

public final class DataRequestBuilder {
    public Uri uri;
    public int httpMethod = 1;
    public Map<String, String> headers = Collections.emptyMap();
    public long position;
    public long length = -1;
    private String key;
    private int flags;

    public DataRequestBuilder setKey(String key) {
        this.key = key;
        return this;
    }

    public DataRequestBuilder setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    public DataRequest build() {
        if (uri == null) {
            throw new IllegalStateException("The uri must be set.");
        }
        return new DataRequest(uri, httpMethod, headers, position, length, key, flags);
    }
}
