// Stand-in for Play services maps' BitmapDescriptorFactory under its short name (the maps SDK is not
// used here): f is fromResource, the app's MapsReflection.fromResourceId.
package g9;

import app.map.remote.BitmapDescriptor;
import app.maps.MapsReflection;

public final class b {
    private b() {}

    public static BitmapDescriptor f(int resourceId) {
        return MapsReflection.INSTANCE.fromResourceId(resourceId);
    }
}
