/*
 * Declares the geofence operations the job services call. These deliver a transition's messages,
 * refresh fences from a location intent with a callback, register for location updates and restore
 * registration.
 */
package com.pribelix.android.sdk.internal.location.geo;

import android.content.Intent;

import com.google.android.gms.location.GeofencingEvent;

/**
 * Geofence-based messaging: geofences around the device's location, refreshed as it moves, and
 * the messages of the fences it enters.
 */
public interface GeoMode2Service {

    /** Outcome of a geofence refresh. */
    interface GeoCallback {
        void onSuccess();

        void onFailure();
    }

    /**
     * Declared to throw InterruptedException, so it may block, and callers must handle
     * interruption.
     */
    long deliverGeofenceMessages(GeofencingEvent event) throws InterruptedException;

    void refreshGeofencesForNewLocation(Intent intent, GeoCallback callback);

    void registerLocationUpdates();

    void restoreRegistrationIfRequired();
}
