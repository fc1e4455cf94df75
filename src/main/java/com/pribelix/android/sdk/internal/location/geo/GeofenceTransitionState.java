/*
 * Remembers, per geofence id, the last transition type and when the last entry-side or exit-side
 * transition happened, in a private SharedPreferences file, so repeats of the same kind can be
 * suppressed. Callers check hasStateTriggeredWithinTimeFrame before acting and then record the
 * transition with updateTransactionStateForRegion. Each key is the geofence id with a fixed suffix
 * appended, and the window comes from setTransitionIgnorePeriod.
 */
package com.pribelix.android.sdk.internal.location.geo;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.location.Geofence;
import com.pribelix.android.sdk.internal.log.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;

public class GeofenceTransitionState {

    private SharedPreferences mPrefs;

    /**
     * Window length in seconds; with 300, a repeat of the same kind within five minutes is
     * suppressed until configuration replaces the value.
     */
    private int transitionIgnorePeriod = 300;
    private final String TransitionType = "TransitionType";
    private final String TransitionTimeExit = "TransitionTimeExit";
    private final String TransitionTimeEntry = "TransitionTimeEntry";

    public GeofenceTransitionState(Context context) {
        mPrefs = context.getSharedPreferences("GEOFENCE_TRANSITION_STATE_FILE", Context.MODE_PRIVATE);
    }

    static public String transitionAsString(int i) {
        switch (i) {
            case Geofence.GEOFENCE_TRANSITION_ENTER:
                return "ENTER";

            case Geofence.GEOFENCE_TRANSITION_EXIT:
                return "EXIT";

            case Geofence.GEOFENCE_TRANSITION_DWELL:
                return "DWELL";

            default:
                break;

        }

        return "UNKNOWN";
    }

    // Preference keys are the geofence id followed by one of the key suffixes
    private String getGeofenceId(String s) {
        // The suffixes form a regex alternation, so the text before the first suffix is the id,
        // e.g. "store42TransitionTimeExit" gives "store42"; a key with no suffix comes back whole.
        String[] split = s.split(TransitionTimeEntry + "|" + TransitionTimeExit + "|" + TransitionType);

        return split[0];
    }

    private long getLastTransitionTimeForGeofence(String s, int i) {
        String s1 = transitionTimeKey(i);

        return mPrefs.getLong(s + s1, Long.MAX_VALUE);
    }

    private boolean isTransitionOutsideOfTimeThreshold(String s, int i) {
        boolean result = true;
        Calendar instance = Calendar.getInstance();

        Logger.v("Time zone:" + instance.getTimeZone());
        Logger.v("Current time:" + instance);
        Logger.v("Current ignore period:" + transitionIgnorePeriod);
        // Moves the clock back by the window, e.g. now 12:10:00 with 300 gives a threshold of
        // 12:05:00; a stored 12:07:00 is at or after it and is suppressed, a stored 12:04:00 is
        // not.
        instance.add(Calendar.SECOND, -transitionIgnorePeriod);
        Logger.v("Time after offset:" + instance);
        long lastTransitionTimeForGeofence = getLastTransitionTimeForGeofence(s, i);

        if (Long.MAX_VALUE != lastTransitionTimeForGeofence && lastTransitionTimeForGeofence >= instance.getTimeInMillis()) {
            Logger.d("Geofence: " + s + " transition state flapping, so ignored (" + lastTransitionTimeForGeofence + " > " + instance + ")");
            result = false;
        }

        return result;
    }

    private String transitionTimeKey(int i) {
        // 2 is Geofence.GEOFENCE_TRANSITION_EXIT; enter, dwell and any other value share the entry
        // timestamp, so a dwell soon after an entry is also suppressed.
        if (i == 2) {
            return TransitionTimeExit;
        }

        return TransitionTimeEntry;
    }

    void clearTransitionsNotPresentForMonitoring(Map<String, SimpleGeofence> map) {
        ArrayList<String> arrayList = new ArrayList<>();

        // Stale keys are collected first and removed afterwards through a single editor, not while
        // walking the map from getAll.
        for (Map.Entry<String, ?> entry : mPrefs.getAll().entrySet()) {
            if (!map.containsKey(getGeofenceId(entry.getKey()))) {
                Logger.v("removing: " + entry.getKey());
                arrayList.add(entry.getKey());
            }
        }

        boolean isEmpty = arrayList.size() > 0;
        if (isEmpty) {
            SharedPreferences.Editor edit = mPrefs.edit();
            Iterator<String> it = arrayList.iterator();

            while (it.hasNext()) {
                String key = it.next();

                edit.remove(key);
            }

            edit.apply();
        }
    }

    /**
     * Returns true when no timestamp of this kind is stored or it is older than the window, and
     * false when the transition should be ignored.
     */
    public boolean hasStateTriggeredWithinTimeFrame(String s, int i) {
        return isTransitionOutsideOfTimeThreshold(s, i);
    }

    void setTransitionIgnorePeriod(int i) {
        // Zero puts the threshold at the current moment, so only timestamps at or after now are
        // suppressed.
        transitionIgnorePeriod = i;
    }

    public void updateTransactionStateForRegion(String s, int i) {
        SharedPreferences.Editor edit = mPrefs.edit();

        edit.putInt(s + TransitionType, i);
        edit.putLong(s + transitionTimeKey(i), System.currentTimeMillis());
        edit.apply();
    }

}
