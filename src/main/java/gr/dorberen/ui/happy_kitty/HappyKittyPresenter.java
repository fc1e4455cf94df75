/*
 * Decides each screen state from two stored values, the points total and the last feeding day, and
 * reports it to an attached HappyKittyView. handleIntent picks the opening state,
 * onFeedingCompleted records a feeding, and onCollectedAnimationFinished reports the final totals.
 * attach must come first, since each of these calls the view.
 */
package gr.dorberen.ui.happy_kitty;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.jalvedor.AppPreferences;

import java.util.Calendar;

/**
 * The mini-game: the kitty can be petted and fed once a day, and each feeding adds
 * FEEDING_POINTS to the player's total. The kitty's mood is full on the day it was fed and drops
 * by a quarter for each day since; a kitty never fed starts at none. Total and last feeding day
 * are kept in the preferences.
 */
public class HappyKittyPresenter {

    static final String POINTS = "HAPPY_KITTY_POINTS";
    static final String LAST_FED_DAY = "HAPPY_KITTY_LAST_FED_DAY";
    static final float FEEDING_POINTS = 10f;
    /**
     * One day, which is 86,400,000 ms; today() divides local time by it.
     */
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private final AppPreferences preferences;
    private final ConnectivityManager connectivityManager;
    private HappyKittyView view;

    public HappyKittyPresenter(AppPreferences preferences, ConnectivityManager connectivityManager) {
        this.preferences = preferences;
        this.connectivityManager = connectivityManager;
    }

    public void attach(HappyKittyView view) {
        this.view = view;
    }

    public void detach() {
        view = null;
    }

    /** Offline the game can't be played; once fed today, the day's result shows instead. */
    public void handleIntent(Intent intent) {
        view.updateLanguageImages();
        NetworkInfo network = connectivityManager.getActiveNetworkInfo();
        // A missing network and one that is not connected both open the wifi dialog, and this
        // happens before the feeding day is looked at.
        if (network == null || !network.isConnected()) {
            view.showWifiDialog();
        } else if (daysSinceFed() == 0) {
            view.showPettingResult(points(), progress());
        } else {
            view.onKittyStateUpdated(progress());
        }
    }

    /** The fifth dish is eaten: the feeding's points are added and the day is counted as played. */
    public void onFeedingCompleted() {
        // points() clamps first, so a player with no stored total (-1) ends with 10, not 9.
        preferences.putFloat(POINTS, points() + FEEDING_POINTS);
        preferences.putInt(LAST_FED_DAY, today());
        view.showFeedingResult(FEEDING_POINTS);
    }

    public void onCollectedAnimationFinished() {
        view.onCompletionReady(points(), progress());
    }

    /** The preferences answer -1 for a player who has none yet. */
    private float points() {
        return Math.max(0f, preferences.getFloat(POINTS));
    }

    private float progress() {
        long days = daysSinceFed();
        // Each day since feeding takes off 25: 0 days give 100, 1 gives 75, 3 give 25, and 4 or
        // more give 0. The never-fed -1 gives 0.
        return days < 0 ? 0f : Math.max(0f, 100f - 25f * days);
    }

    /** -1 when the kitty was never fed. */
    private long daysSinceFed() {
        int lastFed = preferences.getInt(LAST_FED_DAY);
        return lastFed < 0 ? -1 : today() - lastFed;
    }

    /** Days since the epoch in the device's time zone. */
    private static int today() {
        Calendar now = Calendar.getInstance();
        // Adding the zone and daylight-saving offsets makes the day change at local midnight. For
        // example, at UTC+2, 23:00 UTC already counts as the next day.
        return (int) ((now.getTimeInMillis() + now.get(Calendar.ZONE_OFFSET) + now.get(Calendar.DST_OFFSET)) / DAY_MS);
    }
}
