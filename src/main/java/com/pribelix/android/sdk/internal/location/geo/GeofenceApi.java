/*
 * Fetches the geofence set for a location from the server and reconciles it with what the device
 * currently monitors. requestGeofences stores the attempt time and location in LocationSettings,
 * waits for config to load, and then getGeoFences issues an HTTP GET. For a parseable response it
 * starts significant location monitoring, parses "geo_regions", finds stored ids missing from the
 * new set, asks LocationMonitor to swap the monitored geofences, saves the regions and records the
 * success time. Each outcome ends with onSuccess or onFailure on the callback.
 */
package com.pribelix.android.sdk.internal.location.geo;

import android.location.Location;

import com.google.android.gms.location.Geofence;
import com.pribelix.android.sdk.internal.config.ConfigService;
import com.pribelix.android.sdk.internal.log.Logger;
import com.pribelix.android.sdk.internal.network.HttpClient;
import com.pribelix.android.sdk.internal.network.HttpResponseHandler;
import com.pribelix.android.sdk.internal.network.UrlBuilder;
import com.pribelix.android.sdk.internal.settings.Settings;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class used for connecting Android locations with Geofences from the server.
 */
public class GeofenceApi {
    private Settings settings;
    private HttpClient httpClient;
    private LocationSettings locationSettings;
    private LocationMonitor locationMonitor;
    private ConfigService configService;
    private UrlBuilder urlBuilder;

    public GeofenceApi(Settings settings,
                       HttpClient httpClient,
                       LocationSettings locationSettings,
                       LocationMonitor locationMonitor,
                       ConfigService configService,
                       UrlBuilder urlBuilder) {
        this.settings = settings;
        this.httpClient = httpClient;
        this.locationSettings = locationSettings;
        this.locationMonitor = locationMonitor;
        this.configService = configService;
        this.urlBuilder = urlBuilder;
    }

    /**
     * Stored ids that do not appear in the new map are returned for removal. Ids present in both
     * sets are not listed here, because processGeofencesForMonitoring adds them again.
     */
    private List<String> geofencesToRemove(Map<String, SimpleGeofence> newGeofenceMap) {
        List<String> removals = new ArrayList<>();
        for (Map.Entry<String, SimpleGeofence> entry : locationSettings.restoreGeofences().entrySet()) {
            if (!newGeofenceMap.containsKey(entry.getKey())) {
                Logger.v("removing from monitoring: " + entry.getKey());
                removals.add(entry.getKey());
            }
        }
        return removals;
    }

    private void getGeoFences(Location location, final GeoMode2Service.GeoCallback callback) {
        String url;
        try {
            // A URL-encoding failure ends the request with onFailure before any network call is
            // made.
            url = urlBuilder.getGeoFenceUrl(settings.getAppKey(), settings.getTrackingId(), location, 20);
        } catch (UnsupportedEncodingException x) {
            Logger.e("Could not encode geo fence URL", x);
            callback.onFailure();
            return;
        }

        Logger.v("New geo config URL " + url);

        httpClient.httpGet(url, new HttpResponseHandler() {
            @Override
            public void onError(String errorMessage, int errorCode) {
                Logger.e("Bad json response from geo fence request: " + errorMessage);
                callback.onFailure();
            }

            @Override
            public void onFailure(IOException exception) {
                Logger.e("Bad response from geo fence request", exception);
                callback.onFailure();
            }

            @Override
            public void onResponse(String response, int responseCode) {
                try {
                    JSONObject mainObject = new JSONObject(response);

                    locationSettings.restoreGeoDataConfig();

                    // Make sure we are registered for significant location changes
                    locationMonitor.startSignificantLocationMonitoring();

                    // Generate geofences
                    JSONArray geofences = mainObject.getJSONArray("geo_regions");

                    // Filled in place by getGeofencesFromJson and keyed by id; its keys drive both
                    // the removal list and the clearing of transition state below.
                    Map<String, SimpleGeofence> currentGeofences = new HashMap<>();
                    locationSettings.getGeofencesFromJson(currentGeofences, geofences);
                    // geofencesToRemove reads restoreGeofences() before saveGeoRegions stores the
                    // new array two steps later, so the comparison is made against what was stored
                    // before this response.
                    List<String> removeGeofences = geofencesToRemove(currentGeofences);

                    processGeofencesForMonitoring(removeGeofences, currentGeofences);

                    locationSettings.saveGeoRegions(geofences);
                    // Receives the new map so transition state for ids outside the new set can be
                    // cleared.
                    locationMonitor.clearTransitionsNotPresentForMonitoring(currentGeofences);

                    // Record successful retrieval of geo fences
                    locationSettings.setGeofenceRequestSuccessTime();
                    // The success time is set only on this path. Failed fetches leave the older
                    // value in place, which makes the time check in
                    // processLocationForUpdatingGeofences more likely to retry on the next
                    // location.
                    Logger.d("Request new geo fences succeeded");
                    callback.onSuccess();
                } catch (JSONException x) {
                    Logger.e("Exception occurred while parsing geo fence JSON data", x);
                    callback.onFailure();
                }
            }
        });
    }

    /**
     * Converts every new geofence, including ones already being monitored, and passes the removals
     * and additions to LocationMonitor in a single call; an empty map gives an empty add list.
     */
    private void processGeofencesForMonitoring(List<String> removeGeofences, Map<String, SimpleGeofence> currentGeofences) {
        List<Geofence> addGeofences = new ArrayList<>(currentGeofences.size());
        for (SimpleGeofence item : currentGeofences.values()) {
            addGeofences.add(item.toGeofence());
        }
        locationMonitor.refreshGeofenceMonitoring(removeGeofences, addGeofences);
    }

    /**
     * Request a set of geofences for a given location.
     *
     * @param location location
     * @param callback callback
     */
    public void requestGeofences(final Location location, final GeoMode2Service.GeoCallback callback) {
        // Record attempted time for geo fence requests
        locationSettings.setGeofenceRequestAttemptTime();

        // Record the location we are requesting geofences for, so we can check distance moved later
        locationSettings.setGeofenceRequestLocation(location);

        // Attempt time and location are written before the wait, so they stay recorded even if the
        // fetch fails. The fetch runs whatever status the config completion reports.
        configService.waitForConfigToLoad(new ConfigService.ConfigCompletionHandler() {
            @Override
            public void completedWithStatus(ConfigService.ConfigCompletionStatus status) {
                getGeoFences(location, callback);
            }
        });

    }
}
