package api;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Play services' GoogleApiManager: the connections by API, and the handler its
 * messages go through.
 */
public class ApiManager {
    public final Map<ApiKey, ClientConnection> connections = new ConcurrentHashMap<>();
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** A connection error no one could resolve. */
    public void reportFailure(ConnectionResult result, int clientId) {
        Log.w("GoogleApiManager", "Connection failed for client " + clientId + ": " + result);
    }
}
