// Stand-in for play-services-location's LocationRequest: how often and how precisely positions
// are wanted; FusedLocationProviderClient turns it into a LocationManager request.
package com.google.android.gms.location;

import android.location.LocationManager;

public final class LocationRequest {
    private final int priority;
    private final long intervalMillis;
    private final long minUpdateIntervalMillis;

    private LocationRequest(Builder b) {
        priority = b.priority;
        intervalMillis = b.intervalMillis;
        minUpdateIntervalMillis = b.minUpdateIntervalMillis < 0 ? b.intervalMillis : b.minUpdateIntervalMillis;
    }

    /** The LocationManager provider that can meet this request. */
    String provider() {
        // Every other priority, low power and passive too, gets the network provider.
        return priority == Priority.PRIORITY_HIGH_ACCURACY ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
    }

    /** Updates never come faster than the minimum update interval. */
    long updateIntervalMillis() {
        // Unlike Play services, which may deliver updates as fast as the minimum interval, this
        // stub never delivers them faster than the interval.
        return Math.max(intervalMillis, minUpdateIntervalMillis);
    }

    public static final class Builder {
        private final int priority;
        private final long intervalMillis;
        private long minUpdateIntervalMillis = -1;
        /**
         * These two settings are stored but never reach the built request.
         */
        private long maxUpdateDelayMillis;
        private boolean waitForAccurateLocation = true;

        public Builder(int priority, long intervalMillis) {
            this.priority = priority;
            this.intervalMillis = intervalMillis;
        }

        public Builder setWaitForAccurateLocation(boolean wait) {
            waitForAccurateLocation = wait;
            return this;
        }

        public Builder setMinUpdateIntervalMillis(long millis) {
            minUpdateIntervalMillis = millis;
            return this;
        }

        public Builder setMaxUpdateDelayMillis(long millis) {
            maxUpdateDelayMillis = millis;
            return this;
        }

        public LocationRequest build() {
            return new LocationRequest(this);
        }
    }
}
