package com.pribelix.android.sdk.internal.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.pribelix.android.sdk.Options;
import com.pribelix.android.sdk.internal.AppDetails;
import com.pribelix.android.sdk.internal.Utils;
import com.pribelix.android.sdk.internal.log.Logger;
import com.pribelix.android.sdk.internal.network.HttpClient;
import com.pribelix.android.sdk.internal.settings.Settings;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Responsible for creating and displaying notifications to the user.
 */
public class NotificationSender {

    /**
     * Payload keys. Geo payloads use the pushtext, phash and messagecontent keys. Firebase
     * payloads use payload and ol_push_title.
     */
    public static final String GEO_KEY_NOTIFICATION_TEXT = "pushtext";
    public static final String GEO_KEY_PHASH = "phash";
    public static final String GEO_KEY_METADATA = "messagecontent";
    public static final String REMOTE_PUSH_KEY_NOTIFICATION_TEXT = "payload";
    public static final String REMOTE_PUSH_KEY_NOTIFICATION_TITLE_TEXT = "ol_push_title";

    public static final String METADATA_KEY_BIG_PICTURE = "big_picture";
    public static final String METADATA_KEY_SOUND = "sound";

    private Context context;
    private Settings settings;
    private HttpClient httpClient;
    private NotificationManager notificationManager;
    private Utils utils;
    private Options options;
    private AppDetails appDetails;

    public NotificationSender(Context context,
                              Settings settings,
                              HttpClient httpClient,
                              NotificationManager notificationManager,
                              Utils utils,
                              Options options,
                              AppDetails appDetails) {
        this.context = context;
        this.settings = settings;
        this.httpClient = httpClient;
        this.notificationManager = notificationManager;
        this.utils = utils;
        this.options = options;
        this.appDetails = appDetails;
    }

    /**
     * Shared path for all three notification sources. It builds, styles and posts one
     * notification, and returns nothing.
     */
    private void sendNotification(String notificationText,
                                  String notificationTitleText,
                                  Bundle metadata,
                                  String phash,
                                  String notificationActivityName) {

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, settings.getNotificationChannelId())
                .setContentText(notificationText)
                .setSmallIcon(settings.getAppIcon())
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true);

        // A null or empty title falls back to the app name. The same title is reused for the
        // expanded styles below.
        String contentTitle = notificationTitleText == null || notificationTitleText.isEmpty()
                ? appDetails.getAppName()
                : notificationTitleText;
        notificationBuilder.setContentTitle(contentTitle);

        // The big-text style is set first, so it remains in place if the big picture below fails
        // to load.
        notificationBuilder.setStyle(new NotificationCompat.BigTextStyle()
                .setBigContentTitle(contentTitle)
                .bigText(notificationText));

        int notificationIconBgColor = settings.getIconBackgroundColor();
        // A value of -1 skips setColor, leaving the system default colour.
        if (notificationIconBgColor != -1) {
            notificationBuilder.setColor(notificationIconBgColor);
        }

        // -1 means no large icon. An id that does not decode to a bitmap is also skipped.
        if (settings.getLargeNotificationIcon() != -1) {
            Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), settings.getLargeNotificationIcon());
            if (largeIcon != null) {
                notificationBuilder.setLargeIcon(largeIcon);
            }
        }

        // Set defaults: sound, vibrate and lights.
        int defaults = NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_LIGHTS;

        // Check for and apply custom sound.
        if (setCustomNotificationSound(notificationBuilder, metadata)) {
            // Clears only the sound bit, because a DEFAULT_SOUND bit would override setSound. For
            // example, 1|2|4 = 7 becomes 6, keeping vibrate and lights.
            defaults = ~NotificationCompat.DEFAULT_SOUND & defaults;
        }

        notificationBuilder.setDefaults(defaults);

        // Set large picture image if provided.
        String bigPictureUrl = metadata.getString(METADATA_KEY_BIG_PICTURE);
        if (bigPictureUrl != null && !bigPictureUrl.isEmpty()) {

            // A failed load is only logged; the notification is still posted with the big-text
            // style.
            try {
                // Blocking GET.
                Bitmap bitmap = httpClient.loadBitMap(bigPictureUrl);

                NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
                style.setBigContentTitle(contentTitle);
                style.bigPicture(bitmap);
                style.setSummaryText(notificationText);
                notificationBuilder.setStyle(style);

            } catch (IOException e) {
                Logger.e("Failed to load image for BigPicture style notification", e);
            }
        }

        // The activity from the options is used unless another one is given by name.
        Class notificationClass = options.notificationActivity;

        // A local notification can provide the activity name, which overrides the options activity.
        if (notificationActivityName != null) {
            try {
                // On failure the options activity is kept, so an unknown name never stops the
                // notification.
                notificationClass = Class.forName(notificationActivityName);
            } catch (ClassNotFoundException e) {
                Logger.e("Could not find class " + notificationActivityName + " that was provided as the notification activity. " +
                        "Using default class " + notificationClass + " instead.", e);
            }
        }

        // The same id is passed to getPendingIntentActivity and to notify, so the tap intent is
        // tied to this notification.
        int notificationId = settings.getNextNotificationId();

        Intent notificationActivityIntent = new Intent(context, notificationClass);
        notificationActivityIntent.putExtra("p", phash);
        // Metadata is added after "p", so a metadata key "p" replaces the phash extra.
        notificationActivityIntent.putExtras(metadata);

        // Start in a new task and clear any activities above an existing instance.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;

        notificationActivityIntent.addFlags(flags);

        // Create a pending intent with its extras for when user presses notification.
        PendingIntent notificationPendingIntent = utils.getPendingIntentActivity(
                context,
                notificationId,
                notificationActivityIntent,
                PendingIntent.FLAG_ONE_SHOT);

        // The tap intent is one-shot, so it can fire only once.
        notificationBuilder.setContentIntent(notificationPendingIntent);

        // Send notification.
        if (notificationManager != null) {
            notificationManager.notify(notificationId, notificationBuilder.build());
        } else {
            Logger.e("Could not deliver notification because the NotificationManager was null!");
        }
    }

    /**
     * Extracts the custom notification sound from the {@link NotificationSender#METADATA_KEY_SOUND} metadata and
     * if the sound resource exists within the user's app, then it sets it as the notification sound
     * for the {@link NotificationCompat.Builder}.
     * <p/>
     * If the resource does not exist, the user will hear the default notification sound.
     *
     * @param metadata The metadata bundle where the custom sound resource name may be found.
     * @return True if a sound resource was found and set, false otherwise.
     */
    private boolean setCustomNotificationSound(NotificationCompat.Builder notificationBuilder, Bundle metadata) {
        // A missing or empty sound name returns false, so the default sound bit is kept.
        String soundName = metadata.getString(METADATA_KEY_SOUND);
        if (soundName == null || soundName.isEmpty()) {
            return false;
        }

        // Get the resource ID of the sound in /res/raw/
        Resources resources = context.getResources();
        int soundResourceId = resources.getIdentifier(
                soundName,
                "raw",
                context.getPackageName());

        // getIdentifier returns 0 when no raw resource has that name.
        if (soundResourceId <= 0) {
            // Resource not found.
            Logger.e("Could not find notification sound resource with name: " + soundName);
            return false;
        } else {

            // Resource found, set it as the custom sound.
            Uri notificationSoundUri = new Uri.Builder()
                    .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                    .authority(resources.getResourcePackageName(soundResourceId))
                    .appendPath(resources.getResourceTypeName(soundResourceId))
                    .appendPath(resources.getResourceEntryName(soundResourceId))
                    .build();

            Logger.d("Setting notification sound resource URI: " + notificationSoundUri);
            notificationBuilder.setSound(notificationSoundUri);

            return true;
        }
    }

    /**
     * Sends a notification from a Firebase payload.
     *
     * @param message Payload received from Firebase.
     */
    public void sendNotification(RemoteMessage message) {
        Map<String, String> data = message.getData();
        String phash = data.get("p");
        // Messages without a phash are dropped before anything is shown.
        if(phash == null) {
            Logger.e("Received Firebase notification that does not have a phash (key \"p\"). PribeLix does not recognise this payload, it will be ignored. Payload was:\n" + data);
            return;
        }
        Logger.d("Displaying Firebase RemoteMessage notification with data:\n" + data);
        String text = data.get(REMOTE_PUSH_KEY_NOTIFICATION_TEXT);
        // Missing text becomes an empty string, so the text is never null.
        if (text == null) {
            text = "";
        }
        // This title may be null; sendNotification then falls back to the app name.
        String notificationTitleText = data.get(REMOTE_PUSH_KEY_NOTIFICATION_TITLE_TEXT);
        sendNotification(text, notificationTitleText, MetadataBundleMapper.getBundle(data), phash, null);
    }

    /**
     * Sends a notification from a local notification.
     *
     * @param notificationText Text to display in notification.
     * @param metadata Metadata that would usually be attached to the payload sent from the
     *                 server.
     * @param phash Phash of the notification.
     * @param activityName The local notification can provide the notification activity
     *                     that will be started when user presses on notification.
     */
    public void sendNotification(String notificationText, Map<String, String> metadata, String phash, String activityName) {
        Bundle metadataBundle = MetadataBundleMapper.getBundle(metadata);
        Logger.d("Displaying local notification with text:\n" + notificationText +
                "\nMetadata: " + metadataBundle +
                "\nphash: " + phash +
                "\nNotification Activity: " + activityName);
        // Local notifications pass no title, so the app name is always used.
        sendNotification(notificationText, null, metadataBundle, phash, activityName);
    }

    /**
     * Sends a notification from a geo notification JSON payload.
     *
     * @param geopayloadJson JSON payload received from server.
     * @throws JSONException
     */
    public void sendNotification(JSONObject geopayloadJson) throws JSONException {
        Logger.d("Displaying geo notification JSON payload:\n" + geopayloadJson);
        // optString yields an empty string for missing keys, so the text and phash are empty here,
        // never null.
        String text = geopayloadJson.optString(GEO_KEY_NOTIFICATION_TEXT);
        String phash = geopayloadJson.optString(GEO_KEY_PHASH);

        // The metadata is percent-decoded before it is parsed as a JSON string into a Bundle.
        String metaDataJsonString = Uri.decode(geopayloadJson.optString(GEO_KEY_METADATA));
        Bundle metadata = MetadataBundleMapper.getBundle(metaDataJsonString);

        sendNotification(text, null, metadata, phash, null);
    }
}
