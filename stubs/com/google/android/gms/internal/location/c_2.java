// Stand-in for Play services' fused location client as the app builds it (no location service
// here): e is getLastLocation, f removeLocationUpdates, g requestLocationUpdates on the main thread.
// B, and common.api b.a and d.b, are the API, its options and settings the constructor takes.
package com.google.android.gms.internal.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.Task;

public final class c_2 extends FusedLocationProviderClient {
    public static final Object B = "LocationServices.API";

    public c_2(Context context, Activity activity, Object api, com.google.android.gms.common.api.b options,
               com.google.android.gms.common.api.d settings) {
        // Only the context reaches the client: the activity, API, options and settings are
        // dropped, whereas the Play services client is built from them.
        super(context);
    }

    public Task<Location> e() {
        return getLastLocation();
    }

    public Task<Void> f(LocationCallback callback) {
        return removeLocationUpdates(callback);
    }

    public Task<Void> g(LocationRequest request, LocationCallback callback) {
        return requestLocationUpdates(request, callback, Looper.getMainLooper());
    }
}
