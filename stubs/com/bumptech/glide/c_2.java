// Stand-in for the maps options helper that R8 moved into this package: a parcel byte as an
// optional boolean (-1 unset, 0 false, anything else true).
package com.bumptech.glide;

public final class c_2 {
    private c_2() {}

    public static Boolean A(byte value) {
        if (value == -1) {
            return null;
        }
        return value != 0;
    }
}
