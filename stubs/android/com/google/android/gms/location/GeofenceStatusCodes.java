// Stand-in for play-services-location's GeofenceStatusCodes: why adding geofences failed.
package com.google.android.gms.location;

/**
 * Unlike the library's class, this stub does not extend CommonStatusCodes and has no
 * getStatusCodeString.
 */
public final class GeofenceStatusCodes {
    public static final int GEOFENCE_NOT_AVAILABLE = 1000;
    public static final int GEOFENCE_TOO_MANY_GEOFENCES = 1001;
    public static final int GEOFENCE_TOO_MANY_PENDING_INTENTS = 1002;
    public static final int GEOFENCE_INSUFFICIENT_LOCATION_PERMISSION = 1004;

    private GeofenceStatusCodes() {
    }
}
