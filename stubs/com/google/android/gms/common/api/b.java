// Stand-in for Play services' Api.ApiOptions.NoOptions under its short name (the SDK is not used
// here): a is the one instance.
package com.google.android.gms.common.api;

public final class b {
    public static final b a = new b();

    private b() {}
}
