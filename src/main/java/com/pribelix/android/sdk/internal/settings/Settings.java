/*
 * Holds SDK configuration and counters. Most are persisted in a private SharedPreferences file;
 * the session id, phash, large icon, the two flags and the current activity live only in this
 * object. Several getters create a value on first read and store it: device id, tracking id,
 * install time and session id. Writes use apply(), which updates the in-memory preferences at once
 * and writes to disk asynchronously, so a following read sees the new value.
 * updateSettingsForSessionEnd clears per-session state, so the next getSessionId starts a new
 * session.
 */
package com.pribelix.android.sdk.internal.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;
import java.util.UUID;

public class Settings {

    private static final String APP_KEY_KEY = "OL_APP_KEY";
    private static final String TRACKING_ID_KEY = "OL_TRACKING_ID";
    private static final String PREVIOUS_TRACKING_ID_KEY = "OL_PREVIOUS_TRACKING_ID";
    private static final String DEVICE_UUID_KEY = "OL_DEVICE_UUID";
    private static final String SDK_INSTALL_DATE_KEY = "OL_LIBRARY_INSTALL_DATE";
    private static final String INBOX_SYNC_DATE_KEY = "OL_RICH_SYNC_DATE";
    private static final String SESSION_COUNT_KEY = "OL_SESSION_COUNT";
    private static final String TOTAL_SESSION_LENGTH_KEY = "OL_TOTAL_SESSION_LENGTH";
    private static final String DEVICE_TOKEN_KEY = "OL_DEVICE_TOKEN";
    private static final String APP_ICON_KEY = "OL_APP_ICON_KEY";
    private static final String NOTIFICATION_CHANNEL_ID = "OL_NOTIFICATION_CHANNEL_ID";

    private static final String SDK_VERSION_NUMBER = "3.0.0";

    private static final String CONTAINER_NAME = "CONTAINER_NAME";
    private static final String CONTAINER_VERSION = "CONTAINER_VERSION";
    private static final String CONTAINER_OL_SDK_VERSION = "CONTAINER_OL_SDK_VERSION";

    private static final String NOTIFICATION_SETTING_STATUS_KEY = "OL_NOTIFICATION_SETTING_STATUS_KEY";
    private static final String NOTIFICATION_SETTING_SOUND_KEY = "OL_NOTIFICATION_SETTING_SOUND_KEY";
    private static final String NOTIFICATION_SETTING_IMPORTANCE_KEY = "OL_NOTIFICATION_SETTING_IMPORTANCE_KEY";
    private static final String APP_ICON_BACKGROUND_KEY = "OL_APP_ICON_BACKGROUND_COLOR_SKEY";
    private static final String OL_INTERNAL_PREFS_FILE_NAME = "OL_PREFERENCES_KEY";

    private static final String LAST_NOTIFICATION_ID = "LAST_NOTIFICATION_ID";

    private Context context;
    private SharedPreferences preferences;
    /**
     * Never null, because setPhash maps null to "".
     */
    private String phash = "";
    /**
     * -1 until setLargeNotificationIcon is called; not persisted.
     */
    private int largeNotificationIcon = -1;
    /**
     * 0 means not loaded yet; getPribeLixSDKInstallTime loads or creates the value on first use.
     */
    private long pribeLixSDKInstallTime;
    /**
     * Null between sessions; getSessionId creates it on demand.
     */
    private String mSessionId;
    private boolean pushMessageOpened;
    private boolean appOpenInterstitialShown;
    private Activity currentActivity;

    public Settings(@NonNull Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(OL_INTERNAL_PREFS_FILE_NAME, Context.MODE_PRIVATE);
    }

    @Nullable
    private String generateAnonymousTrackingId() {
        //generate a unique id to use
        String OLUid = "@OL@" + UUID.randomUUID().toString().replace("-", "").substring(4);
        return OLUid;
    }

    public int getAppIcon() {
        return preferences.getInt(APP_ICON_KEY, 0);
    }

    @Nullable
    public String getAppKey() {
        return preferences.getString(APP_KEY_KEY, null);
    }

    @Nullable
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Nullable
    public String getDeviceToken() {
        // Returns "" when nothing is stored. setDeviceToken(null) removes the key through
        // putString, so it also reads back as "".
        return preferences.getString(DEVICE_TOKEN_KEY, "");
    }

    /**
     * Returns the stored device Id, generating and storing a hash the first time.
     */
    @Nullable
    public String getDeviceUuid() {
        String deviceUuid;

        //check if we have a value in shared preferences
        deviceUuid = preferences.getString(DEVICE_UUID_KEY, "");

        // The stored app key is part of the hash input, so setAppKey should run first. If no key
        // is stored, the input becomes "null-" plus the Android ID, and that result is kept. A
        // null result makes putString remove the key, so generation is tried again on the next
        // call.
        if (deviceUuid.isEmpty()) {
            //nope - generate a new one
            deviceUuid = DeviceUuidService.generateHashDeviceUUID(getAppKey(), context);

            //and save it to shared preferences
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(DEVICE_UUID_KEY, deviceUuid);
            editor.apply();
        }

        return deviceUuid;
    }

    /**
     * The colour is stored as "#RRGGBB" by setIconBackgroundColor, and parseColor returns it as
     * opaque ARGB, e.g. "#FF0000" gives 0xFFFF0000. The -1 for unset has the same bits as opaque
     * white.
     */
    public int getIconBackgroundColor() {
        String iconBackgroundColor = preferences.getString(APP_ICON_BACKGROUND_KEY, null);
        if (iconBackgroundColor != null) {
            return Color.parseColor(iconBackgroundColor);
        }
        return -1;
    }

    @Nullable
    public Date getInboxSyncDate() {
        // The contains check separates "never synced" (null) from a stored time of 0, which yields
        // the epoch date.
        if (!preferences.contains(INBOX_SYNC_DATE_KEY)) {
            return null;
        }
        long timeSyncValue = preferences.getLong(INBOX_SYNC_DATE_KEY, 0);
        return new Date(timeSyncValue);
    }

    public int getLargeNotificationIcon() {
        return largeNotificationIcon;
    }

    /**
     * Synchronized, so concurrent callers on this instance get distinct ids; apply() makes each
     * increment visible to the next read. Ids start at 1. When the stored value is
     * Integer.MAX_VALUE - 1, the next id wraps to 0 instead of reaching MAX_VALUE.
     */
    public synchronized int getNextNotificationId() {
        int notificationId = preferences.getInt(LAST_NOTIFICATION_ID, 0) + 1;
        if (notificationId == Integer.MAX_VALUE) {
            notificationId = 0;
        }
        preferences.edit().putInt(LAST_NOTIFICATION_ID, notificationId).apply();
        return notificationId;
    }

    @Nullable
    public String getNotificationChannelId() {
        // The default is also returned after setNotificationChannelId(null), because putString
        // with null removes the key.
        return preferences.getString(NOTIFICATION_CHANNEL_ID, "ol_notifications_channel");
    }

    @Nullable
    public String getNotificationImportance() {
        return preferences.getString(NOTIFICATION_SETTING_IMPORTANCE_KEY, "");
    }

    @Nullable
    public String getNotificationSound() {
        return preferences.getString(NOTIFICATION_SETTING_SOUND_KEY, "");
    }

    @Nullable
    public String getNotificationStatus() {
        return preferences.getString(NOTIFICATION_SETTING_STATUS_KEY, "");
    }

    /**
     * The value is read from preferences only while the field is still 0. A stored 0, meaning
     * first run, is replaced by the current time, which is persisted so later runs keep the same
     * install time.
     */
    public long getPribeLixSDKInstallTime() {
        //if we currently have no value for this instance variable, load it from sharedPrefs (or generate it)
        if (0 == pribeLixSDKInstallTime) {

            pribeLixSDKInstallTime = preferences.getLong(SDK_INSTALL_DATE_KEY, 0);

            if (pribeLixSDKInstallTime == 0) {
                //first run - store the current time as the install time
                pribeLixSDKInstallTime = System.currentTimeMillis();
                SharedPreferences.Editor editor = preferences.edit();
                editor.putLong(SDK_INSTALL_DATE_KEY, pribeLixSDKInstallTime);
                editor.apply();
            }
        }

        return pribeLixSDKInstallTime;
    }

    @Nullable
    public String getPribeLixSDKVersion() {
        //check if we've got container details, if so return them
        if ((preferences.getString(CONTAINER_NAME, null)) != null) {
            // With container details stored, the result is "3.0.0-<name>-<container SDK version>";
            // the stored container version is not part of it.
            return SDK_VERSION_NUMBER + "-" + preferences.getString(Settings.CONTAINER_NAME, null) + "-" + preferences.getString(Settings.CONTAINER_OL_SDK_VERSION, null);
        }

        //no container details - just return the basic SDK version number
        return SDK_VERSION_NUMBER;
    }

    @NonNull
    public String getPhash() {
        return phash;
    }

    @Nullable
    public String getPreviousTrackingId() {
        return preferences.getString(PREVIOUS_TRACKING_ID_KEY, "");
    }

    @Nullable
    public String getSessionId() {
        // Lazily creates a random UUID, which is kept until updateSettingsForSessionEnd sets it
        // back to null.
        if (mSessionId == null) {
            mSessionId = UUID.randomUUID().toString();
        }

        return mSessionId;
    }

    @NonNull
    public String getTrackingId() {
        String uid;

        //check if we have a value in shared preferences
        uid = preferences.getString(TRACKING_ID_KEY, "");

        // An empty value, whether never set or removed by resetTrackingId, creates and persists a
        // new anonymous id.
        if (uid.isEmpty()) {
            //nope - generate and set a new one
            uid = generateAnonymousTrackingId();
            setTrackingId(uid);
        }
        return uid;
    }

    public int incrementAndGetSessionCount() {
        // The count starts at 1 on the first call.
        int newSessionCount = preferences.getInt(SESSION_COUNT_KEY, 0) + 1;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(SESSION_COUNT_KEY, newSessionCount);
        editor.apply();
        return newSessionCount;
    }

    public int incrementAndGetTotalSessionLength(int length) {
        // Adds length to the stored total, which starts at 0; the units are whatever the caller
        // passes.
        int newTotalSessionLength = preferences.getInt(TOTAL_SESSION_LENGTH_KEY, 0) + length;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(TOTAL_SESSION_LENGTH_KEY, newTotalSessionLength);
        editor.apply();
        return newTotalSessionLength;
    }

    public boolean isAppOpenInterstitialShown() {
        return appOpenInterstitialShown;
    }

    public boolean isPushMessageOpened() {
        return pushMessageOpened;
    }

    /**
     * Only removes the key; getTrackingId creates the replacement the next time it is called.
     */
    public void resetTrackingId() {
        if(preferences.contains(TRACKING_ID_KEY)) {
            //remove it so a new one is generated on next use
            SharedPreferences.Editor editor = preferences.edit();
            editor.remove(TRACKING_ID_KEY);
            editor.apply();
        }
    }

    public void setAppIcon(int appIcon) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(APP_ICON_KEY, appIcon);
        editor.apply();
    }

    public void setAppKey(@Nullable String appKey) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(APP_KEY_KEY, appKey);
        editor.apply();
    }

    public void setAppOpenInterstitialShown(boolean appOpenInterstitialShown) {
        this.appOpenInterstitialShown = appOpenInterstitialShown;
    }

    public void setContainer(@NonNull String sdkVersion, @NonNull String containerName, @NonNull String containerVersion) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(CONTAINER_NAME, containerName);
        editor.putString(CONTAINER_VERSION, containerVersion);
        editor.putString(CONTAINER_OL_SDK_VERSION, sdkVersion);
        editor.apply();
    }

    public void setCurrentActivity(@Nullable Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    public void setDeviceToken(@Nullable String deviceToken) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(DEVICE_TOKEN_KEY, deviceToken);
        editor.apply();
    }

    public void setIconBackgroundColor(int iconBackgroundColor) {
        // Masks off the alpha byte: 0x80FF0000 becomes "#FF0000". Transparency is lost, and the
        // colour reads back as opaque 0xFFFF0000.
        String colorHexCode = String.format("#%06X", (0xFFFFFF & iconBackgroundColor));
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(APP_ICON_BACKGROUND_KEY, colorHexCode);
        editor.apply();
    }

    public void setInboxSyncDate(@NonNull Date date) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(INBOX_SYNC_DATE_KEY, date.getTime());
        editor.apply();
    }

    public void setLargeNotificationIcon(int largeNotificationIcon) {
        this.largeNotificationIcon = largeNotificationIcon;
    }

    public void setNotificationChannelId(@Nullable String channelId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(NOTIFICATION_CHANNEL_ID, channelId);
        editor.apply();
    }

    public void setNotificationImportance(@NonNull String importance) {
        preferences.edit().putString(NOTIFICATION_SETTING_IMPORTANCE_KEY, importance).apply();
    }

    public void setNotificationSound(@NonNull String sound) {
        preferences.edit().putString(NOTIFICATION_SETTING_SOUND_KEY, sound).apply();
    }

    public void setNotificationStatus(@NonNull String status) {
        preferences.edit().putString(NOTIFICATION_SETTING_STATUS_KEY, status).apply();
    }

    public void setPhash(@Nullable String phash) {
        this.phash = phash != null ? phash : "";
    }

    public void setPreviousTrackingId(@NonNull String trackingId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PREVIOUS_TRACKING_ID_KEY, trackingId);
        editor.apply();
    }

    public void setPushMessageOpened(boolean pushMessageOpened) {
        this.pushMessageOpened = pushMessageOpened;
    }

    public void setTrackingId(@NonNull String uid) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(TRACKING_ID_KEY, uid);
        editor.apply();
    }

    /**
     * Resets session-scoped state: session id, previous tracking id, both flags and phash. The
     * tracking id, device id and counters are kept.
     */
    public void updateSettingsForSessionEnd() {
        mSessionId = null;
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(PREVIOUS_TRACKING_ID_KEY);
        editor.apply();
        appOpenInterstitialShown = false;
        pushMessageOpened = false;
        setPhash("");
    }
}
