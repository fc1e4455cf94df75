/*
 * Defines the SDK's public surface as an abstract class; the one instance is a PribeLixImpl kept
 * in a static field. init builds that instance once from the Application and Options. Every other
 * call goes through getInstance and the abstract methods for device registration, tags, events,
 * sessions, local notifications, interstitials and the inbox. Code that may run before init, such
 * as broadcast receivers, must handle getInstance returning null.
 */
package com.pribelix.android.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.pribelix.android.sdk.callbacks.GetTagResponseHandler;
import com.pribelix.android.sdk.callbacks.RegisterDeviceTokenResponseHandler;
import com.pribelix.android.sdk.content.interstitial.Placement;
import com.pribelix.android.sdk.inbox.InboxUtility;
import com.pribelix.android.sdk.internal.notification.NotificationSettings;
import com.pribelix.android.sdk.tracking.tag.TagType;

import org.json.JSONObject;

import java.util.List;

/**
 * Entry point of the push SDK: the app initialises it once with its {@link Options} and reaches it
 * through {@link #getInstance()}.
 */
public abstract class PribeLix {

    /** Values of the "ol_ac" extra a push carries to name the screen it opens. */
    public enum PUSH_INTENT_EXTRAS_ACTION_VALUE {
        INBOX
    }

    /**
     * Written only inside the synchronized init, so two threads racing to initialise still create
     * a single PribeLixImpl.
     */
    private static PribeLix instance;

    /** Sets the SDK up on the first call; later calls return the instance already made. */
    public static synchronized PribeLix init(Application application, Options options) {
        // Only the first call's application and options are used; a later call with different
        // Options changes nothing and returns the existing instance.
        if (instance == null) {
            instance = new PribeLixImpl(application, options);
        }
        return instance;
    }

    /** The instance {@link #init} made, or null before it. */
    public static PribeLix getInstance() {
        // Callers that may run before init must check for null, as NotificationImportanceReceiver
        // does.
        return instance;
    }

    public abstract String getDeviceId();

    public abstract String getTrackingId();

    public abstract String getAppKey();

    public abstract String getVersion();

    public abstract String getPhash();

    public abstract void setPhash(String phash);

    public abstract void cancelAllScheduledLocalNotifications();

    public abstract void displayFirebaseNotification(RemoteMessage message);

    public abstract void setTrackingID(String trackingID);

    public abstract boolean isSessionInProgress();

    public abstract void registerDeviceWithToken(String token, RegisterDeviceTokenResponseHandler handler);

    public abstract void unregisterDevice();

    /**
     * Returns the handle that cancelScheduledLocalNotification takes to cancel this notification.
     */
    public abstract LocalNotificationId scheduleLocalNotification(String title, String body, long delay);

    /**
     * This overload also takes metadata for the notification to carry and the activity to open for
     * it.
     */
    public abstract LocalNotificationId scheduleLocalNotification(String title, String body, long delay,
            LocalNotificationMetadataBundle metadata, Class<? extends Activity> notificationActivity);

    public abstract void cancelScheduledLocalNotification(LocalNotificationId notificationId);

    public abstract void clearAllDeliveredNotifications();

    public abstract void batchSetTag(List<JSONObject> tags);

    public abstract void setTag(String tagName, String tagValue, TagType tagType);

    public abstract void deleteAllTags();

    public abstract void getTag(String tagName, GetTagResponseHandler tagResponseHandler);

    public abstract void registerEvent(String eventName, String eventValue);

    public abstract void registerEvent(String eventName, String storeName, String eventValue);

    public abstract void displayInterstitial(Placement placement, Intent gcmIntent, Activity currentActivity);

    public abstract void trackNotificationOpen(Intent intent);

    public abstract String getDeviceToken();

    public abstract InboxUtility getInboxUtility();

    public abstract NotificationSettings getNotificationSettings();
}
