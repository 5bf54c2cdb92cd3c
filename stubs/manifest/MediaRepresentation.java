// Stand-in for one representation of a streaming manifest: its base URLs and cache key.
package manifest;

import java.util.List;

public class MediaRepresentation {
    /** One base URL of a representation. */
    public static final class BaseUrl {
        /**
         * This class holds only the URL, while ExoPlayer's BaseUrl also carries the service
         * location, priority and weight.
         */
        public final String url;

        public BaseUrl(String url) {
            this.url = url;
        }
    }

    public final List<BaseUrl> baseUrls;
    private final String cacheKey;

    public MediaRepresentation(List<BaseUrl> baseUrls, String cacheKey) {
        this.baseUrls = baseUrls;
        this.cacheKey = cacheKey;
    }

    /** The key to cache this representation's data under, or null to use its URL. */
    public String cacheKey() {
        return cacheKey;
    }
}
