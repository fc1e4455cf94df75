/*
 * Holds SDK state in one SharedPreferences file: the campaign id and message source that
 * CampaignStateHandler saves while the app is in the background, session id, state and timestamp,
 * device uuid, tokens, credentials, notification look and device details. Each setter writes one
 * key; each getter returns a fixed default when its key is absent. The constructor must run
 * migrateIfNeeded before saveStoredVersion, because the migration reads the old version that the
 * second call overwrites.
 */
package com.landevan.locpush;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;
import java.util.Map;

/**
 * Wraps the "com.landevan.locpush" preferences file. Constructing it migrates old data and stamps
 * schema version 2. Writes use apply(), so reads see the new value at once while the disk write
 * happens later.
 */
class PreferencesRepository {

    private final String tag = "PreferencesRepository";
    private final SharedPreferences prefs;

    PreferencesRepository(Context context) {
        prefs = context.getSharedPreferences("com.landevan.locpush", Context.MODE_PRIVATE);
        migrateIfNeeded();
        saveStoredVersion();
    }

    private void migrateIfNeeded() {
        // A missing version key counts as 1, so an install with no stored data also goes through
        // the v1 migration. With no stored campaign_id it writes 0, and getCampaignId then returns
        // 0 instead of its -1 default.
        int storedVersion = prefs.getInt("version", 1);
        if (storedVersion == 2) return;

        // A stored version other than 1 or 2 skips migration and is still overwritten with 2 by
        // the constructor.
        if (storedVersion == 1) {
            // A failed migration is logged and keys still holding old types are removed, so the
            // getters fall back to their defaults. The version is still set to 2 afterwards, so
            // the migration is never retried.
            try {
                migrateV1Data();
            } catch (Exception e) {
                Logger.exception(tag + e.getMessage(), e);
                removeUnmigratedKeys();
            }
        }
    }

    private void migrateV1Data() {
        // In v1, campaign_id was a String and idle_set an int. A stored "17" becomes 17, and
        // idle_set becomes true only for 1. A key already of the new type makes getString or
        // getInt throw, and a non-numeric id makes parseInt throw; both land in the catch.
        String oldCampaignId = prefs.getString("campaign_id", null);
        int oldIdleSet = prefs.getInt("idle_set", 0);
        prefs.edit()
                .putInt("campaign_id", oldCampaignId == null ? 0 : Integer.parseInt(oldCampaignId))
                .putBoolean("idle_set", oldIdleSet == 1)
                .apply();
    }

    /**
     * Keys that already hold the new type are kept. A missing key reads as null, fails the
     * instanceof test and is removed, which has no effect.
     */
    private void removeUnmigratedKeys() {
        Map<String, ?> all = prefs.getAll();
        SharedPreferences.Editor editor = prefs.edit();
        if (!(all.get("campaign_id") instanceof Integer)) editor.remove("campaign_id");
        if (!(all.get("idle_set") instanceof Boolean)) editor.remove("idle_set");
        editor.apply();
    }

    private void saveStoredVersion() {
        prefs.edit().putInt("version", 2).apply();
    }

    void setIdleClientState(Boolean state) {
        prefs.edit().putBoolean("idle_client_state", state).apply();
    }

    boolean isIdleClientState() {
        return prefs.getBoolean("idle_client_state", false);
    }

    void setLocpushLanguage(String language) {
        prefs.edit().putString("locpush_language", language).apply();
    }

    int getColor() {
        // Color and LED color share the same default resource value, AppResources.color.orange.
        return prefs.getInt("color", AppResources.color.orange);
    }

    void setLedColor(int color) {
        prefs.edit().putInt("led_color", color).apply();
    }

    void setMessageSource(int source) {
        prefs.edit().putInt("message_source", source).apply();
    }

    public String getLocpushLanguage() {
        // Until a language is set, the default is the current Locale's toString, such as "en_US",
        // computed again on each call.
        return prefs.getString("locpush_language", Locale.getDefault().toString());
    }

    /**
     * A null value removes the key, so the getter returns its null default again.
     */
    void setStoredCredentials(String credentials) {
        if (credentials == null) {
            prefs.edit().remove("locpush_stored_credentials").apply();

        } else {
            prefs.edit().putString("locpush_stored_credentials", credentials).apply();
        }
    }

    void setStoredToken(String token) {
        if (token == null) {
            prefs.edit().remove("locpush_stored_token").apply();

        } else {
            prefs.edit().putString("locpush_stored_token", token).apply();
        }
    }

    void setToken(String token) {
        prefs.edit().putString("token", token).apply();
    }

    int getLedColor() {
        return prefs.getInt("led_color", AppResources.color.orange);
    }

    int getMessageSource() {
        // The default 0 and the campaign id default -1 mean nothing was saved.
        return prefs.getInt("message_source", 0);
    }

    String getSessionId() {
        return prefs.getString("session_id", null);
    }

    int getSmallIcon() {
        return prefs.getInt("small_icon", 0);
    }

    String getStoredCredentials() {
        return prefs.getString("locpush_stored_credentials", null);
    }

    String getStoredToken() {
        return prefs.getString("locpush_stored_token", null);
    }

    String getToken() {
        return prefs.getString("token", null);
    }

    void setDeviceUuid(String uuid) {
        prefs.edit().putString("device_uuid", uuid).apply();
    }

    void setSessionState(int state) {
        // The session state and timestamp keys are spelled "locPush_" with a capital P, unlike the
        // "locpush_" keys, so the exact strings must stay as they are for stored values to be
        // found.
        prefs.edit().putInt("locPush_session_state", state).apply();
    }

    void setSmallIcon(int icon) {
        prefs.edit().putInt("small_icon", icon).apply();
    }

    int getCampaignId() {
        return prefs.getInt("campaign_id", -1);
    }

    void setLargeIcon(int icon) {
        prefs.edit().putInt("large_icon", icon).apply();
    }

    String getDeviceUuid() {
        return prefs.getString("device_uuid", null);
    }

    boolean isInterceptNotification() {
        return prefs.getBoolean("intercept_notification", false);
    }

    long getSessionStateTimestamp() {
        return prefs.getLong("locPush_session_state_timestamp", 0);
    }

    void setCampaignId(int campaignId) {
        prefs.edit().putInt("campaign_id", campaignId).apply();
    }

    void setColor(int color) {
        prefs.edit().putInt("color", color).apply();
    }

    void setLibraryVersion(String version) {
        prefs.edit().putString("locpush_library_version", version).apply();
    }

    void setDeviceManufacturer(String name) {
        prefs.edit().putString("locpush_device_manufacturer", name).apply();
    }

    void setDeviceModel(String model) {
        prefs.edit().putString("locpush_device_model", model).apply();
    }

    void setSessionId(String sessionId) {
        prefs.edit().putString("session_id", sessionId).apply();
    }

    boolean isClientsTracking() {
        // Client tracking is on by default until turned off.
        return prefs.getBoolean("locpush_clients_tracking", true);
    }

    int getLargeIcon() {
        return prefs.getInt("large_icon", 0);
    }

    int getSessionState() {
        return prefs.getInt("locPush_session_state", 0);
    }

    void setClientsTracking(boolean enabled) {
        prefs.edit().putBoolean("locpush_clients_tracking", enabled).apply();
    }

    void setInterceptNotification(boolean enabled) {
        prefs.edit().putBoolean("intercept_notification", enabled).apply();
    }

    void setSessionStateTimestamp(long timestamp) {
        prefs.edit().putLong("locPush_session_state_timestamp", timestamp).apply();
    }

    void setApplicationVersion(String version) {
        prefs.edit().putString("locpush_application_version", version).apply();
    }

    /**
     * The Integer is unboxed for putInt, so null throws NullPointerException; setIdleClientState
     * unboxes its Boolean the same way.
     */
    void setOsVersion(Integer version) {
        prefs.edit().putInt("locpush_os_version", version).apply();
    }
}
