// Stand-in for a maps internal holder of a static value that the tile options reader loads first
// (loading it makes sure the class is initialised).
package com.google.android.gms.internal.maps;

public final class h {
    public static int u;

    private h() {}
}
