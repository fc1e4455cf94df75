/*
 * Dagger members injector that writes NotificationManagerCompat into the package-private field of
 * the 28AndAbove helper after construction. injectMembers resolves the stored provider on each
 * call, while the static injectNotificationManagerCompat lets the factory pass a value it already
 * holds.
 */
package com.pribelix.android.sdk.internal.notification;

import androidx.core.app.NotificationManagerCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationCentreChannelGroupHelper28AndAbove_MembersInjector implements MembersInjector<NotificationCentreChannelGroupHelper28AndAbove> {
  private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  public NotificationCentreChannelGroupHelper28AndAbove_MembersInjector(
      Provider<NotificationManagerCompat> notificationManagerCompatProvider) {
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
  }

  public static MembersInjector<NotificationCentreChannelGroupHelper28AndAbove> create(
      Provider<NotificationManagerCompat> notificationManagerCompatProvider) {
    return new NotificationCentreChannelGroupHelper28AndAbove_MembersInjector(notificationManagerCompatProvider);
  }

  @Override
  public void injectMembers(NotificationCentreChannelGroupHelper28AndAbove instance) {
    injectNotificationManagerCompat(instance, notificationManagerCompatProvider.get());
  }

  public static void injectNotificationManagerCompat(
      NotificationCentreChannelGroupHelper28AndAbove instance,
      NotificationManagerCompat notificationManagerCompat) {
    // Direct field write, possible because this class shares the helper's package and the field is
    // package-private; it replaces any value set by the constructor.
    instance.notificationManagerCompat = notificationManagerCompat;
  }
}
