/*
 * Static helpers that turn a phone number or coordinates into intents and start them through one
 * private method. That method does nothing when no app handles the intent. trackScreen only
 * forwards to AnalyticsLogger.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.jalvedor.AnalyticsLogger;

/**
 * Hands a phone number or a position to the apps that handle them, and logs screens for the
 * screens that use it.
 */
public final class PhoneDialer {

    private PhoneDialer() {
    }

    /** Opens the dialer with the number filled in. */
    public static void dial(Activity activity, String number) {
        // ACTION_DIAL only fills in the dialer, so no call permission is needed.
        start(activity, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    /** Same as dial: the user places the call. */
    public static void call(Activity activity, String number) {
        dial(activity, number);
    }

    /** Opens the position in a maps app; nothing happens without a position. */
    public static void showOnMap(Activity activity, Double latitude, Double longitude) {
        if (latitude == null || longitude == null) return;
        // The position goes both into the geo path and into the q query. For example, 37.9 and
        // 23.7 give geo:37.9,23.7?q=37.9,23.7.
        start(activity, new Intent(Intent.ACTION_VIEW,
                Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude)));
    }

    public static void trackScreen(Context context, String screenName) {
        AnalyticsLogger.trackScreenView(context, screenName);
    }

    private static void start(Activity activity, Intent intent) {
        // resolveActivity is checked first because startActivity throws when no app can handle the
        // intent.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}
