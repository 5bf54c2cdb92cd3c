package com.google.android.exoplayer2;

/**
 * Stand-in for the shortened name of ExoPlayer's PlaybackInfo: timeline a, playing period b,
 * requested content position d and position r (microseconds).
 */
public final class v1_2 {
    /** The id of a media period: its uid a, and a() whether it is an ad. */
    public static final class PeriodId {
        public final Object a;
        public final int adGroupIndex;

        public PeriodId(Object periodUid, int adGroupIndex) {
            this.a = periodUid;
            this.adGroupIndex = adGroupIndex;
        }

        public boolean a() {
            return adGroupIndex != -1;
        }

        @Override
        public boolean equals(Object other) {
            // Compares only the uid and ad group, while the player's id also compares ad index,
            // next ad group and window sequence number.
            return other instanceof PeriodId && ((PeriodId) other).a.equals(a) && ((PeriodId) other).adGroupIndex == adGroupIndex;
        }

        @Override
        public int hashCode() {
            return a.hashCode() * 31 + adGroupIndex;
        }
    }

    public final q2_2 a;
    public final PeriodId b;
    public final long d;
    public final long r;

    public v1_2(q2_2 timeline, PeriodId periodId, long requestedContentPositionUs, long positionUs) {
        this.a = timeline;
        this.b = periodId;
        this.d = requestedContentPositionUs;
        this.r = positionUs;
    }
}
