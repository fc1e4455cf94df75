/*
 * Registers and removes geofences through the Play services GeofencingClient, with transitions
 * delivered as broadcasts to GeoBroadcastReceiver through a PendingIntent built by Utils.
 * refreshGeofenceMonitoring removes the given ids and then adds the new set, or removes everything
 * tied to the pending intent when the new set is empty.
 */
package com.pribelix.android.sdk.internal.location.geo;

import android.app.PendingIntent;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.pribelix.android.sdk.GeoBroadcastReceiver;
import com.pribelix.android.sdk.internal.Utils;
import com.pribelix.android.sdk.internal.log.Logger;

import java.util.List;

/**
 * Class for interacting with Google location services. Registering and managing
 * the geofences.
 */
public class GeofenceRequester {
    private Context context;
    private Utils utils;

    public GeofenceRequester(Context context, Utils utils) {
        this.context = context;
        this.utils = utils;
    }

    private PendingIntent getTransitionPendingIntent() {
        // Built with the same action and receiver class each time, so the remove-all call targets
        // the intent that was used when adding.
        return utils.getPendingIntentBroadcast(context, "com.pribelix.android.sdk.location.geo.transition", GeoBroadcastReceiver.class);
    }

    /**
     * Creating a new geofence also requires removing the old ones.
     */
    public void refreshGeofenceMonitoring(List<String> removeGeofences, List<Geofence> addGeofences) {
        try {
            GeofencingClient geofencingClient = LocationServices.getGeofencingClient(context);

            // An empty add list removes every geofence registered with this pending intent and
            // returns, without using the removeGeofences ids.
            if (addGeofences.size() == 0) {
                geofencingClient.removeGeofences(getTransitionPendingIntent());
                return;
            }

            // Removal by id happens only when there are ids to remove. The add request follows
            // without waiting for the removal to finish, since neither returned Task is observed.
            if (removeGeofences.size() > 0) {
                geofencingClient.removeGeofences(removeGeofences);
            }

            GeofencingRequest geofencingRequest = new GeofencingRequest.Builder().addGeofences(addGeofences).build();
            geofencingClient.addGeofences(geofencingRequest, getTransitionPendingIntent());
        } catch (SecurityException securityException) {
            Logger.e("Exception when removing geofences:" + Log.getStackTraceString(securityException));
        }
    }
}
