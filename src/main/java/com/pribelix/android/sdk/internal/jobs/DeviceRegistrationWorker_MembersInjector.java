/*
 * Fills the remoteNotificationService field of a DeviceRegistrationWorker. create or the
 * constructor keeps a Provider, and injectMembers asks it for a value on each call. The value is
 * assigned through the static injectRemoteNotificationService, which can also be called with a
 * ready service.
 */
package com.pribelix.android.sdk.internal.jobs;

import com.pribelix.android.sdk.internal.notification.RemoteNotificationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceRegistrationWorker_MembersInjector implements MembersInjector<DeviceRegistrationWorker> {
  private final Provider<RemoteNotificationService> remoteNotificationServiceProvider;

  public DeviceRegistrationWorker_MembersInjector(
      Provider<RemoteNotificationService> remoteNotificationServiceProvider) {
    this.remoteNotificationServiceProvider = remoteNotificationServiceProvider;
  }

  public static MembersInjector<DeviceRegistrationWorker> create(
      Provider<RemoteNotificationService> remoteNotificationServiceProvider) {
    return new DeviceRegistrationWorker_MembersInjector(remoteNotificationServiceProvider);
  }

  @Override
  public void injectMembers(DeviceRegistrationWorker instance) {
    injectRemoteNotificationService(instance, remoteNotificationServiceProvider.get());
  }

  public static void injectRemoteNotificationService(DeviceRegistrationWorker instance,
      RemoteNotificationService remoteNotificationService) {
    // This assignment needs the field to be package-private and this class to be in the worker's
    // package.
    instance.remoteNotificationService = remoteNotificationService;
  }
}
