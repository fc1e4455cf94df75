/*
 * Maps process lifecycle events to sessions. ON_START begins a session and re-registers the device
 * if notification settings changed, ON_STOP ends the session, and every other event is ignored.
 * Both services come in through the members injector and must be set before the first event
 * arrives.
 */
package com.pribelix.android.sdk;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.pribelix.android.sdk.internal.notification.RemoteNotificationService;
import com.pribelix.android.sdk.internal.tracking.session.SessionService;

/**
 * Follows the app process into and out of the foreground: a session starts with it (and changed
 * notification settings are registered) and ends when the app leaves.
 */
public class OLProcessLifecycleObserver implements LifecycleEventObserver {
    SessionService sessionService;
    RemoteNotificationService remoteNotificationService;

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            sessionService.sessionStart();
            // No callback is passed, so the outcome of any re-registration goes unreported.
            remoteNotificationService.registerDeviceIfNotificationSettingsHaveChanged(null);
        } else if (event == Lifecycle.Event.ON_STOP) {
            sessionService.sessionEnd();
        }
    }
}
