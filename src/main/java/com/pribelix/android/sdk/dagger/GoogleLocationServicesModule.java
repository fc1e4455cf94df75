/*
 * Returns Google's fused location client for the context only when the flag is true, and null
 * otherwise. The Boolean is unboxed, so a null flag throws NullPointerException.
 */
package com.pribelix.android.sdk.dagger;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

public abstract class GoogleLocationServicesModule {

    static FusedLocationProviderClient provideFusedLocationProviderClient(Boolean hasGoogleDependencies, Context context) {
        if (hasGoogleDependencies) {
            return LocationServices.getFusedLocationProviderClient(context);
        } else {
            return null;
        }
    }
}
