package app.hls;

import android.net.Uri;

import com.google.android.gms.internal.ads.i2;

/**
 * Callback for playlist changes and load errors; onPlaylistError receives the failing URL, an
 * error and a fallback flag, and returns a boolean.
 */
public interface PlaylistErrorListener {
    void onPlaylistChanged();

    boolean onPlaylistError(Uri url, i2 error, boolean errorFallback);
}
