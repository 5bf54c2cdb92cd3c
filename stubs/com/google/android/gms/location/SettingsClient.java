// Stand-in for Play services location's SettingsClient (no location service here): the settings
// check asks Android's LocationManager whether location and its GPS provider are on, and fails
// when they are not.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;

import com.google.android.gms.tasks.Task;

public final class SettingsClient {
    private final LocationManager locationManager;

    public SettingsClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Ignores the request, unlike the SDK, which checks the request's needs and fails with
     * ResolvableApiException rather than IllegalStateException.
     */
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        boolean on = Build.VERSION.SDK_INT < 28 || locationManager.isLocationEnabled();
        boolean gps = on && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = on && locationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER)
                && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!gps && !network) {
            return Task.forException(new IllegalStateException("Location settings are off"));
        }
        return Task.forResult(new LocationSettingsResponse(gps, network));
    }
}
