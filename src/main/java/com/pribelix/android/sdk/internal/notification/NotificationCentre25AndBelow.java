/*
 * Reports notification settings without consulting any notification channel, reading only the
 * app-wide switch and the importance from NotificationManagerCompat. Sound is always reported as
 * UNKNOWN, and saving and restoring come unchanged from the NotificationCentre base.
 */
package com.pribelix.android.sdk.internal.notification;

import androidx.core.app.NotificationManagerCompat;

import com.pribelix.android.sdk.internal.notification.NotificationSettings.NotificationImportance;
import com.pribelix.android.sdk.internal.notification.NotificationSettings.NotificationSettingStatus;
import com.pribelix.android.sdk.internal.settings.Settings;

public class NotificationCentre25AndBelow extends NotificationCentre {

    private NotificationManagerCompat notificationManagerCompat;

    public NotificationCentre25AndBelow(
            NotificationManagerCompat notificationManagerCompat,
            Settings settings) {
        super(settings);
        this.notificationManagerCompat = notificationManagerCompat;
    }

    @Override
    public NotificationSettings getNotificationSettings() {

        NotificationSettingStatus status = notificationManagerCompat.areNotificationsEnabled() ?
                NotificationSettingStatus.ENABLED :
                NotificationSettingStatus.DISABLED;

        NotificationImportance importance = NotificationImportance.fromSystem(notificationManagerCompat.getImportance());

        // No channel is looked up here to read a sound from, so this value is fixed rather than
        // derived.
        NotificationSettingStatus sound = NotificationSettingStatus.UNKNOWN;

        return new NotificationSettings.Builder()
                .notificationsStatus(status)
                .importance(importance)
                .sound(sound)
                .build();
    }

}
