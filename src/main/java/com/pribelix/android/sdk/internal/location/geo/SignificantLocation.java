/*
 * Registers two fused location requests that deliver to broadcasts for GeoBroadcastReceiver: one
 * triggered by moving significantDistanceMeters, one repeating every significantTimeSeconds. Each
 * step does nothing without ACCESS_FINE_LOCATION and registers only while LocationSettings reports
 * updates as registered. The constructor runs requestLocationUpdates at once, so creating an
 * instance can already register both requests.
 */
package com.pribelix.android.sdk.internal.location.geo;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.pribelix.android.sdk.GeoBroadcastReceiver;
import com.pribelix.android.sdk.internal.Utils;
import com.pribelix.android.sdk.internal.log.Logger;

public class SignificantLocation {
    
    private LocationSettings locationSettings;
    private Context context;
    private Utils utils;
    private FusedLocationProviderClient fusedLocationProviderClient;
    
    public SignificantLocation(
            Context context,
            LocationSettings locationSettings,
            Utils utils,
            FusedLocationProviderClient fusedLocationProviderClient) {
        this.locationSettings = locationSettings;
        this.context = context;
        this.utils = utils;
        this.fusedLocationProviderClient = fusedLocationProviderClient;
        requestLocationUpdates();
    }

    private void configureSignificantDistanceUpdates() {
        // Nothing is registered unless ACCESS_FINE_LOCATION is granted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        
        // utils.getPendingIntentBroadcast runs before the flag check, so it is called even when
        // nothing gets registered.
        PendingIntent pendingIntentBroadcast =
                utils.getPendingIntentBroadcast(
                        context, "com.pribelix.android.sdk.location.geo.significantdistance", GeoBroadcastReceiver.class);
        
        if (locationSettings.isLocationUpdatesRegistered()) {
            LocationRequest request = LocationRequest.create();
            request.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
            // With the default of 1000, an update is delivered only after the device moves at
            // least 1000 metres.
            request.setSmallestDisplacement((float) locationSettings.significantDistanceMeters);
            try {
                // A null client skips registration without logging.
                if (fusedLocationProviderClient != null) {
                    fusedLocationProviderClient.requestLocationUpdates(request, pendingIntentBroadcast);
                }
            } catch (SecurityException e) {
                Logger.w("Locations have been disabled by user");
            }
        }
    }
    
    private void configureSignificantTimeUpdates() {
        // Same permission gate as the distance request.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        PendingIntent pendingIntentBroadcast =
                utils.getPendingIntentBroadcast(
                        context, "com.pribelix.android.sdk.location.geo.significanttime", GeoBroadcastReceiver.class);
        
        if (locationSettings.isLocationUpdatesRegistered()) {
            LocationRequest request = LocationRequest.create();
            request.setPriority(LocationRequest.PRIORITY_LOW_POWER);
            // Seconds become milliseconds: the default 86400 gives 86,400,000 ms, and using the
            // same value as the fastest interval keeps delivery from coming more often.
            request.setInterval(locationSettings.significantTimeSeconds * 1000);
            request.setFastestInterval(locationSettings.significantTimeSeconds * 1000);
            try {
                if (fusedLocationProviderClient != null) {
                    fusedLocationProviderClient.requestLocationUpdates(request, pendingIntentBroadcast);
                }
            } catch (SecurityException e) {
                Logger.w("Locations have been disabled by user ");
            }
        }
    }
    
    void requestLocationUpdates() {
        // Distance first, then time; each step checks permission and the flag on its own.
        configureSignificantDistanceUpdates();
        configureSignificantTimeUpdates();
    }
}
