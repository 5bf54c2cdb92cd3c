package com.google.android.gms.internal.ads;

import android.util.Log;

/**
 * Stand-in for one level of the measurement logger (error, warn, info, ...): e logs a message with
 * a value, f a message, g a message with two values.
 */
public final class kl {
    public final int priority;

    public kl(int priority) {
        this.priority = priority;
    }

    public void e(Object value, String message) {
        Log.println(priority, "FA", message + ": " + value);
    }

    public void f(String message) {
        Log.println(priority, "FA", message);
    }

    public void g(String message, Object first, Object second) {
        Log.println(priority, "FA", message + ", " + first + ", " + second);
    }

    public void log(Throwable error, String message) {
        Log.println(priority, "FA", message + ": " + Log.getStackTraceString(error));
    }
}
