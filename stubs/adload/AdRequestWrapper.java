package adload;

/** Stand-in: an ad request as the ad view loads it. */
public final class AdRequestWrapper {
    public final Object request;

    public AdRequestWrapper(Object request) {
        this.request = request;
    }
}
