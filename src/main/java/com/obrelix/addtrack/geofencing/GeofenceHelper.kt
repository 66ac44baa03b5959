package com.obrelix.addtrack.geofencing

import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.maps.model.LatLng

/** Builds the geofence, its request and the PendingIntent its transitions are broadcast to. */
class GeofenceHelper(base: Context) : ContextWrapper(base) {

    fun getGeofence(id: String, latLng: LatLng, radius: Float, transitionTypes: Int): Geofence {
        return Geofence.Builder()
            .setRequestId(id)
            .setCircularRegion(latLng.latitude, latLng.longitude, radius)
            .setTransitionTypes(transitionTypes)
            .setExpirationDuration(Geofence.NEVER_EXPIRE)
            .build()
    }

    fun getGeofencingRequest(geofence: Geofence): GeofencingRequest {
        return GeofencingRequest.Builder()
            .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
            .addGeofence(geofence)
            .build()
    }

    fun getPendingIntent(): PendingIntent {
        val intent = Intent(ACTION_GEOFENCE_EVENT).setPackage(packageName)
        return PendingIntent.getBroadcast(
            this, REQUEST_CODE, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
    }

    fun getErrorString(e: Exception): String {
        return if (e is ApiException) CommonStatusCodes.getStatusCodeString(e.statusCode)
        else e.localizedMessage ?: e.toString()
    }

    companion object {
        const val ACTION_GEOFENCE_EVENT = "com.obrelix.addtrack.GEOFENCE_EVENT"
        private const val REQUEST_CODE = 2607
    }
}
