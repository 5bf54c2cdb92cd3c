package api;

import com.google.android.gms.common.ConnectionResult;

/**
 * Stand-in for the connection callbacks of one client in Play services' GoogleApiManager: which
 * manager and API it belongs to, its client, and the account accessor and scopes sign-in gave.
 */
public class ClientCallbacks {
    public Object manager;
    public Object apiKey;
    public Object client;
    public Object accountAccessor;
    public Object scopes;
    public boolean connected;
    public ConnectionResult signInFailure;

    public void onSignInFailure(ConnectionResult result) {
        signInFailure = result;
    }
}
