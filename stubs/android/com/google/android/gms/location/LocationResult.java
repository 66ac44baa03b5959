// Stand-in for play-services-location's LocationResult: the positions of one update, oldest first.
package com.google.android.gms.location;

import android.location.Location;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.List;

public final class LocationResult {
    private final List<Location> locations;

    LocationResult(List<Location> locations) {
        this.locations = new ArrayList<>(locations);
    }

    @Nullable
    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
