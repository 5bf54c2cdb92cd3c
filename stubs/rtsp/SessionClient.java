package rtsp;

import android.net.Uri;
import android.util.Log;
import android.util.SparseArray;

import java.util.List;

/**
 * Stand-in for exoplayer-rtsp's RtspClient, with the state and static accessors the RTSP response
 * handling of app.tasks.DispatchRunnable uses.
 */
public class SessionClient {
    /** Told when the session cannot go on. */
    public interface SessionListener {
        void onSessionFailed(String message, Throwable cause);
    }

    /** Sends requests for the client. */
    public interface MessageSender {
        void resendLastRequest();

        void sendRequest(Uri uri, String sessionId);
    }

    /** Writes message lines to the server. */
    public interface MessageChannel {
        void send(List<String> lines);
    }

    /** The CSeq counter (c) of a client (v). */
    public static final class Sequence {
        public final Object v;
        public int c;

        public Sequence(Object client) {
            this.v = client;
        }
    }

    public final SparseArray<PendingRequest> pending = new SparseArray<>();
    public final SessionListener sessionListener;
    public final MessageSender sender;
    public final MessageChannel messageChannel;
    public final Sequence A = new Sequence(this);
    public final String clientName;
    public Uri uri;
    public Object credentials;
    public RtspMessages.AuthInfo authInfo;
    public boolean authAttempted;
    public int sessionState = -1;
    public String sessionId;
    public Throwable error;

    public SessionClient(String clientName, Uri uri, SessionListener sessionListener, MessageSender sender, MessageChannel messageChannel) {
        this.clientName = clientName;
        this.uri = uri;
        this.sessionListener = sessionListener;
        this.sender = sender;
        this.messageChannel = messageChannel;
    }

    public static void logMessage(SessionClient client, List<String> lines) {
        // This logs every message, while RtspClient logs only when its debug logging is on.
        Log.d("RtspClient", String.join("\n", lines));
    }

    public static SparseArray<PendingRequest> pendingRequests(SessionClient client) {
        return client.pending;
    }

    public static Uri sessionUri(SessionClient client) {
        return client.uri;
    }

    public static MessageSender messageSender(SessionClient client) {
        return client.sender;
    }

    /** Records the error and ends the session. */
    public static void dispatchError(SessionClient client, Throwable error) {
        client.error = error;
        client.sessionListener.onSessionFailed(String.valueOf(error.getMessage()), error);
    }
}
