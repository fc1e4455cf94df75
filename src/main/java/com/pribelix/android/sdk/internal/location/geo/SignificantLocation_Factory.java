/*
 * Dagger factory for SignificantLocation holding providers for its four dependencies. Each get()
 * resolves them and builds a new object, and since the constructor requests location updates,
 * every get() can register both fused location requests again.
 */
package com.pribelix.android.sdk.internal.location.geo;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.pribelix.android.sdk.internal.Utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignificantLocation_Factory implements Factory<SignificantLocation> {
    private final Provider<Context> contextProvider;
    private final Provider<LocationSettings> locationSettingsProvider;
    private final Provider<Utils> utilsProvider;
    private final Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider;

    public SignificantLocation_Factory(Provider<Context> context,
                                       Provider<LocationSettings> locationSettings,
                                       Provider<Utils> utils,
                                       Provider<FusedLocationProviderClient> fusedLocationProviderClient) {
        contextProvider = context;
        this.locationSettingsProvider = locationSettings;
        this.utilsProvider = utils;
        this.fusedLocationProviderClientProvider = fusedLocationProviderClient;
    }

    public static SignificantLocation_Factory create(Provider<Context> context,
                                                     Provider<LocationSettings> locationSettings,
                                                     Provider<Utils> utils,
                                                     Provider<FusedLocationProviderClient> fusedLocationProviderClient) {
        return new SignificantLocation_Factory(context, locationSettings, utils, fusedLocationProviderClient);
    }

    /**
     * Goes through the same constructor, so building here also triggers requestLocationUpdates.
     */
    public static SignificantLocation newInstance(Context context,
                                                  LocationSettings locationSettings,
                                                  Utils utils,
                                                  FusedLocationProviderClient fusedLocationProviderClient) {
        return new SignificantLocation(context, locationSettings, utils, fusedLocationProviderClient);
    }

    @Override
    public SignificantLocation get() {
        // Providers are called in constructor argument order; a null fused client from its
        // provider leads SignificantLocation to skip registration.
        return newInstance(contextProvider.get(),
                locationSettingsProvider.get(),
                utilsProvider.get(),
                fusedLocationProviderClientProvider.get());
    }
}
