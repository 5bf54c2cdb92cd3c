package upstream;

/** What a playlist load gives back (app.hls.HlsPlaylistResolver); no member of it is called. */
public interface Task {
}
