/*
 * Declares the check for whether a notification channel's group is blocked, given that channel.
 */
package com.pribelix.android.sdk.internal.notification;

import android.app.NotificationChannel;

/**
 * Tells whether the group a notification channel belongs to is blocked.
 */
public interface NotificationCentreChannelGroupHelper {
    boolean isChannelGroupBlocked(NotificationChannel channel);
}
