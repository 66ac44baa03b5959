// Stand-in for play-services-location's LocationCallback: receives the positions that
// FusedLocationProviderClient.requestLocationUpdates passes on from LocationManager.
package com.google.android.gms.location;

import androidx.annotation.NonNull;

public class LocationCallback {
    public void onLocationResult(@NonNull LocationResult locationResult) {
    }
}
