package app.hls;

import upstream.Task;

/**
 * Turns a multivariant playlist and a media playlist into a Task, and also supplies an initial
 * Task.
 */
public interface HlsPlaylistResolver {
    Task resolvePlaylist(HlsMultivariantPlaylist playlist, HlsMediaPlaylist mediaPlaylist);

    Task getInitialTask();
}
