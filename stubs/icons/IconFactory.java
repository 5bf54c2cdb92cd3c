// Stand-in for Play services maps' BitmapDescriptorFactory under another name (the maps SDK is not
// used here): fromResourceId is the app's MapsReflection.fromResourceId.
package icons;

import app.map.remote.BitmapDescriptor;
import app.maps.MapsReflection;

public final class IconFactory {
    private IconFactory() {}

    public static BitmapDescriptor fromResourceId(int resourceId) {
        return MapsReflection.INSTANCE.fromResourceId(resourceId);
    }
}
