/*
 * Reports notification settings by combining the app-wide switch with the state of the channel
 * whose id is stored in Settings. The channel's importance, whether it has a sound and, through
 * the injected channel group helper, whether its group is blocked all feed into the result. When
 * no channel matches the id, importance and sound stay UNKNOWN and only the app-wide switch
 * decides whether notifications count as enabled.
 */
package com.pribelix.android.sdk.internal.notification;

import static com.pribelix.android.sdk.internal.notification.NotificationSettings.NotificationImportance.NONE;
import static com.pribelix.android.sdk.internal.notification.NotificationSettings.NotificationSettingStatus.DISABLED;
import static com.pribelix.android.sdk.internal.notification.NotificationSettings.NotificationSettingStatus.ENABLED;
import static com.pribelix.android.sdk.internal.notification.NotificationSettings.NotificationSettingStatus.UNKNOWN;

import android.app.NotificationChannel;

import androidx.core.app.NotificationManagerCompat;

import com.pribelix.android.sdk.internal.notification.NotificationSettings.NotificationImportance;
import com.pribelix.android.sdk.internal.notification.NotificationSettings.NotificationSettingStatus;
import com.pribelix.android.sdk.internal.settings.Settings;

public class NotificationCentre26AndAbove extends NotificationCentre {

    private NotificationManagerCompat notificationManagerCompat;
    /**
     * Kept separately because the base class's field is private; both refer to the same object
     * passed to the constructor.
     */
    private Settings settings;
    private NotificationCentreChannelGroupHelper channelGroupHelper;

    public NotificationCentre26AndAbove(
            NotificationManagerCompat notificationManagerCompat,
            Settings settings,
            NotificationCentreChannelGroupHelper channelGroupHelper
    ) {
        super(settings);
        this.notificationManagerCompat = notificationManagerCompat;
        this.settings = settings;
        this.channelGroupHelper = channelGroupHelper;
    }

    @Override
    public NotificationSettings getNotificationSettings() {

        NotificationSettingStatus status = UNKNOWN;
        NotificationImportance importance = NotificationImportance.UNKNOWN;

        boolean areNotificationsEnabled = notificationManagerCompat.areNotificationsEnabled();

        // The lookup returns null when no channel has this id, which skips every channel-based
        // check below.
        NotificationChannel notificationChannel = notificationManagerCompat.getNotificationChannel(settings.getNotificationChannelId());

        if (notificationChannel != null) {
            importance = NotificationImportance.fromSystem(notificationChannel.getImportance());
            // A channel with importance NONE counts as disabled even when the app-wide switch is
            // on.
            areNotificationsEnabled = areNotificationsEnabled && importance != NONE;

            // Sound is ENABLED when the channel has any sound URI and DISABLED when it has none.
            status = notificationChannel.getSound() != null ? ENABLED : DISABLED;

            // Example: app switch on, importance HIGH, but the channel's group blocked gives
            // DISABLED; with the 26To27 helper, which always returns false, only the first two
            // checks can matter.
            areNotificationsEnabled = (areNotificationsEnabled && !channelGroupHelper.isChannelGroupBlocked(notificationChannel));
        }

        NotificationSettingStatus notifications = areNotificationsEnabled ? ENABLED : DISABLED;

        return new NotificationSettings.Builder()
                .notificationsStatus(notifications)
                .importance(importance)
                .sound(status)
                .build();
    }
}
