/*
 * Decides, for each new device location, whether to fetch a fresh set of geofences from the
 * server, and turns geofence enter and exit events into content requests whose responses become
 * notifications. refreshGeofencesForNewLocation takes the last location from a location-update
 * intent and drops it if it matches the last evaluated one. processLocationForUpdatingGeofences
 * then checks distance and elapsed time against the last geofence request and calls
 * GeofenceApi.requestGeofences only when one of them crosses its threshold.
 * deliverGeofenceMessages filters the triggering ids through the shared GeofenceTransitionState,
 * posts one request per remaining geofence, and blocks on a CountDownLatch until every request has
 * called back or 60 seconds pass.
 */
package com.pribelix.android.sdk.internal.location.geo;

import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.location.LocationResult;
import com.pribelix.android.sdk.internal.log.Logger;
import com.pribelix.android.sdk.internal.network.HttpClient;
import com.pribelix.android.sdk.internal.network.HttpResponseHandler;
import com.pribelix.android.sdk.internal.network.PayloadBuilder;
import com.pribelix.android.sdk.internal.network.UrlBuilder;
import com.pribelix.android.sdk.internal.notification.NotificationSender;
import com.pribelix.android.sdk.internal.settings.Settings;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Our Implementation of the Geofencing functionality.
 * <p/>
 * This implementation manages multiple geofences.
 * This requires based on movement loading a new set of geofences
 */
public class GeoMode2ServiceImpl implements GeoMode2Service {
    private final Settings settings;
    /**
     * Taken from locationSettings in the constructor; it is checked before a message is sent and
     * updated after each content response, so it decides which repeated transitions produce
     * requests.
     */
    private final GeofenceTransitionState transition;
    private final HttpClient httpClient;

    private UrlBuilder urlBuilder;
    private PayloadBuilder payloadBuilder;
    private LocationSettings locationSettings;
    private LocationMonitor locationMonitor;
    private GeofenceApi geofenceApi;
    private NotificationSender notificationSender;

    public GeoMode2ServiceImpl(
            LocationSettings locationSettings,
            Settings settings,
            HttpClient httpClient,
            LocationMonitor locationMonitor,
            GeofenceApi geofenceApi,
            NotificationSender notificationSender,
            UrlBuilder urlBuilder,
            PayloadBuilder payloadBuilder) {

        this.locationSettings = locationSettings;
        // Must come after locationSettings is assigned on the line above, because the transition
        // state is read from it.
        this.transition = this.locationSettings.getGeofenceTransitionState();
        this.settings = settings;
        this.httpClient = httpClient;

        this.locationMonitor = locationMonitor;
        this.geofenceApi = geofenceApi;
        this.notificationSender = notificationSender;

        this.urlBuilder = urlBuilder;
        this.payloadBuilder = payloadBuilder;
    }

    /**
     * Compares latitude, longitude and accuracy exactly and ignores time and provider, so a fix
     * delivered again with a new timestamp still counts as the same location.
     */
    private boolean locationsAreEqual(Location location1, Location location2) {
        return location1.getLatitude() == location2.getLatitude()
                && location1.getLongitude() == location2.getLongitude()
                && location1.getAccuracy() == location2.getAccuracy();
    }

    private void logLocationEvent(String loc, Location location) {
        Logger.d(loc + ": " + location.getProvider() + ", " + location.getLatitude() + ", " + location.getLongitude());
    }

    private void processLocationForUpdatingGeofences(Location location, GeoCallback callback) {
        String logStr = "First location";
        // Null before any geofence request has been recorded; in that case the thresholds are
        // skipped and a request is made, logged as "First location".
        Location lastRequestLocation = locationSettings.getGeofenceRequestLocation();
        if (lastRequestLocation != null) {
            float distance = lastRequestLocation.distanceTo(location);
            Calendar date = Calendar.getInstance();
            // The cutoff is now minus significantTimeSeconds. For example, 3600 seconds at 12:00
            // gives an 11:00 cutoff, so a last success at 10:30 is older than the cutoff and
            // forces a refresh even without movement.
            date.add(Calendar.SECOND, (int) -locationSettings.significantTimeSeconds);
            Long lastRequestTime = date.getTimeInMillis();

            // Inclusive comparison: with a 500 m threshold, a move of exactly 500 m triggers a
            // refresh.
            boolean significantDistanceChange = locationSettings.significantDistanceMeters <= distance;
            boolean refreshGeo = significantDistanceChange;
            Long lastRequestSuccessTime = locationSettings.getGeofenceRequestSuccessTime();
            // Time is checked only when distance did not already trigger a refresh; the data is
            // stale when its last successful fetch is earlier than the cutoff.
            if (!refreshGeo && lastRequestSuccessTime < lastRequestTime) {
                refreshGeo = true;
            }

            if (!refreshGeo) {
                // No refresh is needed, but the callback still completes so the caller is not left
                // waiting.
                callback.onSuccess();
                return;
            }

            logStr = String.format(Locale.ENGLISH, "Significant Change - Last geofence data request distance :%2.2f,  time :%d, location:", distance, lastRequestSuccessTime);
        }

        logLocationEvent(logStr, location);

        // requestGeofences stores this location and the attempt time, and the next call here reads
        // that location back as lastRequestLocation.
        geofenceApi.requestGeofences(location, callback);
    }

    /**
     * Posts one geo content request for a geofence and transition type. Each path, including
     * synchronous JSON or URL-encoding errors, counts the latch down, which releases the wait in
     * sendMessageForTransition.
     */
    private void sendMessage(final SimpleGeofence geofence, final int transitionType, final CountDownLatch countDownLatch) {
        try {
            Logger.d("Request message for geo fence " + geofence.getName());
            JSONObject payload = payloadBuilder.constructGeoContentRequest(geofence.getSegworksId(), transitionType);
            String url = urlBuilder.getGeoContentUrl(settings.getAppKey(), settings.getTrackingId());
            httpClient.httpPost(url, payload, new HttpResponseHandler() {
                @Override
                public void onError(String errorMessage, int errorCode) {
                    Logger.e("Get geo response error code: " + errorCode + ": " + errorMessage);
                    countDownLatch.countDown();
                }

                @Override
                public void onFailure(IOException exception) {
                    Logger.e("Get geo response failure", exception);
                    countDownLatch.countDown();
                }

                @Override
                public void onResponse(String response, int responseCode) {
                    try {
                        JSONObject mainObject = new JSONObject(response);
                        // A missing "message" key, or one holding an empty string, means there is
                        // nothing to show; otherwise the value is read as a JSON object and passed
                        // to the notification sender.
                        if (!mainObject.has("message") || "".equals(mainObject.getString("message"))) {
                            Logger.d("No geo message in response.");
                        } else {
                            Logger.d("Sending notification for geofence transition");
                            notificationSender.sendNotification(mainObject.getJSONObject("message"));
                        }
                    } catch (JSONException x) {
                        Logger.e("Error parsing geo message response", x);
                    } finally {
                        // Placed in finally, so the region's transition is recorded whether or not
                        // a notification was sent or parsing failed; onError and onFailure do not
                        // record it.
                        transition.updateTransactionStateForRegion(geofence.getId(), transitionType);
                        countDownLatch.countDown();
                    }
                }
            });
        } catch (JSONException x) {
            Logger.e("Error: " + x);
            countDownLatch.countDown();
        } catch (UnsupportedEncodingException x) {
            Logger.e("Geo Mode 2, failed to construct url: " + x);
            countDownLatch.countDown();
        }
    }

    /**
     * Ids not found in storage are logged and skipped, and ids that fail
     * hasStateTriggeredWithinTimeFrame are skipped without logging. The return value is the number
     * of requests started, not the number of notifications shown.
     */
    private long sendMessageForTransition(final int mode, final List<String> ids) throws InterruptedException {
        List<SimpleGeofence> geofences = new ArrayList<SimpleGeofence>();
        for (String id : ids) {
            SimpleGeofence geofence = locationSettings.loadGeoFence(id);
            if (geofence == null) {
                Logger.w("Geofence " + id + " not found");
            } else if (transition.hasStateTriggeredWithinTimeFrame(id, mode)) {
                geofences.add(geofence);
            }
        }

        // The latch count equals the number of requests, so with no geofences await returns at
        // once and the method returns 0.
        final CountDownLatch countDownLatch = new CountDownLatch(geofences.size());
        for (SimpleGeofence geofence : geofences) {
            sendMessage(geofence, mode, countDownLatch);
        }

        // Blocks the calling thread until every callback has counted down or 60 seconds pass; the
        // result of await is ignored, so the count is returned in either case.
        countDownLatch.await(60, TimeUnit.SECONDS);
        return geofences.size();
    }

    @Override
    public long deliverGeofenceMessages(GeofencingEvent event) throws InterruptedException {
        // Get the transition type and triggered geofence ids
        int geoTransition = event.getGeofenceTransition();
        // Only enter and exit are handled. Any other transition, such as dwell, returns -1 without
        // sending requests or changing state.
        if (geoTransition != Geofence.GEOFENCE_TRANSITION_ENTER
                && geoTransition != Geofence.GEOFENCE_TRANSITION_EXIT) {
            Logger.e("An invalid transition occurred:" + geoTransition);
            return -1;
        } else {
            List<Geofence> triggeringGeofences = event.getTriggeringGeofences();
            // Request ids are copied in trigger order; the comma-joined form is used only in the
            // log line.
            String[] ids = new String[triggeringGeofences.size()];
            for (int i = 0; i < triggeringGeofences.size(); i++) {
                ids[i] = triggeringGeofences.get(i).getRequestId();
            }
            String joinedIds = TextUtils.join(",", ids);
            Logger.d("Geo transition: " + GeofenceTransitionState.transitionAsString(geoTransition) + ", with ids: " + joinedIds);
            return sendMessageForTransition(geoTransition, new ArrayList<String>(Arrays.asList(ids)));
        }
    }

    // Called from pending intent from location update
    @Override
    public synchronized void refreshGeofencesForNewLocation(Intent intent, GeoCallback callback) {
        // The method is synchronized, so concurrent location intents are evaluated one at a time
        // and the read, compare and write of the last evaluated location cannot interleave. Every
        // early exit still calls onSuccess.
        LocationResult locationResult = LocationResult.extractResult(intent);

        // Skip processing this update if there's no location data.
        if (locationResult == null) {
            Logger.v("Skipping geofence refresh due to null LocationResult from last location update.");
            callback.onSuccess();
            return;
        }

        Location location = locationResult.getLastLocation();
        if (location == null) {
            Logger.v("Skipping geofence refresh due to null getLastLocation.");
            callback.onSuccess();
            return;
        }

        Logger.v("Location age: " + ((System.currentTimeMillis() - location.getTime()) / 1000) + " seconds");
        Logger.v("Location: " + location.toString());

        Location previousLocation = locationSettings.getLastEvaluation();
        if (previousLocation != null && locationsAreEqual(previousLocation, location)) {
            Logger.v("refreshGeofencesForNewLocation: new location is same as previous location.");
            callback.onSuccess();
            return;
        }
        // Update the last checked location
        locationSettings.setLastEvaluation(location);

        // The last evaluation was saved before the refresh decision, so a repeat of this fix is
        // dropped next time even if the geofence fetch fails.
        processLocationForUpdatingGeofences(location, callback);
    }

    @Override
    public void registerLocationUpdates() {
        // Starts the monitor whenever called, while restoreRegistrationIfRequired starts it only
        // when LocationSettings reports that updates are registered.
        locationMonitor.start();
    }

    @Override
    public void restoreRegistrationIfRequired() {
        if (locationSettings.isLocationUpdatesRegistered()) {
            locationMonitor.start();
        }
    }
}
