package com.google.android.gms.internal.ads;

/** Stand-in for a shortened condition variable: b opens it and wakes every waiter. */
public final class b1_2 {
    private boolean open;

    /**
     * With no close method here, only the first call returns true; every later call returns false,
     * whereas a condition variable that can be closed can be opened again.
     */
    public synchronized boolean b() {
        if (open) {
            return false;
        }
        open = true;
        notifyAll();
        return true;
    }

}
