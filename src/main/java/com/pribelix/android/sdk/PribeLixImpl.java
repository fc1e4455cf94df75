package com.pribelix.android.sdk;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.WorkManager;

import com.google.firebase.messaging.RemoteMessage;
import com.pribelix.android.sdk.callbacks.GetTagResponseHandler;
import com.pribelix.android.sdk.callbacks.RegisterDeviceTokenResponseHandler;
import com.pribelix.android.sdk.content.interstitial.Placement;
import com.pribelix.android.sdk.dagger.AppComponent;
import com.pribelix.android.sdk.dagger.DaggerAppComponent;
import com.pribelix.android.sdk.inbox.InboxUtility;
import com.pribelix.android.sdk.internal.AppDetails;
import com.pribelix.android.sdk.internal.GoogleLocationServicesAvailability;
import com.pribelix.android.sdk.internal.Utils;
import com.pribelix.android.sdk.internal.config.ConfigService;
import com.pribelix.android.sdk.internal.content.interstitial.InterstitialService;
import com.pribelix.android.sdk.internal.jobs.DeviceRegistrationWorker;
import com.pribelix.android.sdk.internal.location.geo.GeoMode2Service;
import com.pribelix.android.sdk.internal.location.geo.LocationSettings;
import com.pribelix.android.sdk.internal.log.Logger;
import com.pribelix.android.sdk.internal.network.PribeLixUrls;
import com.pribelix.android.sdk.internal.network.ProductionUrls;
import com.pribelix.android.sdk.internal.notification.NotificationCentre;
import com.pribelix.android.sdk.internal.notification.NotificationSender;
import com.pribelix.android.sdk.internal.notification.NotificationSettings;
import com.pribelix.android.sdk.internal.notification.RemoteNotificationService;
import com.pribelix.android.sdk.internal.notification.local.LocalNotificationService;
import com.pribelix.android.sdk.internal.settings.Settings;
import com.pribelix.android.sdk.internal.tracking.event.EventService;
import com.pribelix.android.sdk.internal.tracking.session.SessionService;
import com.pribelix.android.sdk.internal.tracking.tag.TagService;
import com.pribelix.android.sdk.tracking.tag.TagType;

import java.util.List;

import org.json.JSONObject;

/**
 * Public SDK entry point. All setup happens in the constructor; the public methods only delegate
 * to the injected services, which doInjection fills before anything else runs.
 */
public class PribeLixImpl extends PribeLix {

    protected AppComponent appComponent;

    // region Injected services
    // These injected services are not visible outside of this PribeLix package and therefore should be used
    // by methods of this class, where the external call is delegated to the respective service.
    InterstitialService interstitialService;
    GeoMode2Service geoMode2Service;
    SessionService sessionService;
    RemoteNotificationService remoteNotificationService;
    LocalNotificationService localNotificationService;
    TagService tagService;
    EventService eventService;
    ConfigService configService;
    Settings settings;
    InboxUtility inboxUtility;
    LocationSettings locationSettings;
    Utils utils;
    NotificationManager notificationManager;
    AppDetails appDetails;
    NotificationSender notificationSender;
    NotificationCentre notificationCentre;
    // WorkManager used to periodically register the device token with the OL backend
    WorkManager workManager;

    // endregion

    protected static PribeLixUrls pribeLixUrls = new ProductionUrls();

    /**
     * Protected constructor for PribeLixImpl
     */
    protected PribeLixImpl(Application application, Options options) {

        // Set up dependency injection
        doInjection(application, options);

        // Log SDK version and device info.
        Logger.d("PribeLix Android SDK Version " + getVersion());
        // getVersion above already reads the injected settings, so doInjection has to stay the
        // first step of the constructor.
        logDeviceInfo();

        // Set the application key that as supplied as an argument to initialise our SDK.
        settings.setAppKey(options.appKey);

        // Set notification smallIcon
        int smallIcon;
        String smallIconMsg;

        // From Lollipop up, notificationSmallIcon is used as given, even if left at its default.
        // The -1 check and the app icon fallback apply only below Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            smallIcon = options.notificationSmallIcon;
            smallIconMsg = "Using provided statusBarIcon for notification smallIcon";
        } else if (options.notificationSmallIconAPI19 != -1) {
            smallIcon = options.notificationSmallIconAPI19;
            smallIconMsg = "Using provided statusBarIconAPI19 for notification smallIcon";
        } else {
            smallIcon = application.getApplicationInfo().icon;
            smallIconMsg = "No icon option supplied. Defaulting to app icon for notification smallIcon";
        }

        Logger.v(smallIconMsg);
        // Stores whichever branch won, so settings always holds an icon, at worst the app's own
        // icon.
        settings.setAppIcon(smallIcon);

        // Set notification base bitmap
        settings.setLargeNotificationIcon(options.notificationLargeAppIcon);

        // Set notification bg color
        if (options.notificationColor != -1) {
            // -1 means no colour was supplied, and the colour already in settings is left
            // untouched.
            settings.setIconBackgroundColor(options.notificationColor);
        }

        // Attempt to asynchronously load the latest config from the OL server
        // Callback is invoked when the config is loaded.
        configService.loadConfig(new ConfigService.ConfigCompletionHandler() {
            @Override
            public void completedWithStatus(ConfigService.ConfigCompletionStatus status) {
                // This is invoked when the asynchronous task of loading the config from the OL server is complete.
                // If we've successfully loaded the config, start background location if config is valid.
                if (status == ConfigService.ConfigCompletionStatus.ERROR || geoMode2Service == null) {
                    // An ERROR status or an absent geo service skips all geo setup. These early
                    // returns, like the ones below, also skip the final "Loaded config" log.
                    return;
                }

                // Any failure in this block is logged and leaves geo off rather than leaving the
                // callback. Examples: a missing or non-integer geo_mode, an index outside
                // GeoMode.values(), or an error from the location calls.
                try {
                    if (!configService.serviceEnabled(ConfigService.ConfigServiceType.GEO)) {
                        return;  // If geo service not enabled in config, don't register for location updates.
                    }
                    JSONObject geoConfig = configService.serviceConfig(ConfigService.ConfigServiceType.GEO);
                    if (geoConfig == null) {
                        return;  // If no geo service config from OL backend, don't register for location updates.
                    }

                    // If geo mode setting pulled from OL config is set to Mode1, return a warning and do not
                    // start geo updates.
                    LocationSettings.GeoMode geoModeFromConfig = LocationSettings.GeoMode.values()[geoConfig.getInt("geo_mode")];
                    // geo_mode is read as an ordinal into GeoMode.values(), so reordering that
                    // enum changes which mode a server value selects.
                    if (geoModeFromConfig == LocationSettings.GeoMode.Mode1) {
                        Logger.e("Found geo config set to Mode 1, but this mode is no longer " +
                                "supported as of PribeLix SDK 2.0.0! " +
                                "To fix this issue, contact PribeLix Support to set your geo config " +
                                "to Mode 2. Disabling geo features for now.");
                        return;
                    }

                    // Assign geo data config to location preferences / settings, and use that to register for
                    // location updates.
                    locationSettings.assignGeoDataConfig(geoConfig);
                    // The config is applied and persisted before registering. If either step
                    // throws, registerLocationUpdates is never reached.
                    locationSettings.saveGeoDataConfig(geoConfig);
                    geoMode2Service.registerLocationUpdates();

                } catch (Exception e) {
                    Logger.e("Exception caught in geo config: " + e);
                }
                // Reached on success and also after a caught exception, but not after any of the
                // early returns above.
                Logger.d("Loaded config with status " + status);
            }
        });

        // Set trackingID if supplied.
        if (options.trackingId != null) {
            // A null trackingId keeps whatever id settings already holds.
            settings.setTrackingId(options.trackingId);
        }

        // Set app open interstitial if supplied.
        Intent appOpenIntent = options.appOpenInterstitialIntent;
        if (appOpenIntent != null) {
            // Only registered when the app supplied an intent; otherwise no app-open interstitial
            // is set up here.
            interstitialService.registerForAppOpen(appOpenIntent);
        }

        // Set notification channel
        // A notification channel may have been provided in the Options passed to OL SDK initialisation.
        // If not, we create a new one ourselves.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Notification channels can only be used on devices where APILevel is gte 26
            String channelId;
            // A supplied channel ID is stored as is and is not created here, so the app must
            // create that channel itself.
            if (options.notificationChannelId != null) {
                settings.setNotificationChannelId(options.notificationChannelId);
                Logger.d("Using provided notification channel with ID: " + options.notificationChannelId);
            } else {
                // The fixed default ID is recreated on every start. The platform allows this and
                // only updates the name of an existing channel, so importance and other settings
                // already in place are kept.
                channelId = "ol_notifications_channel";
                settings.setNotificationChannelId(channelId);
                // With no NotificationManager the default ID is still stored, even though no
                // channel with that ID was created.
                if (notificationManager == null)
                    Logger.e("Failed to create notification channel! The NotificationManager was null");
                else {
                    // Create the channel
                    final String channelName = appDetails.getAppName();
                    // The app name becomes the channel name users see in the system notification
                    // settings.
                    NotificationChannel channel =
                            new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                    channel.enableVibration(true);
                    channel.enableLights(true);
                    channel.setShowBadge(true);
                    channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                    notificationManager.createNotificationChannel(channel);
                    Logger.d("Created new notification channel with ID: " + channelId);
                }
            }
        }

        // Create Process Lifecycle Observer and add it to the android App Lifecycle
        // This will track app foreground / background state.
        OLProcessLifecycleObserver olProcessLifecycleObserver = new OLProcessLifecycleObserver();
        // Injected before being registered, so its fields are set before any lifecycle callback
        // can reach it.
        appComponent.inject(olProcessLifecycleObserver);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(olProcessLifecycleObserver);

        //Create ActivityLifecycleCallbacks for Background Interstitial functionality
        // and register with application
        ActivityLifecycleCallbacks activityLifecycleCallbacks = new ActivityLifecycleCallbacks();
        // Same ordering rule as the observer above. Only activities that start after this
        // registration are reported.
        appComponent.inject(activityLifecycleCallbacks);
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);

        //If settings has a device token upon initialisation, we register it again with OL.
        if(!settings.getDeviceToken().isEmpty()) {
            // getDeviceToken must not return null here; an empty string means no token is stored.
            // The null handler means the result of this re-registration is not reported to anyone.
            remoteNotificationService.registerDeviceToken(settings.getDeviceToken(), null);
        }

        // Enqueue Work Manager job which periodically syncs (registers) the local device token with the OL backend
        workManager.enqueueUniquePeriodicWork("com.pribelix.sdk.DEVICE_REGISTRATION_WORKER_PERIODIC_UNIQUE_NAME",
                ExistingPeriodicWorkPolicy.KEEP,
                DeviceRegistrationWorker.buildPeriodicRequest());

        // Done
        Logger.d("PribeLix: SDK has been initialised.");
    }

    /**
     * Debug output only; it changes no state.
     */
    private void logDeviceInfo() {
        Logger.d("PribeLix: ----------- Device Info -------------");
        Logger.d("PribeLix: Device Board:" + Build.BOARD);
        Logger.d("PribeLix: Device Bootloader:" + Build.BOOTLOADER);
        Logger.d("PribeLix: Device Brand:" + Build.BRAND);
        //Get the industrial name for this device
        Logger.d("PribeLix: Device Name:" + Build.DEVICE);
        //Get the user visible version string for this device
        Logger.d("PribeLix: Device Display:" + Build.DISPLAY);
        //Get a string that uniquely identifies this build.
        Logger.d("PribeLix: Device Fingerprint:" + Build.FINGERPRINT);
        Logger.d("PribeLix: Device Hardware:" + Build.HARDWARE);
        Logger.d("PribeLix: Device HOST:" + Build.HOST);
        //Get either a changelist number, or a label like "M4-rc20".
        Logger.d("PribeLix: Device Build ID:" + Build.ID);
        Logger.d("PribeLix: Device Manufacturer:" + Build.MANUFACTURER);
        Logger.d("PribeLix: Device Model:" + Build.MODEL);
        Logger.d("PribeLix: Device Product:" + Build.PRODUCT);
        Logger.d("PribeLix: Device Tags:" + Build.TAGS);
        Logger.d("PribeLix: Device Type:" + Build.TYPE);
        Logger.d("PribeLix: Device User:" + Build.USER);
        Logger.d("PribeLix: Device Code Name:" + Build.VERSION.CODENAME);
        Logger.d("PribeLix: Device Release:" + Build.VERSION.RELEASE);
        Logger.d("PribeLix: Device SDK Version:" + Build.VERSION.SDK_INT);
        Logger.d("PribeLix: ----------- Device Info -------------");
    }

    /**
     * Read only inside doInjection, so it must be set before the SDK instance is constructed.
     * Later calls do not affect an AppComponent that is already built.
     */
    public static void setPribeLixUrls(PribeLixUrls _pribeLixUrls) {
        pribeLixUrls = _pribeLixUrls;
    }

    /**
     * Subclasses may override this, but must leave appComponent and every injected field set,
     * because the constructor uses them right after this returns. Google location availability is
     * checked once here and fixed for the component's life.
     */
    protected void doInjection(Application application, Options options) {
        // Set up dependency injection
        appComponent = DaggerAppComponent.builder()
                .applicationContext(application.getApplicationContext())
                .options(options)
                .hasGoogleDependencies(GoogleLocationServicesAvailability.isAvailable(application))
                .pribeLixUrls(pribeLixUrls)
                .build();

        // Fills the package-private service fields of this instance.
        appComponent.inject(this);
    }

    /**
     * Exposes the component so other SDK objects can be injected from the same graph.
     */
    public AppComponent getAppComponent() {
        return appComponent;
    }


    @Override
    public String getDeviceId() {
        return settings.getDeviceUuid();
    }

    @Override
    public String getTrackingId() {
        return settings.getTrackingId();
    }

    @Override
    public String getAppKey() {
        return settings.getAppKey();
    }

    @Override
    public String getVersion() {
        return settings.getPribeLixSDKVersion();
    }

    @Override
    public String getPhash() {
        return settings.getPhash();
    }

    @Override
    public void setPhash(String phash) {
        settings.setPhash(phash);
    }

    @Override
    public void cancelAllScheduledLocalNotifications() {
        localNotificationService.cancelAllScheduledNotifications();
    }

    @Override
    public void displayFirebaseNotification(RemoteMessage message) {
        notificationSender.sendNotification(message);
    }

    @Override
    public void setTrackingID(String trackingID) {
        sessionService.setTrackingId(trackingID);
    }

    @Override
    public boolean isSessionInProgress() {
        return sessionService.isSessionInProgress();
    }

    @Override
    public void registerDeviceWithToken(String token, RegisterDeviceTokenResponseHandler handler) {
        remoteNotificationService.registerDeviceToken(token, handler);
    }

    @Override
    public void unregisterDevice() {
        // The public API offers no callback, so the outcome is not reported.
        remoteNotificationService.unregisterUser(null);  // No callback in API.
    }

    @Override
    public LocalNotificationId scheduleLocalNotification(String title, String body, long delay) {
        // Shorthand for the full overload with no metadata and no target activity.
        return localNotificationService.scheduleLocalNotification(title, body, delay, null, null);
    }

    @Override
    public LocalNotificationId scheduleLocalNotification(String title, String body, long delay, LocalNotificationMetadataBundle metadata, Class<? extends Activity> notificationActivity) {
        return localNotificationService.scheduleLocalNotification(title, body, delay, metadata, notificationActivity);
    }

    @Override
    public void cancelScheduledLocalNotification(LocalNotificationId notificationId) {
        localNotificationService.cancelScheduledLocalNotification(notificationId);
    }

    @Override
    public void clearAllDeliveredNotifications() {
        localNotificationService.clearAllDeliveredNotifications();
    }

    @Override
    public void batchSetTag(List<JSONObject> tags) {
        tagService.batchSetTag(tags);
    }

    @Override
    public void setTag(String tagName, String tagValue, TagType tagType) {
        tagService.setTagValue(tagName, tagValue, tagType);
    }

    @Override
    public void deleteAllTags() {
        tagService.deleteTagAll();
    }

    @Override
    public void getTag(String tagName, GetTagResponseHandler tagResponseHandler) {
        tagService.getTagValue(tagName, tagResponseHandler);
    }

    @Override
    public void registerEvent(String eventName, String eventValue) {
        eventService.registerEvent(eventName, eventValue);
    }

    @Override
    public void registerEvent(String eventName, String storeName, String eventValue) {
        eventService.registerEvent(eventName, storeName, eventValue);
    }

    @Override
    public void displayInterstitial(Placement placement, Intent gcmIntent, Activity currentActivity) {
        interstitialService.usePlacement(placement, gcmIntent, currentActivity);
    }

    @Override
    public void trackNotificationOpen(Intent intent) {
        sessionService.trackNotificationOpen(intent);
    }

    @Override
    public String getDeviceToken() {
        return settings.getDeviceToken();
    }

    @Override
    public InboxUtility getInboxUtility() {
        return inboxUtility;
    }

    @Override
    public NotificationSettings getNotificationSettings() {
        return notificationCentre.getNotificationSettings();
    }
}
