package headers;

import com.google.common.collect.ImmutableListMultimap;

import java.util.List;
import java.util.Locale;

import rtsp.MessageHeaders;

/**
 * Stand-in for exoplayer-rtsp's RtspHeaders.Builder: collects "Name: value" header lines (names
 * lower-cased) and builds MessageHeaders. The int argument of the first constructor only picks
 * that form; the second starts a response's headers (User-Agent, Session, CSeq).
 */
public final class RtspHeadersBuilder {
    public final ImmutableListMultimap.Builder<String, String> namesAndValues = ImmutableListMultimap.builder();

    public RtspHeadersBuilder(int kind) {
    }

    public RtspHeadersBuilder(String userAgent, String sessionId, int cSeq) {
        add("User-Agent", userAgent);
        add("CSeq", String.valueOf(cSeq));
        if (sessionId != null) {
            add("Session", sessionId);
        }
    }

    public RtspHeadersBuilder add(String name, String value) {
        // Names are lower-cased here; exoplayer-rtsp instead stores known names in their standard
        // spelling, such as CSeq.
        namesAndValues.put(name.trim().toLowerCase(Locale.US), value.trim());
        return this;
    }

    /** Adds each "Name: value" line; lines without a colon are skipped. */
    public RtspHeadersBuilder addAll(List<String> headerLines) {
        for (String line : headerLines) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                add(line.substring(0, colon), line.substring(colon + 1));
            }
        }
        return this;
    }

    public MessageHeaders build() {
        return new MessageHeaders(this);
    }
}
