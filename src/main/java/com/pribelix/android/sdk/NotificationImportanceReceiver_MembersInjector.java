package com.pribelix.android.sdk;

import androidx.work.u;
import com.pribelix.android.sdk.internal.notification.RemoteNotificationService;

/**
 * Dagger members injector for NotificationImportanceReceiver, in the shape Dagger generates (the static injections the component calls).
 */
public final class NotificationImportanceReceiver_MembersInjector {

  public static void injectRemoteNotificationService(NotificationImportanceReceiver instance, RemoteNotificationService remoteNotificationService) {
    instance.remoteNotificationService = remoteNotificationService;
  }

  public static void injectWorkManager(NotificationImportanceReceiver instance, u workManager) {
    instance.workManager = workManager;
  }
}
