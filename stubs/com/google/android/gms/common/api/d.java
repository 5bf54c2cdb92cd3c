// Stand-in for Play services' GoogleApi.Settings under its short name (the SDK is not used here): b
// is the default settings.
package com.google.android.gms.common.api;

public final class d {
    public static final d b = new d();

    private d() {}
}
