/*
 * Dagger factory holding one Provider per LocationMonitor dependency; each get() resolves all four
 * and constructs a new LocationMonitor. The static create and newInstance build either the factory
 * or a monitor directly from given arguments.
 */
package com.pribelix.android.sdk.internal.location.geo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationMonitor_Factory implements Factory<LocationMonitor> {
    /**
     * Providers are only resolved when get() runs, not when the factory is built.
     */
    private final Provider<LocationSettings> locationSettingsProvider;
    private final Provider<GeofenceTransitionState> geofenceTransitionStateProvider;
    private final Provider<SignificantLocation> sigLocationProvider;
    private final Provider<GeofenceRequester> geofenceRequesterProvider;


    public LocationMonitor_Factory(Provider<LocationSettings> locationSettingsProvider,
                                   Provider<GeofenceTransitionState> geofenceTransitionStateProvider,
                                   Provider<SignificantLocation> sigLocationProvider,
                                   Provider<GeofenceRequester> geofenceRequesterProvider) {
        this.locationSettingsProvider = locationSettingsProvider;
        this.geofenceTransitionStateProvider = geofenceTransitionStateProvider;
        this.sigLocationProvider = sigLocationProvider;
        this.geofenceRequesterProvider = geofenceRequesterProvider;
    }

    /**
     * Static equivalent of the constructor.
     */
    public static LocationMonitor_Factory create(Provider<LocationSettings> locationSettingsProvider,
                                                 Provider<GeofenceTransitionState> geofenceTransitionStateProvider,
                                                 Provider<SignificantLocation> sigLocationProvider,
                                                 Provider<GeofenceRequester> geofenceRequesterProvider) {
        return new LocationMonitor_Factory(locationSettingsProvider, geofenceTransitionStateProvider,
                sigLocationProvider, geofenceRequesterProvider);
    }

    /**
     * Builds a monitor from already resolved dependencies, bypassing the providers.
     */
    public static LocationMonitor newInstance(LocationSettings locationSettings,
                                              GeofenceTransitionState geofenceTransitionState,
                                              SignificantLocation sigLocation,
                                              GeofenceRequester geofenceRequester) {
        return new LocationMonitor(locationSettings, geofenceTransitionState, sigLocation, geofenceRequester);
    }

    @Override
    public LocationMonitor get() {
        // Each provider is called once per get(), in constructor argument order.
        return newInstance(this.locationSettingsProvider.get(),
                this.geofenceTransitionStateProvider.get(),
                this.sigLocationProvider.get(),
                this.geofenceRequesterProvider.get());
    }
}
