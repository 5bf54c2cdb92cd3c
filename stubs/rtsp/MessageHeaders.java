package rtsp;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;

import java.util.List;
import java.util.Locale;

import headers.RtspHeadersBuilder;

/**
 * Stand-in for exoplayer-rtsp's RtspHeaders: header values by case-insensitive name, in order.
 */
public final class MessageHeaders {
    private final ImmutableListMultimap<String, String> headers;

    public MessageHeaders(RtspHeadersBuilder builder) {
        this.headers = builder.namesAndValues.build();
    }

    /** The last value of the header, or null. */
    public String value(String name) {
        ImmutableList<String> values = headers.get(name.toLowerCase(Locale.US));
        return values.isEmpty() ? null : values.get(values.size() - 1);
    }

    public List<String> values(String name) {
        return headers.get(name.toLowerCase(Locale.US));
    }

    public ImmutableListMultimap<String, String> asMultimap() {
        return headers;
    }
}
