package androidx.browser.trusted;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for androidx.browser's TrustedWebActivityServiceConnectionPool (not on the class path):
 * the connections by scope, and the step (shortened to a) that forgets a scope's connection.
 */
public final class TrustedWebActivityServiceConnectionPool {
    public final Map<Uri, Object> connections = new HashMap<>();

    public static void a(TrustedWebActivityServiceConnectionPool pool, Uri scope) {
        pool.connections.remove(scope);
    }
}
