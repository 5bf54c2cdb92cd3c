package com.google.android.exoplayer2;

/**
 * Stand-in for the shortened name of ExoPlayer's Timeline, with the members app.tasks.
 * DispatchRunnable calls: q (isEmpty) and h (getPeriodByUid).
 */
public abstract class q2_2 {
    /** A period of a timeline: x is its start in its window, in microseconds. */
    public static final class Period {
        public Object uid;
        public long x;
    }

    public abstract boolean q();

    /** Fills period with the period whose uid is given, and returns it. */
    public abstract Period h(Object periodUid, Period period);
}
