package com.pribelix.android.sdk;

/**
 * Handle on a scheduled local notification, to cancel it.
 */
public interface LocalNotificationId {
}
