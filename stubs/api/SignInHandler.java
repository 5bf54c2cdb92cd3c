package api;

import java.util.Set;

/**
 * Stand-in for Play services' SignInCoordinator: the callbacks it reports to, the scopes asked
 * for, and the sign-in client it disconnects when done.
 */
public class SignInHandler {
    /** The sign-in client. */
    public interface SignInClient {
        void disconnect();
    }

    public final ClientCallbacks callbacks;
    public final SignInClient signInClient;
    public final Set scopes;

    public SignInHandler(ClientCallbacks callbacks, SignInClient signInClient, Set scopes) {
        this.callbacks = callbacks;
        this.signInClient = signInClient;
        this.scopes = scopes;
    }
}
