/*
 * Routes every load through one Loader with playlistUrl as the default; loadPending is a plain
 * flag that this class never sets or reads.
 */
package app.hls;

import android.net.Uri;

/**
 * One media playlist being kept fresh: its URL, whether a reload is queued (loadPending), and the
 * loader that fetches it.
 */
public final class PlaylistBundle {
    /** Fetches and parses a playlist. */
    public interface Loader {
        void load(Uri uri);
    }

    public final Uri playlistUrl;
    public final Loader loader;
    public boolean loadPending;

    public PlaylistBundle(Uri playlistUrl, Loader loader) {
        this.playlistUrl = playlistUrl;
        this.loader = loader;
    }

    /** Loads the playlist from uri (the playlist URL, or one the server pointed to). */
    public void loadPlaylist(Uri uri) {
        // A null uri falls back to playlistUrl, so callers reloading the playlist itself may pass
        // null.
        loader.load(uri != null ? uri : playlistUrl);
    }
}
