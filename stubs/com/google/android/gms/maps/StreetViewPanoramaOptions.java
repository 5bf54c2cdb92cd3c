// Stand-in for the maps library's street view options.
package com.google.android.gms.maps;

import android.os.Parcelable;

/**
 * Unlike the library's class, which is Parcelable, this stub does not implement Parcelable, though
 * it has a CREATOR.
 */
public class StreetViewPanoramaOptions {
    public static final Parcelable.Creator<StreetViewPanoramaOptions> CREATOR = new app.map.remote.MapModelCreator(1);

    /** camera */
    public com.google.android.gms.maps.model.StreetViewPanoramaCamera c;
    /** panorama id */
    public String u;
    /** position */
    public com.google.android.gms.maps.model.LatLng v;
    /** radius */
    public Integer w;
    /** user navigation */
    public Boolean x;
    /** zoom gestures */
    public Boolean y;
    /** panning gestures */
    public Boolean z;
    /** street names */
    public Boolean A;
    /** use view lifecycle */
    public Boolean B;
    /** source */
    public com.google.android.gms.maps.model.StreetViewSource C;

    public StreetViewPanoramaOptions() {
    }
}
