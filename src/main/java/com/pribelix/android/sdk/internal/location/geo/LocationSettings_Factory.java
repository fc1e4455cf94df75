package com.pribelix.android.sdk.internal.location.geo;

import android.content.Context;

import e.d.c_2;

import f.a.a;

/**
 * Each get() builds a new LocationSettings. That reads the preferences and applies any saved
 * config to the supplied transition state.
 */
public final class LocationSettings_Factory implements c_2<LocationSettings> {
    private final a<Context> contextProvider;
    private final a<GeofenceTransitionState> geofenceTransitionStateProvider;

    public LocationSettings_Factory(a<Context> contextProvider, a<GeofenceTransitionState> geofenceTransitionStateProvider) {
        this.contextProvider = contextProvider;
        this.geofenceTransitionStateProvider = geofenceTransitionStateProvider;
    }

    public static LocationSettings_Factory create(a<Context> contextProvider, a<GeofenceTransitionState> geofenceTransitionStateProvider) {
        return new LocationSettings_Factory(contextProvider, geofenceTransitionStateProvider);
    }

    /**
     * Builds without the providers, with the same constructor side effects.
     */
    public static LocationSettings newInstance(Context context, GeofenceTransitionState geofenceTransitionState) {
        return new LocationSettings(context, geofenceTransitionState);
    }

    @Override
    public LocationSettings get() {
        return newInstance(this.contextProvider.get(), this.geofenceTransitionStateProvider.get());
    }
}
