package transport;

import com.google.android.datatransport.runtime.TransportContext;

/** Stand-in for datatransport's TransportImpl: the context its events go under. */
public final class DefaultTransport {
    public final TransportContext transportContext;

    public DefaultTransport(TransportContext transportContext) {
        this.transportContext = transportContext;
    }
}
