package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;
import java.util.Deque;

/** Stand-in for the ads SDK's signal queue: a holds the futures, guarded by the queue itself. */
public final class ml0 {
    public final Deque<du0> a = new ArrayDeque<>();
}
