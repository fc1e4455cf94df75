/*
 * Sends analytics events to both Firebase Analytics and the Locpush action log, and sends screen
 * names to Locpush alone. logEvent reaches both back ends only when a context is given, while
 * trackScreen needs no context; the placeholder methods do nothing.
 */
package app.jalvedor;

import android.content.Context;
import android.os.Bundle;

import com.landevan.locpush.Locpush;
import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class AnalyticsLogger {

    public static void logEventPlaceholder(Context context, String event, String extras) {
        // No-op.
    }

    public static void trackScreenPlaceholder(Context context, String screenName) {
        // No-op.
    }

    public static void logEvent(Context context, String event, String extras) {
        logEvent(context, event, extras, null);
    }

    /**
     * Same as logEvent(context, event, extras); the params (may be null) go to Firebase only.
     */
    public static void logEvent(Context context, String event, String extras, Bundle params) {
        if (context != null) {
            logFirebaseEvent(context, event, extras, params);
            logLocpushAction(event, extras);
        }
    }

    private static void logFirebaseEvent(
        Context context, String event, String extras, Bundle params) {
        Bundle extrasBundle = new Bundle();
        // The event name is also the key for the extras string, so a params entry with the same
        // key replaces it when putAll runs afterwards.
        extrasBundle.putString(event, extras);
        if (params != null) {
            extrasBundle.putAll(params);
        }
        FirebaseAnalytics.getInstance(context).logEvent(event, extrasBundle);
    }

    private static void logLocpushAction(String event, String extras) {
        Locpush.with().addAction(event, extras);
    }

    public static void trackScreenView(Context context, String screenName) {
        // The context is used only for this null check.
        if (context != null) {
            trackScreen(screenName);
        }
    }

    public static void trackScreen(String screenName) {
        Locpush.with().addScreenName(screenName);
    }
}
