/*
 * Creates, but does not register, a NotificationChannel from an id, a visible name and an
 * importance level. NotificationChannel exists only from API 26, so callers must check the version
 * first.
 */
package com.landevan.locpush;

import android.app.NotificationChannel;

public abstract class NotificationChannels {
    /**
     * Creates a notification channel.
     *
     * @param id         the channel ID.
     * @param name       the user visible channel name.
     * @param importance the importance of the channel.
     * @return the created channel.
     */
    public static NotificationChannel createChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
