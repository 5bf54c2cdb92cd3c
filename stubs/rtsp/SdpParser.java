package rtsp;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for exoplayer-rtsp's SDP parser: the "x=value" lines of a session description. */
public final class SdpParser {
    private SdpParser() {
    }

    public static Map<String, String> parse(String sdp) {
        Map<String, String> lines = new LinkedHashMap<>();
        for (String line : sdp.split("\r?\n")) {
            int equals = line.indexOf('=');
            // Lines that are not of the form x=value are skipped here, while exoplayer-rtsp throws
            // ParserException on a malformed SDP line.
            if (equals == 1) {
                String key = line.substring(0, 1);
                String value = line.substring(2);
                lines.put(key, lines.containsKey(key) ? lines.get(key) + "\n" + value : value);
            }
        }
        return lines;
    }
}
