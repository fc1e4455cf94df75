/*
 * Re-checks notification settings when the system reports a block or unblock. Once the SDK is
 * initialised, the receiver injects itself from PribeLixImpl's component and, if the settings
 * changed, enqueues a device registration work request.
 */
package com.pribelix.android.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.WorkManager;

import com.pribelix.android.sdk.internal.jobs.DeviceRegistrationWorker;
import com.pribelix.android.sdk.internal.notification.RemoteNotificationService;

/**
 * Told when the user blocks or unblocks the app's notifications or a channel: changed settings are
 * registered again through the device registration worker.
 */
public class NotificationImportanceReceiver extends BroadcastReceiver {
    RemoteNotificationService remoteNotificationService;
    WorkManager workManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Before PribeLix.init there is no component to inject from, so the broadcast is dropped
        // without effect.
        if (PribeLix.getInstance() == null) {
            return;
        }
        ((PribeLixImpl) PribeLix.getInstance()).getAppComponent().inject(this);
        if (remoteNotificationService.didNotificationSettingsChange()) {
            workManager.enqueue(DeviceRegistrationWorker.buildRequest());
        }
    }
}
