/*
 * Provides the static setters the component calls to fill NotificationImportanceReceiver's two
 * fields, each assigning its argument as is. onReceive runs the injection before it reads either
 * field.
 */
package com.pribelix.android.sdk;

import androidx.work.WorkManager;
import com.pribelix.android.sdk.internal.notification.RemoteNotificationService;

/**
 * Dagger members injector for NotificationImportanceReceiver, in the shape Dagger generates (the static injections the component calls).
 */
public final class NotificationImportanceReceiver_MembersInjector {

  public static void injectRemoteNotificationService(NotificationImportanceReceiver instance, RemoteNotificationService remoteNotificationService) {
    instance.remoteNotificationService = remoteNotificationService;
  }

  public static void injectWorkManager(NotificationImportanceReceiver instance, WorkManager workManager) {
    instance.workManager = workManager;
  }
}
