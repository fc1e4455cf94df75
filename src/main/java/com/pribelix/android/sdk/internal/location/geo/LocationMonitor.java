/*
 * Thin entry point for location monitoring that forwards geofence work to GeofenceRequester and
 * GeofenceTransitionState and switches significant-location updates through the registered flag in
 * LocationSettings. SignificantLocation reads that flag when asked to request updates, so start
 * and stop write the flag before calling requestLocationUpdates.
 */
package com.pribelix.android.sdk.internal.location.geo;

import com.google.android.gms.location.Geofence;
import com.pribelix.android.sdk.internal.log.Logger;

import java.util.List;
import java.util.Map;

public class LocationMonitor {

    private LocationSettings locationSettings;
    private GeofenceTransitionState geofenceTransitionState;
    private SignificantLocation sigLocation;
    private GeofenceRequester geofenceRequester;

    public LocationMonitor(
            LocationSettings locationSettings,
            GeofenceTransitionState geofenceTransitionState,
            SignificantLocation sigLocation,
            GeofenceRequester geofenceRequester) {
        this.locationSettings = locationSettings;
        this.geofenceTransitionState = geofenceTransitionState;
        this.sigLocation = sigLocation;
        this.geofenceRequester = geofenceRequester;
    }

    public void clearTransitionsNotPresentForMonitoring(Map<String, SimpleGeofence> map) {
        geofenceTransitionState.clearTransitionsNotPresentForMonitoring(map);
    }

    public void refreshGeofenceMonitoring(List<String> geofenceIdsToRemove, List<Geofence> geofences) {

        geofenceRequester.refreshGeofenceMonitoring(geofenceIdsToRemove, geofences);
    }

    public void start() {
        Logger.v("Refreshing geofences.");
        // After this, getGeofenceRequestLocation returns null until a new request location is
        // saved.
        locationSettings.removeGeofenceRequestLocationIfExists();
        locationSettings.clearGeofenceRequestAttemptTime();
        locationSettings.setIsLocationUpdatesRegistered(true);

        sigLocation.requestLocationUpdates();
    }

    /**
     * Uses the registered flag as already stored, without changing it.
     */
    public void startSignificantLocationMonitoring() {
        sigLocation.requestLocationUpdates();
    }

    public void stop() {
        locationSettings.setIsLocationUpdatesRegistered(false);
        // With the flag now false, both configure steps in SignificantLocation skip their
        // requestLocationUpdates calls.
        sigLocation.requestLocationUpdates();
    }
}
