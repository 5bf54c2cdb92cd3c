package rtsp;

/** Stand-in for an RTSP request waiting for its response: its method code and headers. */
public final class PendingRequest {
    public final int method;
    public final MessageHeaders headers;

    public PendingRequest(int method, MessageHeaders headers) {
        this.method = method;
        this.headers = headers;
    }
}
