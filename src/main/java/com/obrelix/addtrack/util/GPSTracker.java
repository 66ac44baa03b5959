/*
 * The constructor reads the position at once. When the context is a LifecycleOwner, it also stops
 * the updates when that owner is destroyed. getLocation registers this listener with the providers
 * and starts from the newest last fix; later fixes come through onLocationChanged, which is the
 * only place that sets the coordinates and canGetLocation. Until a fix arrives, canGetLocation()
 * is false and both coordinates are 0.0.
 */
package com.obrelix.addtrack.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Current position from LocationManager: the last known fix of the GPS or network provider,
 * kept up to date by location updates while the tracker lives.
 */
public class GPSTracker implements LocationListener {

    /**
     * Updates are requested no more often than every 60 000 ms, and not for moves under 10 m.
     */
    private static final long MIN_TIME_BW_UPDATES = 60000;
    private static final float MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;

    private final Context context;
    private final LocationManager locationManager;
    /**
     * Becomes true on the first fix and is never set back to false.
     */
    private boolean canGetLocation = false;
    private double latitude;
    private double longitude;

    public GPSTracker(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        getLocation();
        // Only a LifecycleOwner context, such as an activity, gets the automatic removeUpdates on
        // ON_DESTROY.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                // ON_DESTROY is the owner's last event, so updates keep running while the screen
                // is stopped and restarted, and end only when it is destroyed.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    locationManager.removeUpdates(this);
                }
            });
        }
    }

    private void getLocation() {
        // Either fine or coarse permission is enough. With neither, nothing is registered and
        // canGetLocation stays false; requestLocationUpdates would throw SecurityException without
        // one.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Location location = null;
        // The order does not pick the winner: the fix with the later time is kept. If the network
        // fix is at t=1000 and the GPS fix at t=900, the network fix wins. On equal times GPS
        // wins, because it is checked second and the comparison is >=.
        for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            // getAllProviders lists disabled providers too, but not ones the device lacks. A
            // device without GPS skips it here, which keeps requestLocationUpdates from throwing
            // for an unknown provider.
            if (locationManager.getAllProviders().contains(provider)) {
                // A provider that is off is listened to as well, so its fixes arrive once it is turned on.
                locationManager.requestLocationUpdates(provider, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this, Looper.getMainLooper());
                // Only enabled providers are asked for a last fix; a disabled one adds no starting
                // position.
                Location last = locationManager.isProviderEnabled(provider) ? locationManager.getLastKnownLocation(provider) : null;
                if (last != null && (location == null || last.getTime() >= location.getTime())) {
                    location = last;
                }
            }
        }
        if (location != null) {
            // Sending the seed fix through the listener method sets the coordinates and
            // canGetLocation the same way a live update does.
            onLocationChanged(location);
        }
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean isProviderEnabled(String provider) {
        return locationManager.isProviderEnabled(provider);
    }

    /** True when the GPS provider is on. */
    public boolean checkGPS() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** Like checkGPS, but asks the user to turn GPS on when it is off. */
    public boolean checkGPSAndDisplayPopUp() {
        // The provider state is read fresh on every call, so a user who turned GPS on in Settings
        // is seen at the next check.
        if (checkGPS()) {
            return true;
        }
        showSettingsAlert();
        return false;
    }

    /**
     * The dialog needs an activity context with an AppCompat theme, which the androidx AlertDialog
     * requires. Whatever the user then does in Settings is not reported back here.
     */
    public void showSettingsAlert() {
        new AlertDialog.Builder(context)
                .setTitle("GPS settings")
                .setMessage("GPS is not enabled. Do you want to go to settings menu?")
                .setPositiveButton("Settings", (dialog, which) ->
                        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton("Cancel", (dialog, which) -> dialog.cancel())
                .show();
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        // Live updates arrive on the main looper passed to requestLocationUpdates; the seed fix
        // arrives on the thread that built the tracker.
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        canGetLocation = true;
    }
}
