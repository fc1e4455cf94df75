package com.pribelix.android.sdk.internal.location.geo;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.pribelix.android.sdk.internal.Utils;

import e.d.c_2;

import f.a.a;

/**
 * Each get() builds a new SignificantLocation from the stored providers' values. Its constructor
 * requests location updates, so each call can register them again.
 */
public final class SignificantLocation_Factory implements c_2<SignificantLocation> {
    private final a<Context> contextProvider;
    private final a<LocationSettings> locationSettingsProvider;
    private final a<Utils> utilsProvider;
    private final a<FusedLocationProviderClient> fusedLocationProviderClientProvider;

    public SignificantLocation_Factory(a<Context> context,
                                       a<LocationSettings> locationSettings,
                                       a<Utils> utils,
                                       a<FusedLocationProviderClient> fusedLocationProviderClient) {
        contextProvider = context;
        this.locationSettingsProvider = locationSettings;
        this.utilsProvider = utils;
        this.fusedLocationProviderClientProvider = fusedLocationProviderClient;
    }

    public static SignificantLocation_Factory create(a<Context> context,
                                                     a<LocationSettings> locationSettings,
                                                     a<Utils> utils,
                                                     a<FusedLocationProviderClient> fusedLocationProviderClient) {
        return new SignificantLocation_Factory(context, locationSettings, utils, fusedLocationProviderClient);
    }

    /**
     * Builds without the providers. The constructor still requests updates when the registered
     * flag is set.
     */
    public static SignificantLocation newInstance(Context context,
                                                  LocationSettings locationSettings,
                                                  Utils utils,
                                                  FusedLocationProviderClient fusedLocationProviderClient) {
        return new SignificantLocation(context, locationSettings, utils, fusedLocationProviderClient);
    }

    @Override
    public SignificantLocation get() {
        // The order must match the constructor: context, settings, utils, then the fused client.
        return newInstance(contextProvider.get(),
                locationSettingsProvider.get(),
                utilsProvider.get(),
                fusedLocationProviderClientProvider.get());
    }
}
