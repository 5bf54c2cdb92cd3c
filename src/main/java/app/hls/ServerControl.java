package app.hls;

/** The server's delivery directives of a media playlist (HlsMediaPlaylist.serverControl). */
public final class ServerControl {
}
