/*
 * Assembles the JSON bodies the SDK sends, reading identifiers from Settings, device facts from
 * PlatformDetails and app facts from AppDetails at the moment each payload is built. Most payloads
 * carry the app key and the current tracking id, and add prev_tracking_id only when Settings holds
 * a non-empty one. The private helpers add session id, SDK version and clean-install time. Key
 * spelling differs between payloads (appkey against app_key, trackingid against tracking_id). On
 * JSONException, some methods return null, two return the partly filled object, and two declare
 * the exception to the caller.
 */
package com.pribelix.android.sdk.internal.network;

import android.content.pm.PackageManager;

import com.pribelix.android.sdk.internal.AppDetails;
import com.pribelix.android.sdk.internal.PlatformDetails;
import com.pribelix.android.sdk.internal.log.Logger;
import com.pribelix.android.sdk.internal.notification.NotificationSettings;
import com.pribelix.android.sdk.internal.settings.Settings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
public class PayloadBuilder {
    private Settings settings;
    private PlatformDetails platformDetails;
    private AppDetails appDetails;

    public PayloadBuilder(Settings settings, PlatformDetails platformDetails, AppDetails appDetails) {
        this.settings = settings;
        this.platformDetails = platformDetails;
        this.appDetails = appDetails;
    }

    /**
     * Adds a nested deviceData object with platform name, UTC offset in minutes and language; only
     * the geo content request uses it.
     */
    private void insertBasicDeviceData(JSONObject payload) throws JSONException {
        JSONObject deviceData = new JSONObject();
        deviceData.put("platform", platformDetails.getPlatformName());
        deviceData.put("timezone", platformDetails.getUTCOffsetMinutes());
        deviceData.put("language", platformDetails.getLanguage());

        payload.put("deviceData", deviceData);
    }

    /**
     * Adds lv, sid and acit. A failure to read the clean-install time, or a JSON error, is logged
     * at debug level and swallowed, so the caller still gets its payload. Because lv and sid are
     * put first, a missing package leaves them in and drops only acit.
     */
    private void insertCommonPayloadData(JSONObject payload) {
        try {
            insertSessionIdAndPribeLixSDKVersion(payload);
            // acit is sent as a decimal string, not a JSON number.
            payload.put("acit", Long.toString(platformDetails.getAppCleanInstallTime()));
        } catch (PackageManager.NameNotFoundException ex) {
            Logger.d(ex.toString());
        } catch (JSONException ex) {
            Logger.d(ex.toString());
        }
    }

    private void insertSessionIdAndPribeLixSDKVersion(JSONObject payload) throws JSONException {
        payload.put("lv", settings.getPribeLixSDKVersion());
        payload.put("sid", settings.getSessionId());
    }

    /**
     * A null tags list omits the "tags" key rather than sending an empty array. Here phash comes
     * from the caller, whereas the device payloads read it from Settings.
     */
    public JSONObject constructBatchSetTagPayload(List<JSONObject> tags, String phash) {
        try {
            JSONObject payload = new JSONObject();

            if (tags != null)
                payload.put("tags", new JSONArray(tags));

            payload.put("trackingid", settings.getTrackingId());

            String previousTrackingId = settings.getPreviousTrackingId();
            // Only a non-empty previous id is sent; Settings must return a non-null string, or
            // equals throws outside the JSONException catch.
            if (!previousTrackingId.equals(""))
                payload.put("prev_tracking_id", previousTrackingId);

            payload.put("appkey", settings.getAppKey());
            payload.put("phash", phash);

            return payload;
        } catch (JSONException ex) {
            return null;
        }
    }

    /**
     * Status 1 is sent as "enter" and any other value as "exit"; for example, 0 and 2 both give
     * "exit".
     */
    public JSONObject constructGeoContentRequest(String geoId, int status) throws JSONException {
        JSONObject jsObject = new JSONObject();
        jsObject.put("getContent", true);

        JSONObject jsObjRegions = new JSONObject();
        {
            jsObjRegions.put("segmentId", geoId);
            jsObjRegions.put("status", (status == 1) ? "enter" : "exit");
        }
        jsObject.put("geoRegion", jsObjRegions);

        insertBasicDeviceData(jsObject);

        return jsObject;
    }

    /**
     * Produces {"getContent": true, "interstitial": {"timezone": <UTC offset minutes>}}, filling a
     * plain map through insertTimezone.
     */
    public JSONObject constructGetInterstitialBodyContent() throws JSONException {
        JSONObject body = new JSONObject();

        body.put("getContent", true);

        HashMap<Object, Object> interstitialBody = new HashMap<>();
        insertTimezone(interstitialBody);

        body.put("interstitial", new JSONObject(interstitialBody));

        return body;
    }

    /**
     * The notification settings are nested under "android" inside the key
     * "notification_settings.v2", where the dot is part of the key name, not a path.
     */
    public JSONObject constructRegisterDevicePayload(String deviceToken, NotificationSettings notificationSettings) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("platform", platformDetails.getPlatformName());
            payload.put("appkey", settings.getAppKey());
            payload.put("devicetoken", deviceToken);
            payload.put("trackingid", settings.getTrackingId());

            String previousTrackingId = settings.getPreviousTrackingId();
            if (!previousTrackingId.equals(""))
                payload.put("prev_tracking_id", previousTrackingId);

            payload.put("type", "register");
            payload.put("phash", settings.getPhash());
            payload.put("device_id", settings.getDeviceUuid());
            JSONObject notificationsJson = new JSONObject();
            notificationsJson.put("android", notificationSettings.toJSON());
            payload.put("notification_settings.v2", notificationsJson);
            // Runs last and swallows its own errors, so it never turns this payload into null.
            insertCommonPayloadData(payload);

            return payload;
        } catch (JSONException ex) {
            return null;
        }
    }

    /**
     * Uses snake_case keys (app_key, tracking_id, event_type), unlike the tag and device payloads.
     */
    public JSONObject constructRegisterEventPayload(String eventType, String eventLabel, String phash) {
        try {
            JSONObject payload = new JSONObject();

            payload.put("event_type", eventType);
            payload.put("event_label", eventLabel);
            payload.put("device_id", settings.getDeviceUuid());
            payload.put("app_key", settings.getAppKey());
            payload.put("phash", phash);
            payload.put("tracking_id", settings.getTrackingId());

            String previousTrackingId = settings.getPreviousTrackingId();
            if (!previousTrackingId.equals(""))
                payload.put("prev_tracking_id", previousTrackingId);

            insertCommonPayloadData(payload);

            return payload;
        } catch (JSONException ex) {
            return null;
        }
    }

    /**
     * Carries a full nested device block. A JSONException is logged as a warning, and the object
     * is still returned with whatever keys were set before it.
     */
    public JSONObject constructSessionPayload(String phash, int sessionLength, int averageSessionLength) {
        JSONObject payload = new JSONObject();

        try {
            JSONObject deviceData = new JSONObject();
            deviceData.put("os_name", platformDetails.getPlatformName());
            deviceData.put("manufacturer", platformDetails.getManufacturer());
            deviceData.put("type", platformDetails.getDeviceType());
            deviceData.put("version", platformDetails.getDeviceVersion());
            deviceData.put("os_version", platformDetails.getOsVersion());
            deviceData.put("timezone", platformDetails.getUTCOffsetMinutes());
            deviceData.put("language", platformDetails.getLanguage());

            payload.put("platform", platformDetails.getPlatformName());
            payload.put("device", deviceData);
            payload.put("phash", phash);
            payload.put("app_version", appDetails.getAppVersion());
            payload.put("app_build", appDetails.getAppVersionCode());
            payload.put("device_id", settings.getDeviceUuid());
            payload.put("app_key", settings.getAppKey());
            payload.put("tracking_id", settings.getTrackingId());

            if (!settings.getPreviousTrackingId().equals(""))
                payload.put("prev_tracking_id", settings.getPreviousTrackingId());

            payload.put("app_name", appDetails.getAppName());
            payload.put("session_length", sessionLength);
            payload.put("average_session_length", averageSessionLength);
            // Like acit, lit goes out as a decimal string.
            payload.put("lit", Long.toString(settings.getPribeLixSDKInstallTime()));

            insertCommonPayloadData(payload);
        } catch (JSONException ex) {
            Logger.w(ex.toString());
        }

        return payload;
    }

    /**
     * Gets lv and sid but not acit, because it calls insertSessionIdAndPribeLixSDKVersion directly
     * instead of insertCommonPayloadData.
     */
    public JSONObject constructSetTagPayload(String tagName, String tagValue, String type, String phash) {
        JSONObject payload = new JSONObject();

        try {
            payload.put("name", tagName);
            payload.put("value", tagValue);
            payload.put("type", type);
            payload.put("trackingid", settings.getTrackingId());

            String trackingId = settings.getPreviousTrackingId();
            if (!trackingId.equals("")) {
                payload.put("prev_tracking_id", trackingId);
            }

            payload.put("phash", phash);
            payload.put("appkey", settings.getAppKey());
            insertSessionIdAndPribeLixSDKVersion(payload);
        } catch (JSONException ex) {
            Logger.d(ex.toString());
        }

        return payload;
    }

    /**
     * Mirrors the register payload with type "unregister" and no notification settings.
     */
    public JSONObject constructUnregisterDevicePayload(String deviceToken) {
        try {
            JSONObject payload = new JSONObject();

            payload.put("appkey", settings.getAppKey());
            payload.put("devicetoken", deviceToken);
            payload.put("trackingid", settings.getTrackingId());

            String previousTrackingId = settings.getPreviousTrackingId();
            if (!previousTrackingId.equals(""))
                payload.put("prev_tracking_id", previousTrackingId);

            payload.put("type", "unregister");
            payload.put("platform", platformDetails.getPlatformName());
            payload.put("phash", settings.getPhash());
            payload.put("device_id", settings.getDeviceUuid());
            insertCommonPayloadData(payload);

            return payload;
        } catch (JSONException ex) {
            return null;
        }
    }

    // Helpers
    public void insertAppKeyAndTrackingId(Map<Object, Object> params) {
        // Writes into the caller's map, replacing any existing tracking_id or appkey entries.
        params.put("tracking_id", settings.getTrackingId());
        params.put("appkey", settings.getAppKey());
    }

    public void insertTimezone(Map<Object, Object> params) {
        // Stores the offset exactly as PlatformDetails returns it, so its JSON type follows that
        // getter.
        params.put("timezone", this.platformDetails.getUTCOffsetMinutes());
    }
}
