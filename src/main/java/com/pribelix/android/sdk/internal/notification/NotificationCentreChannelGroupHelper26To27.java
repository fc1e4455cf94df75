/*
 * Channel group check that reports every channel's group as not blocked, so the group never
 * changes the enabled result.
 */
package com.pribelix.android.sdk.internal.notification;

import android.app.NotificationChannel;

public class NotificationCentreChannelGroupHelper26To27 implements NotificationCentreChannelGroupHelper {

    public NotificationCentreChannelGroupHelper26To27() {
    }

    @Override
    public boolean isChannelGroupBlocked(NotificationChannel notificationChannel) {
        return false;
    }
}
