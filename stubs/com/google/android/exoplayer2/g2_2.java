package com.google.android.exoplayer2;

/**
 * Stand-in for the shortened name of ExoPlayer's playlist timeline: the timelines of its media
 * items in order (A), one after another.
 */
public final class g2_2 extends q2_2 {
    public final q2_2[] A;

    public g2_2(q2_2[] timelines) {
        this.A = timelines;
    }

    @Override
    public boolean q() {
        for (q2_2 timeline : A) {
            if (!timeline.q()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Period h(Object periodUid, Period period) {
        for (q2_2 timeline : A) {
            if (!timeline.q()) {
                Period found = timeline.h(periodUid, period);
                if (found != null && periodUid.equals(found.uid)) {
                    return found;
                }
            }
        }
        throw new IllegalArgumentException("No period " + periodUid);
    }
}
