/*
 * Channel group check that asks the system whether the group a channel belongs to is blocked. A
 * channel with no group, or whose group id resolves to no group, is treated as not blocked, so
 * only an existing blocked group returns true.
 */
package com.pribelix.android.sdk.internal.notification;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;

import androidx.core.app.NotificationManagerCompat;

import javax.inject.Inject;

public class NotificationCentreChannelGroupHelper28AndAbove implements NotificationCentreChannelGroupHelper{
    
    /**
     * The factory runs the constructor and then the members injector, so the value kept here is
     * the one injected last.
     */
    @Inject
    NotificationManagerCompat notificationManagerCompat;

    NotificationCentreChannelGroupHelper28AndAbove(NotificationManagerCompat notificationManagerCompat) {
        this.notificationManagerCompat = notificationManagerCompat;
    }

    @Override
    public boolean isChannelGroupBlocked(NotificationChannel channel) {
        String channelGroupId = channel.getGroup();

        if(channelGroupId == null){
            return false;
        }

        NotificationChannelGroup notificationChannelGroup = notificationManagerCompat.getNotificationChannelGroup(channelGroupId);

        if(notificationChannelGroup == null){
            return false;
        }

        return notificationChannelGroup.isBlocked();
    }
}
