/*
 * Thin instance-method wrappers around PendingIntent.getActivity and PendingIntent.getBroadcast.
 */
package com.pribelix.android.sdk.internal;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class Utils {

    public PendingIntent getPendingIntentActivity(Context context, int requestCode, Intent intent, int flags) {
        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }

    public PendingIntent getPendingIntentBroadcast(Context context, String action, Class<?> clazz) {
        Intent intent = new Intent(context, clazz);

        if (action != null)
            intent.setAction(action);

        // Request code 0 with FLAG_CANCEL_CURRENT means an earlier broadcast PendingIntent for the
        // same class and action is cancelled and replaced.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }
}
