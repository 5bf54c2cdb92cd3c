package downloads;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import com.download.library.ResourceRequest;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for AgentWeb's download starter (not served): the requests by URL, the URLs the user
 * confirmed, and the screen and confirmer it may ask. Downloads go to the system DownloadManager.
 */
public class DownloadQueue {
    public final Context context;
    public final Reference<Activity> activityRef;
    public final Reference<DownloadConfirmer> confirmerRef;
    public final Map<String, ResourceRequest> requests = new ConcurrentHashMap<>();
    public final Set<String> confirmed = new HashSet<>();

    public DownloadQueue(Activity activity, DownloadConfirmer confirmer) {
        this.context = activity.getApplicationContext();
        this.activityRef = new WeakReference<>(activity);
        this.confirmerRef = new WeakReference<>(confirmer);
    }

    public ResourceRequest createRequest(String url) {
        return new ResourceRequest(url);
    }

    public boolean isConfirmed(String url) {
        return confirmed.contains(url);
    }

    public void startDownload(String url) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager != null) {
            manager.enqueue(new DownloadManager.Request(Uri.parse(url)));
        }
    }
}
