/*
 * Dagger factory for NotificationCentre26AndAbove that holds one provider per constructor argument
 * and resolves all three on every get(). Which NotificationCentreChannelGroupHelper implementation
 * arrives through channelGroupHelperProvider is chosen by whoever calls create, not here.
 */
package com.pribelix.android.sdk.internal.notification;

import androidx.core.app.NotificationManagerCompat;

import com.pribelix.android.sdk.internal.settings.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationCentre26AndAbove_Factory implements Factory<NotificationCentre26AndAbove> {
  private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  private final Provider<Settings> settingsProvider;

  /**
   * Supplies the group-blocked check that the centre folds into its enabled result.
   */
  private final Provider<NotificationCentreChannelGroupHelper> channelGroupHelperProvider;

  public NotificationCentre26AndAbove_Factory(
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<Settings> settingsProvider,
      Provider<NotificationCentreChannelGroupHelper> channelGroupHelperProvider) {
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
    this.settingsProvider = settingsProvider;
    this.channelGroupHelperProvider = channelGroupHelperProvider;
  }

  @Override
  public NotificationCentre26AndAbove get() {
    // Resolves the three providers in constructor order and hands them to newInstance, so a new
    // centre is built on each call.
    return newInstance(notificationManagerCompatProvider.get(), settingsProvider.get(), channelGroupHelperProvider.get());
  }

  public static NotificationCentre26AndAbove_Factory create(
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<Settings> settingsProvider,
      Provider<NotificationCentreChannelGroupHelper> channelGroupHelperProvider) {
    return new NotificationCentre26AndAbove_Factory(notificationManagerCompatProvider, settingsProvider, channelGroupHelperProvider);
  }

  /**
   * Builds a centre straight from ready dependencies without resolving any provider.
   */
  public static NotificationCentre26AndAbove newInstance(
      NotificationManagerCompat notificationManagerCompat, Settings settings,
      NotificationCentreChannelGroupHelper channelGroupHelper) {
    return new NotificationCentre26AndAbove(notificationManagerCompat, settings, channelGroupHelper);
  }
}
