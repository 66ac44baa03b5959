// Stand-in for play-services-maps' BitmapDescriptor: the picture a marker is drawn with.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    /** The drawable resource of the picture. */
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
