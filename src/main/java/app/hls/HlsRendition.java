package app.hls;

import android.net.Uri;

import com.google.android.exoplayer2.o0_2;

/**
 * Value holder for one HLS rendition: its URL, which may be null, plus its format and group id.
 */
public final class HlsRendition {
    public final Uri url;
    public final o0_2 format;
    public final String groupId;

    public HlsRendition(Uri url, o0_2 format, String groupId) {
        this.url = url;
        this.format = format;
        this.groupId = groupId;
    }
}
