// Stand-in for Play services location's LocationRequest (the location SDK is not used here): how
// often fixes are wanted. The app calls it by its short names too: M create, P setInterval, O
// setFastestInterval, and the field c is the priority. Its creator is the app's
// location.parcel.TypedParcelCreator, which builds it with the full constructor.
package com.google.android.gms.location;

import android.os.Parcelable;
import android.os.WorkSource;

import requests.PriorityValidator;

public class LocationRequest {
    public static final Parcelable.Creator<LocationRequest> CREATOR = new location.parcel.TypedParcelCreator(4);

    public int c;
    public long intervalMillis;
    public long minUpdateIntervalMillis;
    public long maxUpdateDelayMillis;
    public long expirationTime;
    public long durationMillis;
    public int maxUpdates;
    public float minUpdateDistanceMeters;
    public boolean waitForAccurateLocation;
    public long maxUpdateAgeMillis;
    public int granularity;
    public int throttleBehavior;
    public boolean bypass;
    public WorkSource workSource;
    public com.google.android.gms.internal.location.zze impersonation;

    public LocationRequest(int priority, long intervalMillis, long minUpdateIntervalMillis, long maxUpdateDelayMillis, long expirationTime, long durationMillis, int maxUpdates, float minUpdateDistanceMeters, boolean waitForAccurateLocation, long maxUpdateAgeMillis, int granularity, int throttleBehavior, boolean bypass, WorkSource workSource, com.google.android.gms.internal.location.zze impersonation) {
        this.c = priority;
        this.intervalMillis = intervalMillis;
        this.minUpdateIntervalMillis = minUpdateIntervalMillis;
        this.maxUpdateDelayMillis = maxUpdateDelayMillis;
        this.expirationTime = expirationTime;
        this.durationMillis = durationMillis;
        this.maxUpdates = maxUpdates;
        this.minUpdateDistanceMeters = minUpdateDistanceMeters;
        this.waitForAccurateLocation = waitForAccurateLocation;
        this.maxUpdateAgeMillis = maxUpdateAgeMillis;
        this.granularity = granularity;
        this.throttleBehavior = throttleBehavior;
        this.bypass = bypass;
        this.workSource = workSource;
        this.impersonation = impersonation;
    }

    /** The SDK's defaults: balanced power, every hour, at most every ten minutes. */
    private LocationRequest() {
        this(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 3_600_000L, 600_000L, 0L, Long.MAX_VALUE, Long.MAX_VALUE,
                Integer.MAX_VALUE, 0f, false, -1L, 0, 0, false, null, null);
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public static LocationRequest M() {
        return create();
    }

    public LocationRequest setInterval(long millis) {
        if (millis < 0) throw new IllegalArgumentException("interval must be >= 0");
        intervalMillis = millis;
        return this;
    }

    public LocationRequest P(long millis) {
        return setInterval(millis);
    }

    public LocationRequest setFastestInterval(long millis) {
        if (millis < 0) throw new IllegalArgumentException("fastest interval must be >= 0");
        minUpdateIntervalMillis = millis;
        return this;
    }

    public LocationRequest O(long millis) {
        return setFastestInterval(millis);
    }

    public LocationRequest setPriority(int priority) {
        PriorityValidator.validate(priority);
        c = priority;
        return this;
    }

    /**
     * Accepts any value, negatives included, unlike the SDK, which rejects a negative displacement
     * with IllegalArgumentException.
     */
    public LocationRequest setSmallestDisplacement(float meters) {
        minUpdateDistanceMeters = meters;
        return this;
    }

    public int getPriority() {
        return c;
    }

    public long getInterval() {
        return intervalMillis;
    }

    public long getFastestInterval() {
        return minUpdateIntervalMillis;
    }

    public float getSmallestDisplacement() {
        return minUpdateDistanceMeters;
    }

    public static final class Builder {
        private final LocationRequest request = new LocationRequest();

        public Builder(int priority, long intervalMillis) {
            request.setPriority(priority);
            request.setInterval(intervalMillis);
            request.setFastestInterval(intervalMillis);
        }

        public Builder(long intervalMillis) {
            this(Priority.PRIORITY_BALANCED_POWER_ACCURACY, intervalMillis);
        }

        public Builder setMinUpdateIntervalMillis(long millis) {
            request.setFastestInterval(millis);
            return this;
        }

        public Builder setMinUpdateDistanceMeters(float meters) {
            request.setSmallestDisplacement(meters);
            return this;
        }

        public Builder setPriority(int priority) {
            request.setPriority(priority);
            return this;
        }

        /**
         * Returns the builder's single request, so later builder calls still change it and two
         * builds give the same object, unlike the SDK, whose build makes a new LocationRequest
         * each time.
         */
        public LocationRequest build() {
            return request;
        }
    }
}
