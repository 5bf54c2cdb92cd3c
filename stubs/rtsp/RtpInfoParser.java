package rtsp;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

/** Stand-in for exoplayer-rtsp's RTP-Info parser: the "url=" of each stream, resolved. */
public final class RtpInfoParser {
    private RtpInfoParser() {
    }

    public static ImmutableList<Uri> parse(Uri sessionUri, String rtpInfo) {
        ImmutableList.Builder<Uri> uris = ImmutableList.builder();
        for (String stream : rtpInfo.split(",")) {
            for (String attribute : stream.split(";")) {
                String trimmed = attribute.trim();
                // Only url= is read here, while exoplayer-rtsp's RTP-Info parsing also reads each
                // stream's seq and rtptime.
                if (trimmed.startsWith("url=")) {
                    Uri uri = Uri.parse(trimmed.substring(4));
                    uris.add(uri.isAbsolute() ? uri : sessionUri.buildUpon().appendEncodedPath(uri.toString()).build());
                }
            }
        }
        return uris.build();
    }
}
