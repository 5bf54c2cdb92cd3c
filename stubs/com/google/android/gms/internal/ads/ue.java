package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's flag table: Xa turns on the optional click-signal appender. */
public final class ue {
    private ue() {
    }

    public static final re Xa = new re("gads:tagging_library:optional_signal_appender", Boolean.FALSE);
}
