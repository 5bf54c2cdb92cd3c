package downloads;

/** Stand-in: asks the user whether to download url; the callback runs when they agree. */
public interface DownloadConfirmer {
    void confirm(String url, DownloadCallback callback);
}
