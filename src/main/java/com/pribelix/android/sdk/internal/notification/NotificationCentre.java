/*
 * Defines the shared base for notification state: subclasses report live system settings through
 * getNotificationSettings, while this class stores and restores a snapshot in Settings as three
 * strings. saveNotificationSettings writes each value's toString and getSavedNotificationSettings
 * parses them back with the fromString methods, so the two must agree on the text form.
 */
package com.pribelix.android.sdk.internal.notification;

import static com.pribelix.android.sdk.internal.notification.NotificationSettings.NotificationSettingStatus.fromString;

import com.pribelix.android.sdk.internal.notification.NotificationSettings.NotificationImportance;
import com.pribelix.android.sdk.internal.notification.NotificationSettings.NotificationSettingStatus;
import com.pribelix.android.sdk.internal.settings.Settings;

public abstract class NotificationCentre {

    private Settings settings;

    public NotificationCentre(Settings settings) {
        this.settings = settings;
    }

    public abstract NotificationSettings getNotificationSettings();

    public NotificationSettings getSavedNotificationSettings(){
        NotificationSettingStatus notifications = fromString(settings.getNotificationStatus());

        NotificationSettingStatus sound = fromString(settings.getNotificationSound());

        NotificationImportance importance = NotificationImportance.fromString(settings.getNotificationImportance());

        return new NotificationSettings.Builder()
                .notificationsStatus(notifications)
                .sound(sound)
                .importance(importance)
                .build();
    }

    /**
     * Each of the three getters must return a non-null value, since toString is called on it
     * directly and a null would throw before anything is stored.
     */
    public void saveNotificationSettings(NotificationSettings notificationSettings) {
        settings.setNotificationStatus(notificationSettings.getNotifications().toString());
        settings.setNotificationSound(notificationSettings.getSound().toString());
        settings.setNotificationImportance(notificationSettings.getImportance().toString());
    }

}
