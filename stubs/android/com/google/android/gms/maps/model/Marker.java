// Stand-in for play-services-maps' Marker: a point placed on a GoogleMap; the map shows the info
// window of one marker at a time.
package com.google.android.gms.maps.model;

import java.util.concurrent.atomic.AtomicReference;

public final class Marker {
    private final AtomicReference<Marker> mapInfoWindow;
    private final LatLng position;
    private String title;
    private BitmapDescriptor icon;

    /** mapInfoWindow: the map's record of the marker whose info window shows. */
    public Marker(AtomicReference<Marker> mapInfoWindow, MarkerOptions options) {
        if (options.position == null) {
            throw new IllegalArgumentException("no position in marker options");
        }
        this.mapInfoWindow = mapInfoWindow;
        position = options.position;
        title = options.title;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void showInfoWindow() {
        mapInfoWindow.set(this);
    }
}
