/*
 * Fills the two service fields of a LocalNotificationWorker. create or the constructor keeps one
 * Provider per field, and injectMembers takes a value from each and assigns it through the
 * matching static inject method. Those static methods can also be called directly with ready
 * services, for example to set one field without touching the other.
 */
package com.pribelix.android.sdk.internal.jobs;

import com.pribelix.android.sdk.internal.notification.NotificationSender;
import com.pribelix.android.sdk.internal.notification.local.LocalNotificationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalNotificationWorker_MembersInjector implements
    MembersInjector<LocalNotificationWorker> {
  private final Provider<LocalNotificationService> localNotificationServiceProvider;

  private final Provider<NotificationSender> notificationSenderProvider;

  public LocalNotificationWorker_MembersInjector(
      Provider<LocalNotificationService> localNotificationServiceProvider,
      Provider<NotificationSender> notificationSenderProvider) {
    this.localNotificationServiceProvider = localNotificationServiceProvider;
    this.notificationSenderProvider = notificationSenderProvider;
  }

  public static MembersInjector<LocalNotificationWorker> create(
      Provider<LocalNotificationService> localNotificationServiceProvider,
      Provider<NotificationSender> notificationSenderProvider) {
    return new LocalNotificationWorker_MembersInjector(localNotificationServiceProvider, notificationSenderProvider);
  }

  @Override
  public void injectMembers(LocalNotificationWorker instance) {
    // The local notification service is assigned before the notification sender. Both are set
    // before injectMembers returns, and startWork needs both before it builds its future.
    injectLocalNotificationService(instance, localNotificationServiceProvider.get());
    injectNotificationSender(instance, notificationSenderProvider.get());
  }

  public static void injectLocalNotificationService(LocalNotificationWorker instance,
      LocalNotificationService localNotificationService) {
    // Direct assignment works because the fields are package-private and this class shares the
    // worker's package.
    instance.localNotificationService = localNotificationService;
  }

  public static void injectNotificationSender(LocalNotificationWorker instance,
      NotificationSender notificationSender) {
    instance.notificationSender = notificationSender;
  }
}
