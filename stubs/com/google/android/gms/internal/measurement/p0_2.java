// Stand-in for the measurement SDK's result receiver: a task hands it a bundle, and the caller
// waits for it up to a timeout.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class p0_2 {
    private final CountDownLatch delivered = new CountDownLatch(1);
    private Bundle result;

    /** Hands over the result. */
    public void a(Bundle bundle) {
        result = bundle;
        delivered.countDown();
    }

    /** The result, or null if none came within timeoutMs. */
    public Bundle c0(long timeoutMs) {
        try {
            delivered.await(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result;
    }

    /** The value under "r" in the result as the given type, or null. */
    public static Object H0(Class<?> type, Bundle result) {
        if (result == null) {
            return null;
        }
        Object value = result.get("r");
        return type.isInstance(value) ? value : null;
    }
}
