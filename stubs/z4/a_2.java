// Stand-in for Play services maps' CameraUpdateFactory under its short name (the maps SDK is not
// used here): i is newLatLngZoom.
package z4;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

public final class a_2 {
    private a_2() {}

    public static CameraUpdate i(LatLng latLng, float zoom) {
        return CameraUpdateFactory.newLatLngZoom(latLng, zoom);
    }
}
