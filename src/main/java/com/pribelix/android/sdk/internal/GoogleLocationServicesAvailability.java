/*
 * Reports whether Google Play services are ready to use by asking GoogleApiAvailability for this
 * context's status.
 */
package com.pribelix.android.sdk.internal;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Whether Google Play services, which the geofence features need, are usable on this device.
 */
public final class GoogleLocationServicesAvailability {
    private GoogleLocationServicesAvailability() {
    }

    public static boolean isAvailable(Context context) {
        // Any status other than SUCCESS, such as SERVICE_MISSING or
        // SERVICE_VERSION_UPDATE_REQUIRED, gives false.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }
}
