/*
 * Receives Firebase Cloud Messaging callbacks and hands them on: incoming messages go to the
 * notification sender, and refreshed device tokens go to the remote notification service for
 * registration. onCreate fills both fields from the SDK's app component, and the other callbacks
 * depend on that having happened.
 */
package com.pribelix.android.sdk.internal.notification.remote;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.pribelix.android.sdk.PribeLix;
import com.pribelix.android.sdk.PribeLixImpl;
import com.pribelix.android.sdk.internal.log.Logger;
import com.pribelix.android.sdk.internal.notification.NotificationSender;
import com.pribelix.android.sdk.internal.notification.RemoteNotificationService;

public class OLFirebaseMessagingService extends FirebaseMessagingService {

    RemoteNotificationService remoteNotificationService;

    NotificationSender notificationSender;

    @Override
    public void onCreate() {
        super.onCreate();
        ((PribeLixImpl) PribeLix.getInstance()).getAppComponent().inject(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        notificationSender.sendNotification(remoteMessage);
    }

    @Override
    public void onNewToken(String refreshedToken) {
        Logger.d("OLFirebaseMessagingService", "Refreshed device token: " + refreshedToken);

        remoteNotificationService.registerDeviceToken(refreshedToken, null);
    }
}
