package com.google.android.gms.common;

import android.app.PendingIntent;

/**
 * Stand-in for Play services' ConnectionResult (Play services is not on the class path): the
 * status code u (0 = success) and the resolution v, under the shortened field names the first
 * commit reads.
 */
public final class ConnectionResult {
    public final int u;
    public final PendingIntent v;

    public ConnectionResult(int statusCode) {
        this(statusCode, null);
    }

    public ConnectionResult(int statusCode, PendingIntent resolution) {
        this.u = statusCode;
        this.v = resolution;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + u + ", resolution=" + v + "}";
    }
}
