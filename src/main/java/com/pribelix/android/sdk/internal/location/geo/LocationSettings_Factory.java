/*
 * Dagger factory that builds a new LocationSettings from a Context and a GeofenceTransitionState
 * on each get(). Because the constructor restores the saved geo config, each new instance also
 * writes the saved ignore period into the GeofenceTransitionState it receives.
 */
package com.pribelix.android.sdk.internal.location.geo;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationSettings_Factory implements Factory<LocationSettings> {
    private final Provider<Context> contextProvider;
    private final Provider<GeofenceTransitionState> geofenceTransitionStateProvider;

    public LocationSettings_Factory(Provider<Context> contextProvider, Provider<GeofenceTransitionState> geofenceTransitionStateProvider) {
        this.contextProvider = contextProvider;
        this.geofenceTransitionStateProvider = geofenceTransitionStateProvider;
    }

    public static LocationSettings_Factory create(Provider<Context> contextProvider, Provider<GeofenceTransitionState> geofenceTransitionStateProvider) {
        return new LocationSettings_Factory(contextProvider, geofenceTransitionStateProvider);
    }

    public static LocationSettings newInstance(Context context, GeofenceTransitionState geofenceTransitionState) {
        return new LocationSettings(context, geofenceTransitionState);
    }

    @Override
    public LocationSettings get() {
        // The GeofenceTransitionState passed here is whatever its provider returns;
        // GeofenceTransitionState_Factory alone would supply a fresh one on each call.
        return newInstance(this.contextProvider.get(), this.geofenceTransitionStateProvider.get());
    }
}
