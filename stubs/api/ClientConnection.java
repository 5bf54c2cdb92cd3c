package api;

import com.google.android.gms.common.ConnectionResult;

/** Stand-in for one API client's connection in Play services' GoogleApiManager. */
public class ClientConnection {
    public ConnectionResult lastFailure;

    /** Records the failure; the connection is no longer usable. */
    public void handleFailure(ConnectionResult result, Exception cause) {
        lastFailure = result;
    }
}
