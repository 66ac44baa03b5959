// Stand-in for play-services-location's GeofencingClient: each geofence becomes a platform
// proximity alert (LocationManager.addProximityAlert) that fires the given PendingIntent.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.location.LocationManager;
import androidx.annotation.NonNull;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GeofencingClient {
    private final LocationManager locationManager;

    GeofencingClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @NonNull
    public Task<Void> addGeofences(@NonNull GeofencingRequest request, @NonNull PendingIntent pendingIntent) {
        try {
            for (Geofence g : request.getGeofences()) {
                // Each alert fires on both entry and exit, whatever the transition types, with
                // LocationManager's proximity extras instead of Play services geofencing data.
                locationManager.addProximityAlert(g.latitude, g.longitude, g.radius, g.expirationMillis, pendingIntent);
            }
            return Tasks.forResult(null);
        } catch (SecurityException e) {
            return Tasks.forException(new ApiException(new Status(
                    GeofenceStatusCodes.GEOFENCE_INSUFFICIENT_LOCATION_PERMISSION, e.getMessage())));
        }
    }
}
