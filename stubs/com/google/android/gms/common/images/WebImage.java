// Stand-in for Play services' web image reference (URL and size).
package com.google.android.gms.common.images;

import android.net.Uri;
import android.os.Parcelable;

/**
 * Not a Parcelable here, unlike Play services' WebImage.
 */
public class WebImage {
    public static final Parcelable.Creator<WebImage> CREATOR = new maps.delegate.ParcelCreator(4);

    public final int version;
    public final Uri url;
    public final int width;
    public final int height;

    public WebImage(int version, Uri url, int width, int height) {
        this.version = version;
        this.url = url;
        this.width = width;
        this.height = height;
    }
}
