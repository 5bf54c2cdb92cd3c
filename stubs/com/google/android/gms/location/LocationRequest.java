// Stand-in for Play services location's LocationRequest (the location SDK is not used here): how
// often fixes are wanted. The app calls it by its short names too: M create, P setInterval, O
// setFastestInterval, and the field c is the priority.
package com.google.android.gms.location;

import requests.PriorityValidator;

public final class LocationRequest {
    public int c = Priority.PRIORITY_BALANCED_POWER_ACCURACY;
    private long interval = 3_600_000L;
    private long fastestInterval = 600_000L;
    private float minUpdateDistanceMeters;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public static LocationRequest M() {
        return create();
    }

    public LocationRequest setInterval(long millis) {
        if (millis < 0) throw new IllegalArgumentException("interval must be >= 0");
        interval = millis;
        return this;
    }

    public LocationRequest P(long millis) {
        return setInterval(millis);
    }

    public LocationRequest setFastestInterval(long millis) {
        if (millis < 0) throw new IllegalArgumentException("fastest interval must be >= 0");
        fastestInterval = millis;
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

    public LocationRequest setSmallestDisplacement(float meters) {
        minUpdateDistanceMeters = meters;
        return this;
    }

    public int getPriority() {
        return c;
    }

    public long getInterval() {
        return interval;
    }

    public long getFastestInterval() {
        return fastestInterval;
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

        public LocationRequest build() {
            return request;
        }
    }
}
