/*
 * Routes three kinds of broadcast to job services by their action string alone. Geofence
 * transitions go to the transition service, the significant-distance and significant-time actions
 * go to the refresh service, and boot completion goes to the registration service. Each branch
 * hands the whole intent on, so the service reads the event from it. Any other action is ignored.
 */
package com.pribelix.android.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pribelix.android.sdk.internal.intentservice.GeoRegistrationJobIntentService;
import com.pribelix.android.sdk.internal.intentservice.GeofenceRefreshJobIntentService;
import com.pribelix.android.sdk.internal.intentservice.GeofenceTransitionJobIntentService;

/**
 * Hands the location broadcasts the SDK registers for to its job services: a geofence transition
 * delivers that fence's messages, a significant move or time refreshes the fences, and a reboot
 * restores the registration.
 */
public class GeoBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Comparing the constant against the action means a null action matches no branch instead
        // of throwing.
        if ("com.pribelix.android.sdk.location.geo.transition".equals(action)) {
            GeofenceTransitionJobIntentService.enqueueWork(context, intent);
        } else if ("com.pribelix.android.sdk.location.geo.significantdistance".equals(action)
                || "com.pribelix.android.sdk.location.geo.significanttime".equals(action)) {
            GeofenceRefreshJobIntentService.enqueueWork(context, intent);
        } else if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
            GeoRegistrationJobIntentService.enqueueWork(context, intent);
        }
    }
}
