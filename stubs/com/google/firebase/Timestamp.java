package com.google.firebase;

/**
 * Stand-in for firebase-common's Timestamp (not on the class path): a point in time as seconds and
 * nanoseconds since the epoch. Only what app.components.TimestampCreator calls is here.
 */
public final class Timestamp {
    public final long seconds;
    public final int nanoseconds;

    public Timestamp(long seconds, int nanoseconds) {
        // Only nanoseconds are range-checked; Firebase's Timestamp also rejects seconds outside
        // the years 1 to 9999.
        if (nanoseconds < 0 || nanoseconds >= 1_000_000_000) {
            throw new IllegalArgumentException("Timestamp nanoseconds out of range: " + nanoseconds);
        }
        this.seconds = seconds;
        this.nanoseconds = nanoseconds;
    }

    @Override
    public String toString() {
        return "Timestamp(seconds=" + seconds + ", nanoseconds=" + nanoseconds + ")";
    }
}
