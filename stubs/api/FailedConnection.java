package api;

import com.google.android.gms.common.ConnectionResult;

/** Stand-in for a failed connection waiting for resolution: its result and client id. */
public final class FailedConnection {
    public final ConnectionResult result;
    public final int clientId;

    public FailedConnection(ConnectionResult result, int clientId) {
        this.result = result;
        this.clientId = clientId;
    }
}
