/*
 * Dagger members injector that writes the two fields of OLFirebaseMessagingService directly.
 * injectMembers takes one value from each provider and assigns it. The static inject methods set a
 * single field without a provider. Because the writes are direct field assignments, the service
 * fields must stay non-private and the service must stay in this package.
 */
package com.pribelix.android.sdk.internal.notification.remote;

import com.pribelix.android.sdk.internal.notification.NotificationSender;
import com.pribelix.android.sdk.internal.notification.RemoteNotificationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OLFirebaseMessagingService_MembersInjector
        implements MembersInjector<OLFirebaseMessagingService> {
  private final Provider<RemoteNotificationService> remoteNotificationServiceProvider;
  private final Provider<NotificationSender> notificationSenderProvider;

  public OLFirebaseMessagingService_MembersInjector(
      Provider<RemoteNotificationService> provider,
      Provider<NotificationSender> provider2) {
    this.remoteNotificationServiceProvider = provider;
    this.notificationSenderProvider = provider2;
  }

  public static MembersInjector<OLFirebaseMessagingService> create(
      Provider<RemoteNotificationService> provider,
      Provider<NotificationSender> provider2) {
    return new OLFirebaseMessagingService_MembersInjector(provider, provider2);
  }

  @Override
  public void injectMembers(OLFirebaseMessagingService instance) {
    // Each provider is asked again for every injected service. Whether that returns a shared
    // object depends on how the component binds it, not on this class.
    injectRemoteNotificationService(instance, remoteNotificationServiceProvider.get());
    injectNotificationSender(instance, notificationSenderProvider.get());
  }

  public static void injectRemoteNotificationService(
      OLFirebaseMessagingService instance,
      RemoteNotificationService remoteNotificationService) {
    instance.remoteNotificationService = remoteNotificationService;
  }

  public static void injectNotificationSender(
      OLFirebaseMessagingService instance,
      NotificationSender notificationSender) {
    instance.notificationSender = notificationSender;
  }
}
