/*
 * Dagger factory that builds a NotificationCentre25AndBelow from two providers. Each get() asks
 * both providers again, so it returns a new centre on every call unless the providers themselves
 * cache.
 */
package com.pribelix.android.sdk.internal.notification;

import androidx.core.app.NotificationManagerCompat;

import com.pribelix.android.sdk.internal.settings.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationCentre25AndBelow_Factory implements Factory<NotificationCentre25AndBelow> {
  private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  private final Provider<Settings> settingsProvider;

  public NotificationCentre25AndBelow_Factory(
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<Settings> settingsProvider) {
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public NotificationCentre25AndBelow get() {
    // Provider values go in constructor order, the compat manager first and then Settings.
    return newInstance(notificationManagerCompatProvider.get(), settingsProvider.get());
  }

  public static NotificationCentre25AndBelow_Factory create(
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<Settings> settingsProvider) {
    return new NotificationCentre25AndBelow_Factory(notificationManagerCompatProvider, settingsProvider);
  }

  /**
   * Static entry point that builds a centre from dependencies the caller already holds, without
   * touching any provider.
   */
  public static NotificationCentre25AndBelow newInstance(
      NotificationManagerCompat notificationManagerCompat, Settings settings) {
    return new NotificationCentre25AndBelow(notificationManagerCompat, settings);
  }
}
