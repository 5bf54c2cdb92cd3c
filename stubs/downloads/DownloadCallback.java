package downloads;

/** Stand-in: the user agreed to download url, so it is marked confirmed and started. */
public final class DownloadCallback implements Runnable {
    public final DownloadQueue queue;
    public final String url;
    public final int kind;

    public DownloadCallback(DownloadQueue queue, String url, int kind) {
        this.queue = queue;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public void run() {
        queue.confirmed.add(url);
        queue.startDownload(url);
    }
}
