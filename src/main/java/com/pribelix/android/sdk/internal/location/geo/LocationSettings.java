/*
 * Keeps the geo state of the location code in the private "OL_Location_Data" preferences: two
 * saved locations, request timestamps, the updates-registered flag, and the raw JSON of the geo
 * regions and geo config. Stored regions are parsed into SimpleGeofence maps on each read, and the
 * stored config is parsed into the significant distance and time fields and the ignore period of
 * the shared GeofenceTransitionState. The constructor restores the saved config, so a new instance
 * starts from the last saved values.
 */
package com.pribelix.android.sdk.internal.location.geo;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import com.pribelix.android.sdk.internal.log.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationSettings {

    public static final long GEO_OPERATION_TIMEOUT_SECONDS = 60;
    /**
     * Smallest displacement for distance-based updates, read by SignificantLocation and replaced
     * from "significant_distance_m".
     */
    public long significantDistanceMeters = 1000L;
    /**
     * Interval for time-based updates, 86400 seconds being one day, replaced from
     * "significant_timeperiod_s".
     */
    public long significantTimeSeconds = 86400L;
    private static final String LOCATION_DATA_FILE = "OL_Location_Data";
    private static final String LocationUpdatesRegisteredKey = "LocationUpdatesRegisteredKey";
    private final String LastEvaluationKey = "LastEvaluationKey";
    private final String GeoFenceRequestLocation = "GeoFenceRequest";
    private final String GeofenceRequestSuccessTime = "GeofenceRequestSuccessTime";
    private final String GeofenceRequestAttemptTime = "GeofenceRequestAttemptTime";
    private final String LocationProvider = "LocationProvider";
    /**
     * LocationProvider, LocationLat, LocationLong and LocationAccuracy are suffixes appended to a
     * prefix such as GeoFenceRequestLocation or LastEvaluationKey.
     */
    private final String LocationLat = "LocLat";
    private final String LocationLong = "LocLong";
    private final String LocationAccuracy = "LocationAccuracy";
    private final String GeoRegionsKey = "GeoRegionsKey";
    private final String GeoDataKey = "GeoDataKey";
    private SharedPreferences mLocPrefs;
    private GeofenceTransitionState mGeofenceTransitionState;

    public LocationSettings(Context context, GeofenceTransitionState geofenceTransitionState) {
        mLocPrefs = context.getSharedPreferences(LOCATION_DATA_FILE, Context.MODE_PRIVATE);
        mGeofenceTransitionState = geofenceTransitionState;

        restoreGeoDataConfig();
    }

    // Coordinates are stored as the raw bits of the doubles
    private Location getLocation(String str) {
        // The provider string marks whether a location was saved; without it the method returns
        // null.
        String string = mLocPrefs.getString(str + LocationProvider, null);

        Location location = null;
        if (string != null) {
            location = new Location(string);
            // A missing coordinate falls back to the bits of Long.MAX_VALUE, which decode to NaN.
            location.setLongitude(Double.longBitsToDouble(mLocPrefs.getLong(str + LocationLong, Long.MAX_VALUE)));
            location.setLatitude(Double.longBitsToDouble(mLocPrefs.getLong(str + LocationLat, Long.MAX_VALUE)));
            location.setAccuracy(mLocPrefs.getFloat(str + LocationAccuracy, Float.MAX_VALUE));
        }
        return location;
    }

    private void removeLocationIfExists(String str) {
        // Removing the provider key is what makes getLocation return null afterwards.
        if (mLocPrefs.getString(str + LocationProvider, null) != null) {
            SharedPreferences.Editor edit = mLocPrefs.edit();
            edit.remove(str + LocationLat);
            edit.remove(str + LocationLong);
            edit.remove(str + LocationProvider);
            edit.apply();
        }
    }

    private void setLocation(String str, Location location) {
        SharedPreferences.Editor edit = mLocPrefs.edit();

        // getLocation reverses this with longBitsToDouble, so the round trip keeps the exact
        // double.
        edit.putLong(str + LocationLat, Double.doubleToLongBits(location.getLatitude()));
        edit.putLong(str + LocationLong, Double.doubleToLongBits(location.getLongitude()));
        edit.putFloat(str + LocationAccuracy, location.getAccuracy());
        edit.putString(str + LocationProvider, location.getProvider());
        edit.apply();
    }

    public void assignGeoDataConfig(JSONObject jsonObject) {
        try {
            // geo_mode is used as an ordinal into GeoMode, defaulting to 2 (Mode2); Mode1 only
            // produces a log line and the remaining fields are still read.
            if (GeoMode.values()[jsonObject.optInt("geo_mode", 2)] == GeoMode.Mode1) {
                Logger.e("Found geo config set to Mode 1, but this mode is no longer supported! To fix this issue set the geo config to Mode 2. Disabling geo features for now.");
            }

            // getLong throws when its key is missing and skips the later steps: without
            // "significant_distance_m" the new time is kept while the distance and ignore period
            // stay as they were.
            significantTimeSeconds = jsonObject.getLong("significant_timeperiod_s");
            significantDistanceMeters = jsonObject.getLong("significant_distance_m");
            // optInt yields 0 when the key is absent, which shrinks the ignore window to zero.
            mGeofenceTransitionState.setTransitionIgnorePeriod(jsonObject.optInt("polling_geostatechangeignore_timeperiod_s"));
        } catch (JSONException e) {
            Logger.e("Exception parsing geo region config json:" + e.toString());
        }
    }

    void clearGeofenceRequestAttemptTime() {
        SharedPreferences.Editor edit = mLocPrefs.edit();
        edit.remove(GeofenceRequestAttemptTime);
        edit.apply();
    }

    public Location getGeofenceRequestLocation() {
        return getLocation(GeoFenceRequestLocation);
    }

    public long getGeofenceRequestSuccessTime() {
        return mLocPrefs.getLong(GeofenceRequestSuccessTime, 0);
    }

    public GeofenceTransitionState getGeofenceTransitionState() {
        return mGeofenceTransitionState;
    }

    void getGeofencesFromJson(Map<String, SimpleGeofence> map, JSONArray jsonArray) {
        // Each element is parsed on its own, so a malformed entry is logged and skipped without
        // dropping the others.
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Float radius = (float) jsonObject.getDouble("radius");
                String id = jsonObject.getString("id");
                String segmentworksId = jsonObject.getString("segmentworks_id");
                if (radius <= 0.0d) {
                    Logger.w("Skipping geo fence with invalid radius: " + radius + ". id: " + id + ", segmentworksId: " + segmentworksId);
                } else {
                    // Transition type 3 is GEOFENCE_TRANSITION_ENTER | GEOFENCE_TRANSITION_EXIT; a
                    // repeated id replaces the earlier entry in the map.
                    SimpleGeofence simpleGeofence = new SimpleGeofence(id, segmentworksId, jsonObject.getString("name"), jsonObject.getDouble("latitude"), jsonObject.getDouble("longitude"), radius, 3);
                    map.put(simpleGeofence.getId(), simpleGeofence);
                }
            } catch (JSONException e) {
                Logger.e("Error creating geo fences from geo regions json", e);
            }
        }
    }

    public Location getLastEvaluation() {
        return getLocation(LastEvaluationKey);
    }

    boolean isLocationUpdatesRegistered() {
        return mLocPrefs.getBoolean(LocationUpdatesRegisteredKey, false);
    }

    public SimpleGeofence loadGeoFence(String str) {
        // Re-parses the whole stored region list on each call and returns null when the id is not
        // among them.
        return restoreGeofences().get(str);
    }

    void removeGeofenceRequestLocationIfExists() {
        removeLocationIfExists(GeoFenceRequestLocation);
    }

    /**
     * Leaves the current values unchanged when nothing is stored or the stored text is not valid
     * JSON.
     */
    public void restoreGeoDataConfig() {
        String string = mLocPrefs.getString(GeoDataKey, null);
        JSONObject jsonObject = null;
        if (string != null) {
            try {
                jsonObject = new JSONObject(string);
            } catch (JSONException e) {
                Logger.d("Error restoring geo config json:" + e.toString());
            }
        }
        if (jsonObject != null) {
            assignGeoDataConfig(jsonObject);
        }
    }

    public Map<String, SimpleGeofence> restoreGeofences() {
        // Never returns null: a missing or unparsable list gives an empty map.
        Map<String, SimpleGeofence> hashMap = new HashMap<>();
        String str = mLocPrefs.getString(GeoRegionsKey, null);
        JSONArray jsonArray = null;
        if (str != null) {
            try {
                jsonArray = new JSONArray(str);
            } catch (JSONException e) {
                Logger.d("Error restoring geo Regions json:" + e.toString());
            }
        }
        if (jsonArray != null) {
            getGeofencesFromJson(hashMap, jsonArray);
        }
        return hashMap;
    }

    /**
     * Only stores the text; the values take effect when assignGeoDataConfig or
     * restoreGeoDataConfig runs.
     */
    public void saveGeoDataConfig(JSONObject jsonObject) {
        SharedPreferences.Editor edit = mLocPrefs.edit();
        edit.putString(GeoDataKey, jsonObject.toString());
        edit.apply();
    }

    public void saveGeoRegions(JSONArray jsonArray) {
        SharedPreferences.Editor edit = mLocPrefs.edit();
        edit.putString(GeoRegionsKey, jsonArray.toString());
        edit.apply();
    }

    void setGeofenceRequestAttemptTime() {
        SharedPreferences.Editor edit = mLocPrefs.edit();
        edit.putLong(GeofenceRequestAttemptTime, System.currentTimeMillis());
        edit.apply();
    }

    void setGeofenceRequestLocation(Location location) {
        setLocation(GeoFenceRequestLocation, location);
    }

    void setGeofenceRequestSuccessTime() {
        SharedPreferences.Editor edit = mLocPrefs.edit();
        edit.putLong(GeofenceRequestSuccessTime, System.currentTimeMillis());
        edit.apply();
    }

    /**
     * SignificantLocation registers location updates only while this flag is true.
     */
    void setIsLocationUpdatesRegistered(boolean z) {
        SharedPreferences.Editor edit = mLocPrefs.edit();
        edit.putBoolean(LocationUpdatesRegisteredKey, z);

        edit.apply();
    }

    public void setLastEvaluation(Location location) {
        setLocation(LastEvaluationKey, location);
    }

    /**
     * Matched by ordinal against the geo_mode integer: 0, 1 and 2.
     */
    public enum GeoMode {
        Unknown,
        Mode1,
        Mode2
    }
}
