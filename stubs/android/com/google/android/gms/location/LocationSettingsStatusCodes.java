// Stand-in for play-services-location's LocationSettingsStatusCodes: why a location settings
// check failed.
package com.google.android.gms.location;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class LocationSettingsStatusCodes {
    /** A setting is off and the user can switch it on (the ResolvableApiException's resolution). */
    public static final int RESOLUTION_REQUIRED = CommonStatusCodes.RESOLUTION_REQUIRED;
    /** The device lacks what the request needs; nothing can fix it. */
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private LocationSettingsStatusCodes() {
    }
}
