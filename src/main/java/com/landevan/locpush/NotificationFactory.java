/*
 * Turns a campaign's Specifications into an Android notification and, on API 26+, a matching
 * notification channel. buildNotification and createChannel both call private helpers that take
 * values from the Specifications, from per-campaign files in the app's external files directory,
 * or from PreferencesRepository overrides, and fall back to bundled AppResources. Both use the
 * campaign id as the channel id, so a notification built for a campaign targets the channel made
 * for that campaign. Text fields holding the literal "Unknown" are treated as absent.
 */
package com.landevan.locpush;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.io.File;

class NotificationFactory {
    private final Context context;
    /**
     * The override values read from here are resource ids, and 0 means no override is set.
     */
    private final PreferencesRepository settings;

    NotificationFactory(Context context, PreferencesRepository preferencesRepository) {
        this.context = context;
        this.settings = preferencesRepository;
    }

    private int getSmallIcon() {
        ApplicationInfo applicationInfo = getApplicationInfo();
        // The host app's own icon is used whenever the package info can be read, and the bundled
        // drawable only when it cannot; a non-zero settings value overrides both.
        int iconLocpushSmall = applicationInfo != null ? applicationInfo.icon : AppResources.drawable.icon_locpush_small;
        return this.settings.getSmallIcon() != 0 ? this.settings.getSmallIcon() : iconLocpushSmall;
    }

    private PendingIntent createDeleteIntent(Specifications specifications) {
        // The campaign id is the request code, and FLAG_CANCEL_CURRENT cancels any earlier
        // matching delete intent with that code before creating the new one.
        int campaignId = specifications.getCampaignId();
        Intent newIntent = DismissService.newIntent(this.context, specifications);
        // API 31+ requires an explicit mutability flag, here FLAG_MUTABLE alongside FLAG_CANCEL_CURRENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.getService(this.context, campaignId, newIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
        }
        return PendingIntent.getService(this.context, campaignId, newIntent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private Bitmap loadLargeIcon(Specifications specifications) {
        int campaignId = specifications.getCampaignId();
        // Downloaded assets are found by name: for campaign 42 the icon file is the external files
        // dir, "/", then "42_icon" followed directly by the raw getIcon() value.
        String str = this.context.getExternalFilesDir(null) + "/" + campaignId + "_icon" + specifications.getIcon();
        // Without a downloaded file, a resource is decoded: the settings large icon if non-zero,
        // else the app icon, else the bundled large drawable.
        if (!new File(str).exists()) {
            ApplicationInfo applicationInfo = getApplicationInfo();
            int iconLocpushLarge = applicationInfo != null ? applicationInfo.icon : AppResources.drawable.icon_locpush_large;
            if (this.settings.getLargeIcon() != 0) {
                iconLocpushLarge = this.settings.getLargeIcon();
            }
            return BitmapFactory.decodeResource(this.context.getResources(), iconLocpushLarge);
        }
        return BitmapFactory.decodeFile(str);
    }

    private PendingIntent createContentIntent(Specifications specifications) {
        int campaignId = specifications.getCampaignId();
        // The array holds a single intent, so tapping opens only LocpushActivity; as with the
        // delete intent, the campaign id is the request code.
        Intent[] intentArr = {createLaunchIntent(specifications)};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.getActivities(this.context, campaignId, intentArr, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
        }
        return PendingIntent.getActivities(this.context, campaignId, intentArr, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private Uri loadSoundUri(Specifications specifications) {
        int campaignId = specifications.getCampaignId();
        String str = this.context.getExternalFilesDir(null) + "/" + campaignId + "_sound" + specifications.getSound();
        // A missing per-campaign sound file falls back to the system default notification sound;
        // otherwise the file path itself is parsed into the Uri.
        return !new File(str).exists() ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION) : Uri.parse(str);
    }

    private int parseColor(Specifications specifications) {
        String ledColor = specifications.getLedColor();
        int color = AppResources.color.orange;
        if (this.settings.getLedColor() != 0) {
            color = this.settings.getLedColor();
        }
        // A supplied colour is parsed as hex after every '#' is removed, e.g. "#FF8800" becomes
        // "FF8800" and then 16746496; "Unknown" instead resolves a colour resource, the settings
        // LED colour if non-zero, else orange.
        return !ledColor.equals("Unknown") ? Integer.valueOf(ledColor.replace("#", ""), 16).intValue() : this.context.getResources().getColor(color);
    }

    private Intent createLaunchIntent(Specifications specifications) {
        Intent intent = new Intent(this.context, LocpushActivity.class);
        // CLEAR_TOP finishes any activities above an existing LocpushActivity in the task, and the
        // whole Specifications object goes along as the "specifications" extra.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("specifications", specifications);
        return intent;
    }

    private int getPriority(Specifications specifications) {
        // Only the exact, case-sensitive string "high" raises priority; any other value gives the
        // default.
        return specifications.getPriority().equals("high") ? NotificationCompat.PRIORITY_HIGH : NotificationCompat.PRIORITY_DEFAULT;
    }

    private String getContentText(Specifications specifications) {
        // The summary is preferred and the body is the fallback; buildNotification uses this for
        // the ticker and big-style text, while its collapsed content text is always the body.
        return !specifications.getSummary().equals("Unknown") ? specifications.getSummary() : specifications.getBody();
    }

    private String getContentTitle(Specifications specifications) {
        return !specifications.getTitle().equals("Unknown") ? specifications.getTitle() : this.context.getString(AppResources.string.app_name);
    }

    private long[] getVibrationPattern(Specifications specifications) {
        // Entries alternate delay and on-time in milliseconds: {0, 800, 0} vibrates at once for
        // 800 ms, while {0} has no on-phase and so does not vibrate.
        return specifications.isVibration() ? new long[]{0, 800, 0} : new long[]{0};
    }

    Notification buildNotification(Specifications specifications) {
        PendingIntent createContentIntent = createContentIntent(specifications);
        PendingIntent createDeleteIntent = createDeleteIntent(specifications);
        // LEDs blink 800 ms on and 800 ms off in the parsed colour, and auto-cancel removes the
        // notification once tapped. On API 26+ Android does not show a notification whose channel
        // id is not registered, so this id must match the one createChannel uses.
        return new NotificationCompat.Builder(this.context, String.valueOf(specifications.getCampaignId())).setSmallIcon(getSmallIcon()).setLargeIcon(loadLargeIcon(specifications)).setSound(loadSoundUri(specifications)).setStyle(createBigPictureStyle(specifications)).setContentTitle(getContentTitle(specifications)).setContentText(specifications.getBody()).setContentIntent(createContentIntent).setDeleteIntent(createDeleteIntent).setPriority(getPriority(specifications)).setTicker(getContentText(specifications)).setVibrate(getVibrationPattern(specifications)).setColor(getAccentColor()).setLights(parseColor(specifications), 800, 800).setAutoCancel(true).build();
    }

    /**
     * Channel id is the campaign id and the name is the raw title, which may be the literal
     * "Unknown"; sound, vibration pattern and light colour come from the same helpers
     * buildNotification uses, so the two stay consistent.
     */
    @TargetApi(Build.VERSION_CODES.O)
    NotificationChannel createChannel(Specifications specifications) {
        AudioAttributes build = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
        NotificationChannel createChannel = NotificationChannels.createChannel(String.valueOf(specifications.getCampaignId()), specifications.getTitle(), NotificationManager.IMPORTANCE_HIGH);
        createChannel.setSound(loadSoundUri(specifications), build);
        createChannel.enableVibration(true);
        createChannel.setVibrationPattern(getVibrationPattern(specifications));
        createChannel.enableLights(true);
        createChannel.setLightColor(parseColor(specifications));
        return createChannel;
    }

    // Falls back to a big text style when no downloaded image exists
    private NotificationCompat.Style createBigPictureStyle(Specifications specifications) {
        int campaignId = specifications.getCampaignId();
        // Same naming scheme as the icon: for campaign 42 the file is the external files dir, "/",
        // then "42_image" plus the raw getImage() value.
        String str = this.context.getExternalFilesDir(null) + "/" + campaignId + "_image" + specifications.getImage();
        if (!new File(str).exists()) {
            return new NotificationCompat.BigTextStyle().bigText(getContentText(specifications));
        }
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.setBigContentTitle(getContentTitle(specifications));
        bigPictureStyle.setSummaryText(getContentText(specifications));
        bigPictureStyle.bigPicture(BitmapFactory.decodeFile(str));
        return bigPictureStyle;
    }

    private ApplicationInfo getApplicationInfo() {
        PackageManager packageManager = this.context.getPackageManager();
        String packageName = this.context.getPackageName();
        try {
            // If the package is not found, the exception is logged and null is returned, which
            // makes the icon helpers use bundled drawables.
            return packageManager.getApplicationInfo(packageName, 128);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.exception("NotificationFactory", e);
            return null;
        }
    }

    private int getAccentColor() {
        int color = AppResources.color.orange;
        if (this.settings.getColor() != 0) {
            color = this.settings.getColor();
        }
        // The settings value and orange are both colour resource ids, resolved to a colour through
        // the context's resources.
        return this.context.getResources().getColor(color);
    }
}
