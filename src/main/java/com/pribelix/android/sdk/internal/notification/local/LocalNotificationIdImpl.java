/*
 * Wraps a UUID as the public LocalNotificationId handle; the UUID is fixed at construction and
 * getUuid returns it unchanged.
 */
package com.pribelix.android.sdk.internal.notification.local;

import com.pribelix.android.sdk.LocalNotificationId;

import java.util.UUID;

/**
 * A scheduled local notification, named by the id of the work request that shows it.
 */
public class LocalNotificationIdImpl implements LocalNotificationId {
    private final UUID uuid;

    public LocalNotificationIdImpl(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID getUuid() {
        return uuid;
    }
}
