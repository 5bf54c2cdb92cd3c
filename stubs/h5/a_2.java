// Stand-in for Play services location's LocationCallback under its short name (the location SDK is
// not used here): a is onLocationResult.
package h5;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

public abstract class a_2 extends LocationCallback {
    public void a(LocationResult locationResult) {
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        a(locationResult);
    }
}
