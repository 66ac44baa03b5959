// Stand-in for play-services-maps' GoogleMap: no tiles are drawn; the map keeps what it is given
// (markers, lines, camera, map type, zoom limits) so that a run can read it back with
// getMarkers(), getPolylines(), getCameraPosition() and the other getters.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(@NonNull LatLng latLng);
    }

    private static final float WORLD_MIN_ZOOM = 2f;
    private static final float WORLD_MAX_ZOOM = 21f;

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final AtomicReference<Marker> infoWindow = new AtomicReference<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), WORLD_MIN_ZOOM);
    private int mapType = MAP_TYPE_NORMAL;
    private float minZoom = WORLD_MIN_ZOOM;
    private float maxZoom = WORLD_MAX_ZOOM;

    GoogleMap() {
    }

    /** The map has nothing to fetch, so it reports itself loaded on the next main-loop turn. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onMapLoaded);
        }
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public void moveCamera(@NonNull CameraUpdate update) {
        float zoom = Float.isNaN(update.zoom) ? camera.zoom : update.zoom;
        camera = new CameraPosition(update.target, clampZoom(zoom));
    }

    /** Nothing is drawn, so the animation ends at once. */
    public void animateCamera(@NonNull CameraUpdate update) {
        moveCamera(update);
    }

    @NonNull
    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setMinZoomPreference(float zoom) {
        minZoom = Math.max(WORLD_MIN_ZOOM, zoom);
        maxZoom = Math.max(maxZoom, minZoom);
        camera = new CameraPosition(camera.target, clampZoom(camera.zoom));
    }

    public void setMaxZoomPreference(float zoom) {
        maxZoom = Math.min(WORLD_MAX_ZOOM, zoom);
        minZoom = Math.min(minZoom, maxZoom);
        camera = new CameraPosition(camera.target, clampZoom(camera.zoom));
    }

    private float clampZoom(float zoom) {
        return Math.max(minZoom, Math.min(maxZoom, zoom));
    }

    public Marker addMarker(@NonNull MarkerOptions options) {
        Marker marker = new Marker(infoWindow, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(@NonNull PolylineOptions options) {
        Polyline line = new Polyline(options);
        polylines.add(line);
        return line;
    }

    @NonNull
    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** The markers added so far, oldest first. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /** The lines added so far, oldest first. */
    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(polylines);
    }
}
