package rtsp;

/** Stand-in for a parsed RTSP response (OPTIONS or SETUP): its value and kind. */
public final class ParsedResponse {
    public final Object value;
    public final int kind;

    public ParsedResponse(Object value) {
        this(value, 0);
    }

    public ParsedResponse(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
