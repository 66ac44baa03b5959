// Stand-in for play-services-location's Geofence: a circle around a point whose entry, dwell or
// exit is reported.
package com.google.android.gms.location;

public final class Geofence {
    public static final int GEOFENCE_TRANSITION_ENTER = 1;
    public static final int GEOFENCE_TRANSITION_EXIT = 2;
    public static final int GEOFENCE_TRANSITION_DWELL = 4;
    public static final long NEVER_EXPIRE = -1L;

    final double latitude;
    final double longitude;
    final float radius;
    final long expirationMillis;

    /**
     * The request id and transition types are only checked in build(), never kept, unlike
     * play-services-location's Geofence.
     */
    private Geofence(Builder b) {
        latitude = b.latitude;
        longitude = b.longitude;
        radius = b.radius;
        expirationMillis = b.expirationMillis;
    }

    public static final class Builder {
        private String requestId;
        private double latitude;
        private double longitude;
        private float radius;
        /**
         * Defaults to NEVER_EXPIRE, whereas the build() of play-services-location throws when no
         * expiration was set.
         */
        private long expirationMillis = NEVER_EXPIRE;
        private int transitionTypes;

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setCircularRegion(double latitude, double longitude, float radius) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.radius = radius;
            return this;
        }

        public Builder setExpirationDuration(long millis) {
            expirationMillis = millis;
            return this;
        }

        public Builder setTransitionTypes(int transitionTypes) {
            this.transitionTypes = transitionTypes;
            return this;
        }

        public Geofence build() {
            if (requestId == null || radius <= 0 || transitionTypes == 0) {
                throw new IllegalArgumentException("Geofence needs a request id, a region and transition types");
            }
            return new Geofence(this);
        }
    }
}
