/*
 * Dagger factory for the 28AndAbove helper, which takes NotificationManagerCompat twice: once as a
 * constructor argument and once for its @Inject field. get() builds the instance from the first
 * provider and then overwrites the field through the members injector with a value from the second
 * provider.
 */
package com.pribelix.android.sdk.internal.notification;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationCentreChannelGroupHelper28AndAbove_Factory implements Factory<NotificationCentreChannelGroupHelper28AndAbove> {
  private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  /**
   * Feeds the field injection step; it may differ from the first provider, and its value is the
   * one the helper ends up using.
   */
  private final Provider<NotificationManagerCompat> notificationManagerCompatProvider2;

  public NotificationCentreChannelGroupHelper28AndAbove_Factory(
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider2) {
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
    this.notificationManagerCompatProvider2 = notificationManagerCompatProvider2;
  }

  @Override
  public NotificationCentreChannelGroupHelper28AndAbove get() {
    // Constructor injection has to run first, since the injector needs an existing instance to
    // write into.
    NotificationCentreChannelGroupHelper28AndAbove instance = newInstance(notificationManagerCompatProvider.get());
    NotificationCentreChannelGroupHelper28AndAbove_MembersInjector.injectNotificationManagerCompat(instance, notificationManagerCompatProvider2.get());
    return instance;
  }

  public static NotificationCentreChannelGroupHelper28AndAbove_Factory create(
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider2) {
    return new NotificationCentreChannelGroupHelper28AndAbove_Factory(notificationManagerCompatProvider, notificationManagerCompatProvider2);
  }

  /**
   * Runs only the constructor, so a caller using this directly gets no member injection.
   */
  public static NotificationCentreChannelGroupHelper28AndAbove newInstance(
      NotificationManagerCompat notificationManagerCompat) {
    return new NotificationCentreChannelGroupHelper28AndAbove(notificationManagerCompat);
  }
}
