package com.pribelix.android.sdk.internal.location.geo;

import e.d.c_2;

import f.a.a;

/**
 * Each get() builds a new LocationMonitor, taking one value from each stored provider.
 */
public final class LocationMonitor_Factory implements c_2<LocationMonitor> {
    private final a<LocationSettings> locationSettingsProvider;
    private final a<GeofenceTransitionState> geofenceTransitionStateProvider;
    private final a<SignificantLocation> sigLocationProvider;
    private final a<GeofenceRequester> geofenceRequesterProvider;


    public LocationMonitor_Factory(a<LocationSettings> locationSettingsProvider,
                                   a<GeofenceTransitionState> geofenceTransitionStateProvider,
                                   a<SignificantLocation> sigLocationProvider,
                                   a<GeofenceRequester> geofenceRequesterProvider) {
        this.locationSettingsProvider = locationSettingsProvider;
        this.geofenceTransitionStateProvider = geofenceTransitionStateProvider;
        this.sigLocationProvider = sigLocationProvider;
        this.geofenceRequesterProvider = geofenceRequesterProvider;
    }

    public static LocationMonitor_Factory create(a<LocationSettings> locationSettingsProvider,
                                                 a<GeofenceTransitionState> geofenceTransitionStateProvider,
                                                 a<SignificantLocation> sigLocationProvider,
                                                 a<GeofenceRequester> geofenceRequesterProvider) {
        return new LocationMonitor_Factory(locationSettingsProvider, geofenceTransitionStateProvider,
                sigLocationProvider, geofenceRequesterProvider);
    }

    /**
     * Builds without the providers. The arguments go straight to the constructor in the same
     * order.
     */
    public static LocationMonitor newInstance(LocationSettings locationSettings,
                                              GeofenceTransitionState geofenceTransitionState,
                                              SignificantLocation sigLocation,
                                              GeofenceRequester geofenceRequester) {
        return new LocationMonitor(locationSettings, geofenceTransitionState, sigLocation, geofenceRequester);
    }

    @Override
    public LocationMonitor get() {
        // The four arguments have distinct types, so a swapped order does not compile.
        return newInstance(this.locationSettingsProvider.get(),
                this.geofenceTransitionStateProvider.get(),
                this.sigLocationProvider.get(),
                this.geofenceRequesterProvider.get());
    }
}
